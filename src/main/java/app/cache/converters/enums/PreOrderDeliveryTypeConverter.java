/*
 * Rebuilds a PreOrderDeliveryType from its stored constant name; null gives null, and a name
 * matching no constant makes valueOf throw.
 */
package app.cache.converters.enums;

import app.core.main.data.local.db.converters.EnumConverter;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;

public final class PreOrderDeliveryTypeConverter extends EnumConverter<PreOrderDeliveryType> {
    public PreOrderDeliveryType fromString(String value) {
        return value != null ? PreOrderDeliveryType.valueOf(value) : null;
    }
}
