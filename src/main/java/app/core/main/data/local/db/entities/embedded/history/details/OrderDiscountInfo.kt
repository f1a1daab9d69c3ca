package app.core.main.data.local.db.entities.embedded.history.details

import androidx.room.ColumnInfo

/**
 * What an order cost and what it changed: paid in money and in bonuses, bonuses accrued and the
 * change in money.
 */
class OrderDiscountInfo(
    val orderId: String?,
    @ColumnInfo(name = "price_in_money") @JvmField val currencyChange: String?,
    @ColumnInfo(name = "price_in_bonuses") @JvmField val cashbackChange: Long?,
    @ColumnInfo(name = "change_in_bonuses") @JvmField val bonusesDelta: Int?,
    @ColumnInfo(name = "change_in_money") @JvmField val accruedChange: String?
)
