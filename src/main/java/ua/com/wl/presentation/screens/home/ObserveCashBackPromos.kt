package ua.com.wl.presentation.screens.home

import ua.com.wl.coroutines.AppDispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@Suppress("SuspendFunctionOnCoroutineScope")
private suspend fun HomeFragment.observeCashBackPromos() {
    viewModel?.cashBackPromos?.collectLatest { pagingData ->
        withContext(AppDispatchers.instance.main()) {
            // submitData runs on the main dispatcher; collectLatest cancels the pending call when
            // newer data arrives.
            cashBackPromosAdapter.submitData(pagingData)
        }
    }
}
