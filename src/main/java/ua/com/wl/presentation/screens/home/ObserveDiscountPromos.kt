/*
 * Pushes discount promo paging snapshots from the view model into their adapter on the main
 * dispatcher.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.coroutines.AppDispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@Suppress("SuspendFunctionOnCoroutineScope")
internal suspend fun HomeFragment.observeDiscountPromos() {
    // A null view model or flow skips collection and returns at once.
    viewModel?.discountPromos?.collectLatest { pagingData ->
        withContext(AppDispatchers.main) {
            discountPromosAdapter.submitData(pagingData)
        }
    }
}
