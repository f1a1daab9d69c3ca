/*
 * Stores orders from the server and their rates through the DAO exposed as productDao. Every saved
 * order keeps an indexInResponse giving its place in the history list: the stored value if the
 * order is cached, otherwise the table's next free index. Rates are written only into orders
 * already cached.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import app.core.common.features.data.api.responses.orders.order.OrderModel
import app.core.common.features.data.api.responses.orders.order.OrderSummary
import app.core.common.features.data.api.responses.orders.order.rate.LastOrderRate
import app.core.common.features.data.api.responses.orders.order.rate.OrderRateResult
import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses
import app.core.main.data.local.db.entities.embedded.history.details.rate.RateInfo
import core.common.app.features.data.remote.models.PageResponse
import ua.com.wl.dlp.data.db.UployalDatabase

/**
 * Caches the consumer's orders and their rates in the order history.
 */
class OrdersAssistant(private val database: UployalDatabase) {

    private val ordersDao get() = database.productDao()

    /** A stored order keeps its place in the history. */
    suspend fun processOrderResponse(order: OrderModel) {
        // For example, with stored indices 0 to 4, a new order gets 5, and an empty table gives 0.
        val index = ordersDao.getById(order.id)?.indexInResponse ?: database.nextIndex("orders")
        ordersDao.insert(order.toOrderBonuses(order.rate, index))
    }

    /**
     * One transaction for the page. Each order is inserted before the next one reads the next
     * index, so new orders keep the page's order.
     */
    suspend fun processOrdersResponse(page: PageResponse<OrderSummary>) =
        database.withTransaction { page.items().forEach { processOrderResponse(it) } }

    /** Sets the rate of the cached order it names; an order not cached is left to its next load. */
    suspend fun saveLastOrderRate(rate: LastOrderRate) {
        // A rate with no order id, or for an order not cached, is dropped without error.
        val order = rate.orderId?.let { ordersDao.getById(it) } ?: return
        ordersDao.update(order.withRate(RateInfo(rate.value, rate.comment)))
    }

    /**
     * Passes the result on as a LastOrderRate, so the same rules apply.
     */
    suspend fun saveOrderRate(rate: OrderRateResult) = saveLastOrderRate(rate)

    private fun OrderModel.toOrderBonuses(rate: RateInfo?, index: Int) = OrderBonuses(
        id, openedAt, closedAt, moneyCashBack, bonusesCashBack, comment, rate, shop, staff, orderDiscount, receipt, promotions
    ).apply { indexInResponse = index }

    /**
     * indexInResponse is not a constructor argument, so it is copied over after construction to
     * keep the order's place.
     */
    private fun OrderBonuses.withRate(rate: RateInfo) = OrderBonuses(
        id, openedAt, closedAt, moneyCashBack, bonuses, comment, rate, shop, staff, discountInfo, receipt, promotions
    ).also { it.indexInResponse = indexInResponse }
}
