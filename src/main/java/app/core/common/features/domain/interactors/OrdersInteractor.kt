/*
 * Declares the orders use cases: the server loads and the rating call suspend and return Result
 * values with nullable payloads, while the order history is read as flows, a paging flow of
 * OrderBonuses rows and an observer of a single row.
 */
package app.core.common.features.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.core.common.features.data.api.requests.orders.rate.RateOrderRequest
import app.core.common.features.data.api.responses.orders.order.OrderModel
import app.core.common.features.data.api.responses.orders.order.OrderSummary
import app.core.common.features.data.api.responses.orders.order.rate.LastOrderRate
import app.core.common.features.data.api.responses.orders.order.rate.OrderRateResult
import app.core.common.features.data.api.responses.orders.preorder.PreOrderSummary
import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses
import core.common.app.features.data.remote.models.PageResponse
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.domain.Result

/**
 * The consumer's order history (cached), pre-orders and order rates.
 */
interface OrdersInteractor {

    fun ordersPagingData(orderId: Int, pagingConfig: PagingConfig): Flow<PagingData<OrderBonuses>>

    suspend fun loadOrder(orderId: Int): Result<OrderModel?>

    /**
     * PreOrdersPagingSource hands this method, together with the default page size, to its
     * page-based paging base.
     */
    suspend fun loadPreOrders(pageNumber: Int, countPerPage: Int): Result<PageResponse<PreOrderSummary>?>

    suspend fun loadLastOrderRate(): Result<LastOrderRate?>

    suspend fun rateOrder(orderId: Int, request: RateOrderRequest): Result<OrderRateResult?>

    /**
     * OrdersRemoteMediator fetches each page of the order history through this method.
     */
    suspend fun loadOrders(pageNumber: Int, countPerPage: Int): Result<PageResponse<OrderSummary>?>

    fun observeOrder(orderId: Int): Flow<OrderBonuses?>
}
