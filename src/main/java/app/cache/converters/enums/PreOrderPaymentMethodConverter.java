/*
 * Rebuilds a PreOrderPaymentMethod from its exact constant name; null gives null, and an
 * unrecognised name makes valueOf throw IllegalArgumentException.
 */
package app.cache.converters.enums;

import app.core.main.data.local.db.converters.EnumConverter;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod;

public final class PreOrderPaymentMethodConverter extends EnumConverter<PreOrderPaymentMethod> {
    public PreOrderPaymentMethod fromString(String value) {
        return value != null ? PreOrderPaymentMethod.valueOf(value) : null;
    }
}
