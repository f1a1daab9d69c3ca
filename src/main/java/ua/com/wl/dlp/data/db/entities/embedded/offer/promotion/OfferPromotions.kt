package ua.com.wl.dlp.data.db.entities.embedded.offer.promotion

import androidx.room.Embedded

/**
 * The offer's two promotion slots: first the discount, second the cash back.
 */
class OfferPromotions(
    val isExists: Boolean?,
    @Embedded(prefix = "discount_promotion_") @JvmField val first: Promotion?,
    @Embedded(prefix = "cash_back_promotion_") @JvmField val second: Promotion?
)
