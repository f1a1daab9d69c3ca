/*
 * Shows a paged list of promotions of one type, which comes from a navigation argument and is
 * handed to the view model through its factory bundle. Paging data from the view model's
 * promotions flow is collected on a background dispatcher and submitted to the adapter on the main
 * dispatcher. Pull-to-refresh reloads through the adapter. The floating button opens a filter
 * screen seeded with the current filter, whose result comes back under "promotion_filter". Adapter
 * and collector setup is guarded by viewRecreated, while view listeners are attached again on each
 * view creation.
 */
package ua.com.wl.presentation.screens.promotions.overall

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.uployal.taistra.BR
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.core.di.screen.Screen
import ua.com.wl.core.di.screen.factory.ViewModelFactories
import app.paging.state.PagingStateMapper.toPagingUiStateLiveData
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.databinding.FragmentPromotionsOverallBinding
import ua.com.wl.core.extensions.findNavControllerOrNull
import ua.com.wl.extensions.fragmentScope
import ua.com.wl.extensions.getFragmentResultLiveData
import ua.com.wl.extensions.getToolbarHost
import ua.com.wl.core.extensions.launchOnLifecycle
import ua.com.wl.core.extensions.throttleClicks
import ua.com.wl.extensions.refreshAndWait
import ua.com.wl.core.extensions.secondsToMillis
import ua.com.wl.extensions.titleSource
import ua.com.wl.extensions.titleText
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.ToolbarHost
import ua.com.wl.presentation.screens.promotions.PromosAdapter
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.presentation.views.recycler.paging.footer.LoadStateFooterAdapter
import ua.com.wl.extensions.ui.toolbar.buildToolbarContent

@Screen
class OverallPromotionsFragment :
    BaseFragment<FragmentPromotionsOverallBinding, OverallPromotionsFragmentVM>(), ToolbarHost {

    private val navArgs: OverallPromotionsFragmentArgs by navArgs()

    var isFirstLaunch: Boolean = true

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * The adapter belongs to the fragment rather than its view, so it outlives view recreation;
     * this is what lets the wiring below be skipped when the view is rebuilt.
     */
    private val promotionsAdapter: PromosAdapter = PromosAdapter().apply {
        onPromoClick = { promo ->
            launchOnLifecycle {
                // If no controller is returned for this destination, the click is dropped without
                // navigating.
                val navController = findNavControllerOrNull(R.id.overallPromotionsFragment)
                    ?: return@launchOnLifecycle

                // Falls back to shop id 0 when the view model or its current shop is null.
                val shopId = viewModel?.fetchCurrentShop()?.id ?: 0

                navController.navigate(R.id.promotion, Bundle().apply {
                    putInt("promotion_id", promo.id)
                    putInt("shop_id", shopId)
                })
            }
        }
    }

    override val variableId: Int = BR.viewModel

    override val layoutId: Int = R.layout.fragment_promotions_overall

    /**
     * The promotion type from the navigation arguments reaches the view model only through this
     * bundle. ViewModelProvider scoped to the fragment returns the same instance for later calls.
     */
    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: FragmentPromotionsOverallBinding
    ): OverallPromotionsFragmentVM =
        ViewModelProvider(
            this,
            viewModelFactories.create(
                Bundle().apply { putString("promo_overall_type", navArgs.type) }
            )
        ).get(OverallPromotionsFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding
            ?.swipeRefresh
            ?.setOnRefreshListener {
                // The refresh runs in fragmentScope and suspends until the adapter finishes
                // reloading.
                fragmentScope.launch { promotionsAdapter.refreshAndWait() }
            }
        with(binding) {
            this
                ?.fab
                ?.throttleClicks(secondsToMillis(1), lifecycleScope = fragmentScope) {
                    // When there is no current filter state, the tap does nothing.
                    viewModel
                        ?.filterState
                        ?.value
                        ?.let { filter ->
                            findNavControllerOrNull(R.id.overallPromotionsFragment)
                                ?.navigate(OverallPromotionsFragmentDirections.filter(filter))
                        }
                }
        }
        // Observed with viewLifecycleOwner, so this registration is repeated for every new view,
        // and the old one ends with the previous view.
        getFragmentResultLiveData<PromotionsFilter>("promotion_filter")?.observe(
            viewLifecycleOwner,
            PromotionFilterObserver(this)
        )
        // Adapter wiring and the paging collector run only while viewRecreated is false, so
        // recreating the view does not start a second collector on the same adapter.
        if (!viewRecreated) {
            binding?.recyclerView?.adapter =
                promotionsAdapter.withLoadStateFooter(LoadStateFooterAdapter())
            // Observed with the fragment itself as owner, matching the once-only setup around it
            // rather than the view's lifetime.
            toPagingUiStateLiveData(promotionsAdapter, lifecycleScope.coroutineContext)
                .observe(this, PagingStateObserver(this))
            // collectLatest abandons a pending submitData when newer paging data arrives. The
            // switch to the main dispatcher is done with immediate, so the adapter only receives
            // data on the main thread.
            lifecycleScope.launch(AppDispatchers.background) {
                viewModel
                    ?.promotions
                    ?.collectLatest {
                        withContext(AppDispatchers.main.immediate) {
                            promotionsAdapter.submitData(it)
                        }
                    }
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent? =
        buildToolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            // The title is set only when titleSource is not null.
            title { titleSource?.let(::titleText) }
            navigationListener {
                findNavController().popBackStack()
            }
        }
}
