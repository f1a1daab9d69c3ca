/*
 * Room row of the orders table: each embedded part is flattened into columns under its prefix (rs_
 * for the discount info), bonuses lives in bonuses_cash_back, and promotions takes one column that
 * ProductDaoImpl writes as a JSON array.
 */
package app.core.main.data.local.db.entities.bonuses.items

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.core.main.data.local.db.entities.embedded.history.details.OrderDiscountInfo
import app.core.main.data.local.db.entities.embedded.history.details.ShopInfo
import app.core.main.data.local.db.entities.embedded.history.details.StaffInfo
import app.core.main.data.local.db.entities.embedded.history.details.promotions.PromotionItem
import app.core.main.data.local.db.entities.embedded.history.details.rate.RateInfo
import app.core.main.data.local.db.entities.embedded.history.details.receipt.ReceiptInfo

/**
 * One order of the order history, with the bonuses it brought.
 */
@Entity(tableName = "orders")
class OrderBonuses(
    @PrimaryKey val id: Int,
    val openedAt: String?,
    val closedAt: String?,
    val moneyCashBack: String?,
    @ColumnInfo(name = "bonuses_cash_back") @JvmField val bonuses: Long?,
    val comment: String?,
    @Embedded(prefix = "rate_") val rate: RateInfo?,
    @Embedded(prefix = "shop_") val shop: ShopInfo?,
    @Embedded(prefix = "staff_") val staff: StaffInfo?,
    @Embedded(prefix = "rs_") @JvmField val discountInfo: OrderDiscountInfo?,
    @Embedded(prefix = "receipt_") val receipt: ReceiptInfo?,
    val promotions: List<PromotionItem>?
) {
    /**
     * Set after construction and 0 by default; ProductDaoImpl stores it in index_in_response and
     * its paging query sorts by it, so rows left at 0 sort together.
     */
    @JvmField var indexInResponse: Int = 0
}
