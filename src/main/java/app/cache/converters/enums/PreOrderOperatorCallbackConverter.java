/*
 * Rebuilds a PreOrderOperatorCallback from its exact stored constant name; null maps to null, and
 * an unknown name makes valueOf throw IllegalArgumentException.
 */
package app.cache.converters.enums;

import app.core.main.data.local.db.converters.EnumConverter;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;

public final class PreOrderOperatorCallbackConverter
    extends EnumConverter<PreOrderOperatorCallback> {
    public PreOrderOperatorCallback fromString(String value) {
        return value != null ? PreOrderOperatorCallback.valueOf(value) : null;
    }
}
