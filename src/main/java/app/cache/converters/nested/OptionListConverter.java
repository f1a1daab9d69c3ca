/*
 * Converts between a list of WorkScheduleItem values and JSON array text through the shared Gson
 * instance; null or empty text reads as null, and a null or empty list writes as null.
 */
package app.cache.converters.nested;

import kotlin.collections.ArraysKt;

import java.util.List;

import app.core.main.data.common.util.JsonUtils;
import app.core.main.data.local.db.converters.JsonListConverter;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.WorkScheduleItem;

public final class OptionListConverter extends JsonListConverter<WorkScheduleItem> {
    public List<WorkScheduleItem> fromJson(String string) {
        if (string == null || string.isEmpty()) return null;
        return ArraysKt.toList(JsonUtils.getGson().fromJson(string, WorkScheduleItem[].class));
    }

    public String toJson(List<WorkScheduleItem> list) {
        if (list == null || list.isEmpty()) return null;
        // Writing uses the type from the inherited getType(), while reading parses the
        // WorkScheduleItem array class.
        return JsonUtils.getGson().toJson(list, this.getType());
    }
}
