package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import app.shared.core.dispatchers.AppDispatchers
import common.base.support.ext.util.withContext

private suspend fun HomeFragment.observePagingData(pagingData: PagingData<Article>) {
    // The immediate main dispatcher skips a re-dispatch when the caller is already on the main
    // thread.
    withContext(AppDispatchers.main.immediate()) { articlesAdapter.submitData(pagingData) }
}
