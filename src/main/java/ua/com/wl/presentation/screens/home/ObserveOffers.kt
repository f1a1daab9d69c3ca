/*
 * Pushes offer paging snapshots from the view model into the offers adapter on the main
 * dispatcher.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.coroutines.AppDispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@Suppress("SuspendFunctionOnCoroutineScope")
internal suspend fun HomeFragment.observeOffers() {
    // Suspends until the flow ends or the calling coroutine is cancelled.
    viewModel?.offers?.collectLatest { pagingData ->
        withContext(AppDispatchers.main) {
            offersAdapter.submitData(pagingData)
        }
    }
}
