/*
 * Receipt of an order, stored as the receipt_ columns of its row; both item lists are written as
 * JSON arrays, and an empty list is stored as NULL.
 */
package app.core.main.data.local.db.entities.embedded.history.details.receipt

import app.core.main.data.local.db.entities.embedded.history.details.receipt.products.ProductItemInfo
import app.core.main.data.local.db.entities.embedded.history.details.receipt.trade.TradeItemInfo

class ReceiptInfo(
    val totalPriceInMoney: String?,
    val totalPriceInBonuses: Long?,
    val totalPriceInBonusesMoney: String?,
    val totalPrice: String?,
    val discountTotalPrice: String?,
    val orderTradeItems: List<TradeItemInfo>?,
    val orderProductItems: List<ProductItemInfo>?
)
