/*
 * Fetches orders, pre-orders and order ratings from two API versions, unwraps their payloads and
 * writes selected results into the local database through an assistant. Each network call runs
 * inside the inherited execute wrapper, which returns a Result. Where map is applied it strips the
 * response envelope, and where onSuccess is applied it passes non-null payloads to the assistant,
 * so in this class the assistant is called only after a successful response. The orders list is
 * paged by a Pager that pairs a remote mediator with a DAO paging source, and single orders are
 * observed from the same DAO.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.core.common.features.data.api.OrdersV1Api
import app.core.common.features.data.api.OrdersV2Api
import app.core.common.features.data.api.errors.ErrorMapper
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParamsList
import app.core.common.features.data.api.requests.orders.rate.RateOrderRequest
import core.common.app.features.data.remote.models.PageResponse
import app.core.common.features.data.api.responses.orders.order.OrderModel
import app.core.common.features.data.api.responses.orders.order.OrderSummary
import app.core.common.features.data.api.responses.orders.order.rate.LastOrderRate
import app.core.common.features.data.api.responses.orders.order.rate.OrderRateResult
import app.core.common.features.data.api.responses.orders.preorder.PreOrder
import app.core.common.features.data.api.responses.orders.preorder.PreOrderSummary
import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses
import app.core.common.features.domain.interactors.OrdersInteractor
import app.core.common.features.domain.paging.mediators.orders.list.OrdersRemoteMediator
import app.core.common.features.domain.paging.sources.orders.preorders.PreOrdersPagingSource
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.impl.assistants.OrdersAssistant

@OptIn(ExperimentalPagingApi::class)
class OrdersInteractorImpl(
    errorsMapper: ErrorMapper,
    private val apiV1: OrdersV1Api,
    private val apiV2: OrdersV2Api,
    private val database: UployalDatabase,
    private val pagingKeysDataStore: PagingKeysDataStore,
) : UseCase(errorsMapper), OrdersInteractor {

    /**
     * Built on the same database instance that the DAO getter below reads from.
     */
    private val ordersAssistant = OrdersAssistant(database)
    /**
     * Declared as a getter, so database.productDao() is called on every access rather than stored
     * in a field.
     */
    private val ordersDao get() = database.productDao()

    /**
     * The requested order id is also the initial paging key. The mediator receives this interactor
     * and the keys store. The factory lambda builds a new DAO source each time it is invoked, as
     * Pager requires after every invalidation.
     */
    override fun ordersPagingData(
        orderId: Int,
        pagingConfig: PagingConfig
    ): Flow<PagingData<OrderBonuses>> = Pager(
        pagingConfig,
        initialKey = orderId,
        remoteMediator = OrdersRemoteMediator(orderId, this, pagingKeysDataStore),
        pagingSourceFactory = { ordersDao.createPagingSource() }
    ).flow

    /**
     * The V2 response wraps the order in data. A null order skips processOrderResponse.
     */
    override suspend fun loadOrder(orderId: Int): Result<OrderModel?> = execute {
        apiV2.getOrder(orderId)
    }.map { it?.data }.onSuccess { order ->
        order?.apply {
            ordersAssistant.processOrderResponse(order)
        }
    }

    /**
     * Pre-order pages are returned unwrapped but, unlike order pages, are not passed to the
     * assistant.
     */
    override suspend fun loadPreOrders(pageNumber: Int, countPerPage: Int): Result<PageResponse<PreOrderSummary>?> =
        execute {
            apiV2.getPreOrders(pageNumber, countPerPage)
        }.map { it?.data }

    /**
     * The V1 response is used as-is with no data unwrapping. A non-null rate is saved through the
     * assistant.
     */
    override suspend fun loadLastOrderRate(): Result<LastOrderRate?> = execute {
        apiV1.getLastOrderRate()
    }.onSuccess { data ->
        data?.apply {
            ordersAssistant.saveLastOrderRate(this)
        }
    }

    /**
     * A non-null rating result is passed to saveOrderRate; a null result is returned without
     * saving.
     */
    override suspend fun rateOrder(orderId: Int, request: RateOrderRequest): Result<OrderRateResult?> =
        execute {
            apiV1.rateOrder(orderId, request)
        }.onSuccess { data ->
            data?.apply {
                ordersAssistant.saveOrderRate(this)
            }
        }

    /**
     * Each successful non-null page is handed to processOrdersResponse; a null page is skipped.
     */
    override suspend fun loadOrders(pageNumber: Int, countPerPage: Int): Result<PageResponse<OrderSummary>?> =
        execute {
            apiV2.getOrders(pageNumber, countPerPage)
        }.map { it?.data }
            .onSuccess { data ->
                data?.apply {
                    ordersAssistant.processOrdersResponse(this)
                }
            }

    /**
     * Reads only from the local table, so emissions follow database writes rather than network
     * calls.
     */
    override fun observeOrder(orderId: Int): Flow<OrderBonuses?> = ordersDao.observeById(orderId)

    /**
     * Uses the same saveLastOrderRate call as loadLastOrderRate for the single order's rate.
     */
    suspend fun loadOrderRate(orderId: Int): Result<LastOrderRate?> = execute {
        apiV1.getOrderRate(orderId)
    }.onSuccess { data ->
        data?.apply {
            ordersAssistant.saveLastOrderRate(this)
        }
    }

    /**
     * The second lambda returns each error unchanged, so failures reach the caller as execute
     * produced them.
     */
    suspend fun createPreOrder(request: PreOrderParamsList): Result<PreOrder?> = execute(
        { apiV2.createPreOrder(request) },
        { error -> error }
    ).map { it?.data }

    suspend fun loadPreOrder(preOrderId: Int): Result<PreOrder?> = execute {
        apiV2.getPreOrder(preOrderId)
    }.map { it?.data }

    // Reads the order from the local cache only when the existence check says it is missing.
    private suspend fun fetchOrder(orderId: Int) = execute {
        executeWrapped {
            executeIfMissing(
                { ordersDao.exists(orderId) },
                { executeQuery { ordersDao.getById(orderId) } }
            )
        }
    }

    /**
     * Each invoke creates a new PreOrdersPagingSource bound to this interactor, matching the
     * zero-argument factory type that a Pager takes.
     */
    private class PreOrdersPagingDataLambda(private val impl: OrdersInteractorImpl) :
        Function0<PagingSource<Int, PreOrderSummary>> {
        override fun invoke(): PagingSource<Int, PreOrderSummary> = PreOrdersPagingSource(impl)
    }
}
