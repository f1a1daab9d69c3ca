/*
 * Retrofit endpoints of the first API version for order rates: the last rate, one order's rate,
 * and posting a rate. Each call suspends and yields a body that may be null.
 */
package app.core.common.features.data.api

import app.core.common.features.data.api.requests.orders.rate.RateOrderRequest
import app.core.common.features.data.api.responses.orders.order.rate.LastOrderRate
import app.core.common.features.data.api.responses.orders.order.rate.OrderRateResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Rates of the consumer's orders.
 */
interface OrdersV1Api {

    /**
     * Takes no order id, unlike the two calls below.
     */
    @GET("v1/orders/rate/last")
    suspend fun getLastOrderRate(): LastOrderRate?

    @GET("v1/orders/{id}/rate")
    suspend fun getOrderRate(@Path("id") orderId: Int): LastOrderRate?

    @POST("v1/orders/{id}/rate")
    suspend fun rateOrder(@Path("id") orderId: Int, @Body request: RateOrderRequest): OrderRateResult?
}
