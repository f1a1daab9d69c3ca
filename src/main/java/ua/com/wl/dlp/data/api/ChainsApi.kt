package ua.com.wl.dlp.data.api

import core.common.app.features.data.remote.models.PageResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.BodyResponse
import ua.com.wl.dlp.data.api.responses.chains.ChainResponse

/**
 * Chains of shops, each answer wrapped in a [BodyResponse].
 */
interface ChainsApi {

    @GET("v1/chains/{id}")
    suspend fun getChain(@Path("id") chainId: Int): BodyResponse<ChainResponse>

    /** [ids] are comma-separated; [city] keeps the chains with a shop in that city. */
    @GET("v1/chains")
    suspend fun getChains(
        @Query("ids") ids: String?,
        @Query("city") city: Int?,
        @Query("only_our_chains") onlyOurChains: Boolean?,
        @Query("order_by") orderBy: String?,
        @Query("shops_order_by") shopsOrderBy: String?,
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int
    ): BodyResponse<PageResponse<ChainResponse>>
}
