/*
 * Serves a shop's news feed as a paged flow. Each source the Pager creates asks NewsFeedApi for
 * pages of the shop's articles, numbered from 1, with every call wrapped in execute so the source
 * receives a Result.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.core.common.features.data.api.errors.ErrorMapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.NewsFeedApi
import ua.com.wl.dlp.data.api.responses.news.Article
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.paging.PageResponsePagingSource

@Singleton
class NewsFeedInteractorImpl @Inject constructor(
    errorsMapper: ErrorMapper,
    private val newsFeedApi: NewsFeedApi
) : UseCase(errorsMapper), NewsFeedInteractor {

    override fun loadNewsFeed(shopId: Int, pageSize: Int, config: PagingConfig): Flow<PagingData<Article>> = Pager(config) {
        // The server is asked for pageSize items per page, whatever page size the config holds.
        PageResponsePagingSource(pageSize) { pageNumber, countPerPage ->
            execute { newsFeedApi.getNewsFeed(shopId, pageNumber, countPerPage) }
        }
    }.flow
}
