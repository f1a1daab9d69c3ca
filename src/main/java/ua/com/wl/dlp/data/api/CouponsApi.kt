/*
 * Retrofit call for the consumer's coupons, fetched one page at a time by page number and page
 * size.
 */
package ua.com.wl.dlp.data.api

import core.common.app.features.data.remote.models.PageResponse
import retrofit2.http.GET
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.coupons.Coupon

interface CouponsApi {

    /** The consumer's coupons. */
    @GET("v1/coupons")
    suspend fun getCoupons(
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int
    ): PageResponse<Coupon>
}
