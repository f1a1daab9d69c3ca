/*
 * Pushes cash-back promo paging snapshots from the view model into their adapter on the main
 * dispatcher.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.coroutines.AppDispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@Suppress("SuspendFunctionOnCoroutineScope")
internal suspend fun HomeFragment.observeCashBackPromos() {
    // collectLatest cancels an unfinished submission when a newer snapshot arrives.
    viewModel?.cashBackPromos?.collectLatest { pagingData ->
        withContext(AppDispatchers.main) {
            cashBackPromosAdapter.submitData(pagingData)
        }
    }
}
