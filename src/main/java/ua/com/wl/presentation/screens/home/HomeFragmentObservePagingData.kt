/*
 * Feeds article paging data into the articles adapter on the main dispatcher. Immediate skips a
 * re-dispatch when the caller is already on main.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import ua.com.wl.coroutines.AppDispatchers
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.data.api.responses.news.Article

internal suspend fun HomeFragment.observePagingData(pagingData: PagingData<Article>) {
    withContext(AppDispatchers.main.immediate) { articlesAdapter.submitData(pagingData) }
}
