package ua.com.wl.dlp.data.api.responses.embedded.promotion

/**
 * The server's promotion type. Same constants and order as the stored PromotionType: PromotionBindings
 * colours by ordinal, even ordinals as discounts and odd ones as cash back.
 */
enum class PromotionTypeEnum {
    OFFER_DISCOUNT,
    OFFER_CASH_BACK,
    CATEGORY_DISCOUNT,
    CATEGORY_CASH_BACK,
    RECEIPT_DISCOUNT,
    RECEIPT_CASH_BACK
}
