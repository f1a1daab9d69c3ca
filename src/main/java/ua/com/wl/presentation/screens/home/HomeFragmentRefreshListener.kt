/*
 * Handles a swipe-to-refresh gesture by refreshing the held fragment's five home-screen paging
 * adapters.
 */
package ua.com.wl.presentation.screens.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import common.base.support.ext.util.lifecycleScopeOf
import ua.com.wl.extensions.refreshAndWait

class HomeFragmentRefreshListener(
    private val fragment: HomeFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.run {
            // Each refresh runs in its own coroutine, so one slow list does not hold back the
            // others.
            lifecycleScopeOf(this).launch { articlesAdapter.refreshAndWait() }
            lifecycleScopeOf(this).launch { offersAdapter.refreshAndWait() }
            lifecycleScopeOf(this).launch { discountPromosAdapter.refreshAndWait() }
            lifecycleScopeOf(this).launch { cashBackPromosAdapter.refreshAndWait() }
            lifecycleScopeOf(this).launch { couponsAdapter.refreshAndWait() }
        }
    }
}
