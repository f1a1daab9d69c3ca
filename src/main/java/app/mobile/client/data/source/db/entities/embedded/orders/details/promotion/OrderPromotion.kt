package app.mobile.client.data.source.db.entities.embedded.orders.details.promotion

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

/** A promotion applied to an order. */
class OrderPromotion(
    @get:JvmName("type") val type: PromotionType?
)
