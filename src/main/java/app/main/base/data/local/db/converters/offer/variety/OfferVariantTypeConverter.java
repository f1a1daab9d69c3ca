/*
 * Reads a stored name back into its OfferVariantType constant. Null stays null, and a name with no
 * matching constant makes valueOf throw IllegalArgumentException.
 */
package app.main.base.data.local.db.converters.offer.variety;

import app.core.main.data.local.db.converters.EnumConverter;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;

public final class OfferVariantTypeConverter extends EnumConverter<OfferVariantType> {
    public OfferVariantType fromString(String value) {
        return value != null ? OfferVariantType.valueOf(value) : null;
    }
}
