/*
 * Converts between a list of ServiceItem values and JSON array text using the shared Gson
 * instance; null input and an empty string both read as null, and a null or empty list writes as
 * null.
 */
package app.cache.converters;

import kotlin.collections.ArraysKt;

import java.util.List;

import app.core.main.data.common.util.JsonUtils;
import app.core.main.data.local.db.converters.JsonListConverter;
import app.core.common.data.local.db.entities.embedded.shop.ServiceItem;

public final class ItemListConverter extends JsonListConverter<ServiceItem> {
    public List<ServiceItem> fromJson(String string) {
        if (string == null || string.isEmpty()) return null;
        // Gson parses the text as a ServiceItem array, which ArraysKt.toList then wraps as a List.
        return ArraysKt.toList(JsonUtils.getGson().fromJson(string, ServiceItem[].class));
    }

    public String toJson(List<ServiceItem> list) {
        if (list == null || list.isEmpty()) return null;
        return JsonUtils.getGson().toJson(list, getType());
    }
}
