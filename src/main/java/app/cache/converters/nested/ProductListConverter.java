/*
 * Converts between a list of DeliveryPrice values and JSON array text through the shared Gson
 * instance; null or empty text reads as null, and a null or empty list writes as null.
 */
package app.cache.converters.nested;

import kotlin.collections.ArraysKt;

import java.util.List;

import app.core.main.data.common.util.JsonUtils;
import app.core.main.data.local.db.converters.JsonListConverter;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryPrice;

public final class ProductListConverter extends JsonListConverter<DeliveryPrice> {
    public List<DeliveryPrice> fromJson(String string) {
        if (string == null || string.isEmpty()) return null;
        return ArraysKt.toList(JsonUtils.getGson().fromJson(string, DeliveryPrice[].class));
    }

    public String toJson(List<DeliveryPrice> list) {
        if (list == null || list.isEmpty()) return null;
        // Writing uses the type from the inherited getType(), while reading parses the
        // DeliveryPrice array class.
        return JsonUtils.getGson().toJson(list, this.getType());
    }
}
