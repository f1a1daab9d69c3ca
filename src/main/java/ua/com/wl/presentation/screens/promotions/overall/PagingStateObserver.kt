package ua.com.wl.presentation.screens.promotions.overall

import androidx.lifecycle.Observer
import app.view.binding.LoadingBindings
import ua.com.wl.core.state.LoadState

/** Stops the pull-to-refresh indicator once the list is no longer loading. */
class PagingStateObserver(private val fragment: OverallPromotionsFragment) : Observer<LoadState> {

    override fun onChanged(value: LoadState?) {
        val swipeRefresh = fragment.binding?.swipeRefresh ?: return
        value?.let { LoadingBindings.stopRefreshWhenNotLoading(swipeRefresh, it) }
    }
}
