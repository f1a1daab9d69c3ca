/*
 * Retrofit endpoints of the second API version for orders and pre-orders. A single item is fetched
 * by the id in the path. A list is fetched by the page number and page size in the query. Creating
 * a pre-order posts its parameter list as the body.
 */
package app.core.common.features.data.api

import app.core.common.features.data.api.responses.DataResponse
import app.core.common.features.data.api.responses.orders.order.OrderModel
import app.core.common.features.data.api.responses.orders.order.OrderSummary
import app.core.common.features.data.api.responses.orders.preorder.PreOrder
import app.core.common.features.data.api.responses.orders.preorder.PreOrderSummary
import core.common.app.features.data.remote.models.PageResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParamsList

/**
 * The consumer's orders and pre-orders, each answer wrapped in a [DataResponse].
 */
interface OrdersV2Api {

    @GET("v2/orders/{id}")
    suspend fun getOrder(@Path("id") orderId: Int): DataResponse<OrderModel>

    /**
     * pageNumber 2 and countPerPage 20 request v2/orders?page=2&page_size=20.
     */
    @GET("v2/orders")
    suspend fun getOrders(
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int
    ): DataResponse<PageResponse<OrderSummary>>

    /**
     * Paged the same way as getOrders, with page and page_size.
     */
    @GET("v2/pre-orders")
    suspend fun getPreOrders(
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int
    ): DataResponse<PageResponse<PreOrderSummary>>

    /**
     * Answers with the pre-order as a PreOrder wrapped in a DataResponse.
     */
    @POST("v2/pre-orders")
    suspend fun createPreOrder(@Body request: PreOrderParamsList): DataResponse<PreOrder>

    /**
     * The path of createPreOrder with the pre-order's id added.
     */
    @GET("v2/pre-orders/{id}")
    suspend fun getPreOrder(@Path("id") preOrderId: Int): DataResponse<PreOrder>
}
