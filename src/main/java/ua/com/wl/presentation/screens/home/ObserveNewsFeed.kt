/*
 * Passes each news feed paging snapshot to observePagingData, cancelling prior handling when a
 * newer one arrives.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest

@Suppress("SuspendFunctionOnCoroutineScope")
internal suspend fun HomeFragment.observeNewsFeed() {
    viewModel?.newsFeed?.collectLatest {
        observePagingData(it)
    }
}
