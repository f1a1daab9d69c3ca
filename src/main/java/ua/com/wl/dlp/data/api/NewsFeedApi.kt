/*
 * Retrofit call for a shop's news articles, fetched page by page, with the shop id, page number
 * and page size as query parameters.
 */
package ua.com.wl.dlp.data.api

import core.common.app.features.data.remote.models.PageResponse
import retrofit2.http.GET
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.news.Article

interface NewsFeedApi {

    /** News of a shop, newest first. */
    @GET("v1/news")
    suspend fun getNewsFeed(
        @Query("shop_id") shopId: Int,
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int
    ): PageResponse<Article>
}
