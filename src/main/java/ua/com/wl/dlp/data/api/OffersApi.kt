package ua.com.wl.dlp.data.api

import core.common.app.features.data.remote.models.PageResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

/**
 * Offers of a shop, one offer, and the bonuses a consumer gets once for viewing an offer.
 */
interface OffersApi {

    @GET("v1/offers")
    suspend fun getOffers(
        @Query("shop_id") shopId: Int,
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int
    ): PageResponse<OfferEntity>

    @GET("v1/offers/{id}")
    suspend fun getOffer(@Path("id") offerId: Int, @Query("shop_id") shopId: Int?): OfferEntity

    /** Answers the offer as collected; a second call for the same offer fails with 409. */
    @POST("v1/offers/{id}/bonuses")
    suspend fun collectBonuses(@Path("id") offerId: Int): OfferEntity
}
