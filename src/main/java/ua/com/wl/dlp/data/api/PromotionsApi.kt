/*
 * Retrofit call for a shop's promotions, one page at a time, optionally narrowed by type and
 * sorted in a given order.
 */
package ua.com.wl.dlp.data.api

import core.common.app.features.data.remote.models.PageResponse
import retrofit2.http.GET
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType

interface PromotionsApi {

    /** Promotions of a shop, of one overall type when [typeOverall] is given. */
    @GET("v1/promotions")
    suspend fun getPromotions(
        @Query("shop_id") shopId: Int,
        @Query("type") typeOverall: PromoOverallType?,
        @Query("order_by") orderBy: PromoOrderBy?,
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int
    ): PageResponse<PromotionItem>
}
