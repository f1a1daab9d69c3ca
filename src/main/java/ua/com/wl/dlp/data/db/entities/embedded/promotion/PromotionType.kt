package ua.com.wl.dlp.data.db.entities.embedded.promotion

/**
 * Stored by name. The order matters: PromotionBindings colours by ordinal, even ordinals as
 * discounts and odd ones as cash back.
 */
enum class PromotionType {
    OFFER_DISCOUNT,
    OFFER_CASH_BACK,
    CATEGORY_DISCOUNT,
    CATEGORY_CASH_BACK,
    RECEIPT_DISCOUNT,
    RECEIPT_CASH_BACK
}
