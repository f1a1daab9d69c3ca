package ua.com.wl.presentation.screens.home

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.HomeFragmentBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.dlp.data.api.responses.news.Article
import ua.com.wl.core.state.LoadState
import ua.com.wl.coroutines.AppDispatchers

class HomeFragment : BaseFragment<HomeFragmentBinding, HomeFragmentVM>() {

    lateinit var couponsAdapter: PagingDataAdapter<Article, RecyclerView.ViewHolder>

    private suspend fun observeCoupons() {
        viewModel?.coupons?.collect {
            // Paging requires submitData to run on the main thread, while this flow may be
            // collected elsewhere.
            withContext(AppDispatchers.main()) { couponsAdapter.submitData(it) }
        }
    }

    private suspend fun setStubVisibility() {
        // The shop is fetched once; every later state is checked against this snapshot.
        val shop = viewModel?.fetchShop()

        viewModel?.viewState?.asLiveData(viewModel!!.viewModelScope.coroutineContext)
            ?.observe(
            this,
            object : Observer<LoadState> {
                override fun onChanged(value: LoadState?) {
                    // A null shop or availability counts as unavailable, so the stub shows for an
                    // empty list unless the shop is known to be available.
                    if (value is LoadState.EmptyState && value.isEmpty && shop?.availability?.available != true) {
                        binding?.errorStub?.stubContainer?.visibility = View.VISIBLE
                    } else {
                        binding?.errorStub?.stubContainer?.visibility = View.GONE
                    }
                }
            })
    }
}
