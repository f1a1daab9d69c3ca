package core.common.app.features.data.remote

import core.common.app.features.data.remote.models.PageResponse
import core.common.app.features.data.remote.models.shared.nested.items.ShopItemPayload
import core.common.app.features.data.remote.models.shops.ShopItemResponse
import core.common.app.features.data.remote.models.shops.cities.CityResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.shop.DetailedShopResponse

/**
 * Shops and cities. A page number starts at 1; a count per page of 0 asks for every item.
 */
interface ApiV2 {

    @GET("v2/shops")
    suspend fun getShops(
        @Query("city_id") cityId: Int?,
        @Query("chain_id") chainId: Int?,
        @Query("is_pending") isPending: Boolean,
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int,
        @Query("order_by") orderBy: String?,
        @Query("query") query: String?,
        @Query("geo_position") geoPosition: String?
    ): Response<PageResponse<ShopItemResponse<ShopItemPayload>>>

    @GET("v2/shops/{id}")
    suspend fun getShop(@Path("id") shopId: Int): Response<DetailedShopResponse>

    @GET("v2/cities")
    suspend fun getCities(
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int
    ): Response<PageResponse<CityResponse>>
}
