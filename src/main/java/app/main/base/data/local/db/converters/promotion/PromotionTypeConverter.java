/*
 * Reads a stored name back into its PromotionType constant. Null stays null, and an unknown name
 * makes valueOf throw IllegalArgumentException.
 */
package app.main.base.data.local.db.converters.promotion;

import app.core.main.data.local.db.converters.EnumConverter;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

public final class PromotionTypeConverter extends EnumConverter<PromotionType> {
    public PromotionType fromString(String value) {
        return value != null ? PromotionType.valueOf(value) : null;
    }
}
