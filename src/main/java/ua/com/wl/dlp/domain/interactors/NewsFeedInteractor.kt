/*
 * Pages the news articles of the shop with the given id as a Flow of PagingData.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.news.Article

interface NewsFeedInteractor {

    fun loadNewsFeed(shopId: Int, pageSize: Int, config: PagingConfig): Flow<PagingData<Article>>
}
