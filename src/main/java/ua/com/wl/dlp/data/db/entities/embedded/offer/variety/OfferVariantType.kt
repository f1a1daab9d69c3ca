package ua.com.wl.dlp.data.db.entities.embedded.offer.variety

/**
 * What an offer variant sells: a product (product_* values) or a trade item (trade_item_* values).
 * Stored by name.
 */
enum class OfferVariantType {
    PRODUCT,
    TRADE_ITEM
}
