package app.core.common.features.data.api.responses.orders.order

import app.core.main.data.local.db.entities.embedded.history.details.OrderDiscountInfo
import app.core.main.data.local.db.entities.embedded.history.details.ShopInfo
import app.core.main.data.local.db.entities.embedded.history.details.StaffInfo
import app.core.main.data.local.db.entities.embedded.history.details.promotions.PromotionItem
import app.core.main.data.local.db.entities.embedded.history.details.rate.RateInfo
import app.core.main.data.local.db.entities.embedded.history.details.receipt.ReceiptInfo

/**
 * A closed order of the consumer, with what the order history keeps of it.
 */
class OrderModel(
    val id: Int = 0,
    val openedAt: String? = null,
    val closedAt: String? = null,
    val moneyCashBack: String? = null,
    val bonusesCashBack: Long? = null,
    val comment: String? = null,
    val rate: RateInfo? = null,
    val shop: ShopInfo? = null,
    val staff: StaffInfo? = null,
    val orderDiscount: OrderDiscountInfo? = null,
    val receipt: ReceiptInfo? = null,
    val promotions: List<PromotionItem>? = null
)
