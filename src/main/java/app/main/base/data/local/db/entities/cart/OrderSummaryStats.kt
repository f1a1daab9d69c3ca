package app.main.base.data.local.db.entities.cart

import androidx.room.Entity

/**
 * One cart line: how much of an offer a shop's cart holds. One row per shop and offer.
 */
@Entity(tableName = "cart", primaryKeys = ["shop_id", "offer_id"])
class OrderSummaryStats(
    val shopId: Int,
    val offerId: Int,
    val orderCounter: Int,
    val orderCounterWeight: Float?
)
