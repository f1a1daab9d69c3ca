/*
 * Shows a paged list of promotions and connects its controls to navigation and to the view model.
 * The view model comes from an injected factory. onViewCreated wires the shop chooser, swipe
 * refresh and filter button, and passes filters returned by the filter screen to the view model.
 * When the view is not recreated, it also attaches the adapter with a load-state footer and starts
 * collecting the view model's paging stream, submitting each result on the main thread.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ua.com.wl.extensions.refreshAndWait
import ua.com.wl.core.extensions.throttleClicks
import ua.com.wl.core.extensions.launchOnLifecycle
import ua.com.wl.extensions.getFragmentResultLiveData
import ua.com.wl.core.extensions.findNavControllerOrNull
import ua.com.wl.core.extensions.secondsToMillis
import helpers.extensions.common.ui.fragment.uiContext
import ua.com.wl.extensions.fragmentScope
import io.uployal.taistra.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.core.di.screen.Screen
import app.paging.state.PagingStateMapper.toPagingUiStateLiveData
import ua.com.wl.coroutines.AppDispatchers
import shared.core.app.databinding.FragmentPromotionsBinding
import ua.com.wl.extensions.ui.toolbar.buildToolbarContent
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.ToolbarHost
import ua.com.wl.presentation.screens.promotions.PromosAdapter
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.presentation.views.recycler.paging.footer.LoadStateFooterAdapter

@Screen
class PromotionsFragment : BaseFragment<FragmentPromotionsBinding, PromotionsFragmentVM>(), ToolbarHost {

    @javax.inject.Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val promotionsAdapter: PromosAdapter =
        PromosAdapter().apply {
            // Opens the promotion detail screen with the promotion id and the current shop id,
            // sending 0 when there is no view model or no current shop.
            onPromoClick = { promo ->
                launchOnLifecycle {
                    findNavControllerOrNull(R.id.promotionsFragment)?.navigate(R.id.promotion, bundleOf(
                        "promotion_id" to promo.id,
                        "shop_id" to (viewModel?.fetchCurrentShop()?.id ?: 0)
                    )) ?: return@launchOnLifecycle
                }
            }
        }
    private var isInitialLoad = true

    override val layoutId: Int
        get() = R.layout.fragment_promotions

    override fun getToolbarContent(): ToolbarContent = buildToolbarContent {
        icon {
            R.drawable.ic_app_logo_toolbar
        }
        menuId {
            R.menu.menu_main
        }
    }

    override fun createViewModel(savedState: Bundle?, binding: FragmentPromotionsBinding): PromotionsFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(PromotionsFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicks are throttled with a one-second window that is tied to fragmentScope.
        binding?.chooseShop?.throttleClicks(secondsToMillis(1), lifecycleScope = fragmentScope) {
            findNavControllerOrNull(R.id.promotionsFragment)?.navigate(R.id.selectShop, bundleOf())
        }

        binding?.swipe?.setOnRefreshListener {
            fragmentScope.launch {
                // Suspends until the adapter's refresh completes, so the spinner is cleared only
                // after new data arrives.
                promotionsAdapter.refreshAndWait()
                binding?.swipe?.isRefreshing = false
            }
        }

        binding?.filter?.throttleClicks(secondsToMillis(1), lifecycleScope = fragmentScope) {
            // With no current filter value, the click does nothing and no navigation happens.
            val filter = viewModel?.filterState?.value ?: return@throttleClicks
            findNavControllerOrNull(R.id.promotionsFragment)?.navigate(R.id.filter, bundleOf("filter" to filter)) ?: return@throttleClicks
        }

        // Observed with viewLifecycleOwner, so each filter delivered under "promotion_filter"
        // reaches applyFilter only while this view exists.
        getFragmentResultLiveData<PromotionsFilter>("promotion_filter")?.observe(viewLifecycleOwner) { viewModel?.applyFilter(it) }

        // The adapter is a fragment field that outlives the view, so this setup is skipped when
        // the view is recreated.
        if (!viewRecreated) {
            binding?.list?.adapter = promotionsAdapter.withLoadStateFooter(LoadStateFooterAdapter())

            // The observer body is empty and only keeps the derived LiveData active.
            toPagingUiStateLiveData(promotionsAdapter, uiContext).observe(this) { }
            lifecycleScope.launch(AppDispatchers.background) {
                // collectLatest drops an unfinished submit when newer paging data arrives, and
                // submitData is switched onto the main dispatcher.
                viewModel?.promotions?.collectLatest {
                    withContext(AppDispatchers.main.immediate) {
                        promotionsAdapter.submitData(it)
                    }
                }
            }
        }
    }
}
