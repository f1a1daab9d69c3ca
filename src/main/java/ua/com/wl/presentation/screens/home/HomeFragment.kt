/*
 * Shows the home screen, which has five paged lists: news articles, novelty offers, discount
 * promos, cash-back promos and coupons. Taps on cards, list items and "more" links are routed to
 * navigation helpers. The adapters are created once as fields and attached to their RecyclerViews
 * only on the first view creation. Each list's data is then collected in its own main-dispatcher
 * coroutine. The merged paging state of four adapters is written into the view model's viewState.
 * setStubVisibility reads that state back to decide whether the empty-page stub appears.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import ua.com.wl.core.state.LoadState
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.di.dagger.viewmodel.Injectable
import app.paging.state.PagingStateMapper
import ua.com.wl.coroutines.AppDispatchers
import app.loyalty.client.data.source.local.prefs.PreferencesManager
import ua.com.wl.extensions.ui.toolbar.buildToolbarContent
import app.ui.databinding.HomeFragmentBinding
import app.loyalty.client.ui.NavigationBarHelper
import app.shared.core.domain.data.prefs.store.WarnScheduleDataStore
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.ToolbarHost
import app.loyalty.client.ui.adapters.coupons.CouponsAdapter
import ua.com.wl.presentation.screens.promotions.PromosAdapter
import common.ui.dialogs.LoadingDialog
import io.uployal.taistra.BR
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.findNavControllerOrNull
import ua.com.wl.core.extensions.launchOnLifecycle
import ua.com.wl.core.extensions.paging.toMergedPagingUiState
import ua.com.wl.core.extensions.secondsToMillis
import ua.com.wl.core.extensions.throttleClicks
import ua.com.wl.presentation.screens.offers.OffersAdapter

@Injectable
class HomeFragment : BaseFragment<HomeFragmentBinding, HomeFragmentVM>(), ToolbarHost {
    /**
     * Supplies the toolbar to the hosting activity through ToolbarHost, built from
     * homeToolbarContent.
     */
    override fun getToolbarContent(): ToolbarContent {
        return buildToolbarContent(homeToolbarContent)
    }

    override val layoutId: Int
        get() = R.layout.fragment_home
    override val variableId: Int
        get() = BR.viewModel

    /**
     * Unlike the other adapters this one is injected, and its click callbacks are assigned in
     * onViewCreated rather than at construction, so they are reassigned every time the view is
     * created.
     */
    @Inject
    lateinit var offersAdapter: OffersAdapter

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    var scheduleDialog: Dialog? = null

    /**
     * Opens the article destination with the article id under "news_item_id". If
     * findNavControllerOrNull returns null, the tap does nothing.
     */
    val articlesAdapter = HomeNewsFeedAdapter().also {
        it.onItemClick = { article ->
            findNavControllerOrNull(R.id.homeFragment)?.navigate(
                R.id.article,
                bundleOf("news_item_id" to article.id)
            )
        }
    }

    /**
     * Navigation runs inside launchOnLifecycle because fetchShop suspends. With no view model or
     * no shop, "shop_id" falls back to 0, so a promo with id 12 navigates with promotion_id=12 and
     * shop_id=0.
     */
    val discountPromosAdapter = PromosAdapter().also {
        it.onPromoClick = { promo ->
            launchOnLifecycle {
                findNavControllerOrNull(R.id.homeFragment)?.navigate(
                    R.id.promotion,
                    bundleOf("promotion_id" to promo.id,
                        "shop_id" to (viewModel?.fetchShop()?.id ?: 0))
                )
            }
        }
    }

    /**
     * Identical routing to the discount adapter, but a separate instance, so each list keeps its
     * own paging data and refresh cycle.
     */
    val cashBackPromosAdapter = PromosAdapter().also {
        it.onPromoClick = { promo ->
            launchOnLifecycle {
                findNavControllerOrNull(R.id.homeFragment)?.navigate(
                    R.id.promotion,
                    bundleOf("promotion_id" to promo.id,
                        "shop_id" to (viewModel?.fetchShop()?.id ?: 0))
                )
            }
        }
    }

    /**
     * Passes only the coupon id; no shop lookup is needed, so navigation happens synchronously in
     * the click.
     */
    val couponsAdapter = CouponsAdapter().also {
        it.onCouponClick = { coupon ->
            findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.coupon, bundleOf("coupon_id" to coupon.id))
        }
    }

    /**
     * Set in onAttach; it stays null when the host context does not implement NavigationBarHelper.
     */
    var navBarHelper: NavigationBarHelper? = null

    private var loadingDialog: LoadingDialog? = null

    /* The injected parent view model factory */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attach this only if we are contained inside of an Activity that implements the interface.
        navBarHelper = context as? NavigationBarHelper
    }

    /**
     * Function to create view model to control current fragment
     * @return view model to control current fragment
     */
    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: HomeFragmentBinding
    ): HomeFragmentVM {
        // Scoping the provider to this fragment keeps the same HomeFragmentVM across configuration
        // changes. viewModelFactory must already be injected when this runs.
        return ViewModelProvider(
            this,
            viewModelFactory
        )[HomeFragmentVM::class.java]

}

    /**
     * Click throttling and the refresh and offer listeners are wired on every view creation, while
     * adapters and observers are wired only the first time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.shopsLayout?.let {
            // Clicks are throttled to one per second and tied to the view lifecycle scope, so
            // pending clicks are dropped when the view is destroyed. Each navigation object is
            // built with this fragment and invoked at once.
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { SelectShopNavigation(this)() }
        }

        binding?.balanceCard?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { TransactionsHistoryNavigation(this)() }
        }

        binding?.consumerCard?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { RanksNavigation(this)() }
        }

        binding?.couponsMoreTextView?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { navigateToCoupons() }
        }

        binding?.noveltyOffersMoreTextView?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { NoveltyOffersNavigation(this)() }
        }

        binding?.cashBackPromosMoreTextView?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { CashBackPromosNavigation(this)() }
        }

        binding?.discountPromosMoreTextView?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { DiscountPromosNavigation(this)() }
        }

        binding?.newsFeedMoreTextView?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { NewsFeedNavigation(this)() }
        }

        // A pull-to-refresh reloads all five lists from their paging sources at the same time.
        binding?.swipeRefresh?.setOnRefreshListener {
            articlesAdapter.refresh()
            offersAdapter.refresh()
            discountPromosAdapter.refresh()
            cashBackPromosAdapter.refresh()
            couponsAdapter.refresh()
        }

        // A tap opens the offer, a long press goes to OfferPreOrderIncrementListener and the item
        // action goes to OfferPreOrderDecrementListener.
        offersAdapter.onItemClick={offerItem->
            OfferClickListener(this)(offerItem)
        }
        offersAdapter.onItemLongClick={offerItem->
            OfferPreOrderIncrementListener(this)(offerItem)
        }
        offersAdapter.onItemAction={offerItem->
            OfferPreOrderDecrementListener(this)(offerItem)
        }

        // Adapters and observers are only set up when the view is created for the first time
        if (!viewRecreated) {

            // On the first creation only, the RecyclerViews receive the field adapters, whose
            // state survives view recreation.
            binding?.newsFeedRv?.adapter=articlesAdapter
            binding?.noveltyOffersRv?.adapter=offersAdapter
            binding?.discountPromosRv?.adapter=discountPromosAdapter
            binding?.cashBackPromosRv?.adapter=cashBackPromosAdapter
            binding?.couponsRv?.adapter=couponsAdapter



            // Called before the merged state starts flowing, so the stub observer is registered
            // once the shop lookup in it completes.
            setStubVisibility()

            // Coupons are not part of this merge. An empty or loading state of the other four
            // lists becomes the screen's viewState, observed with the fragment itself as lifecycle
            // owner.
            articlesAdapter.toMergedPagingUiState(offersAdapter,discountPromosAdapter,cashBackPromosAdapter,viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(this) { viewModel?.viewState?.value = it }

            PagingStateMapper.toPagingUiStateLiveData(articlesAdapter, viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(this) { }

            PagingStateMapper.toPagingUiStateLiveData(offersAdapter, viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(this) { }
            PagingStateMapper.toPagingUiStateLiveData(discountPromosAdapter, viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(this) { }
            PagingStateMapper.toPagingUiStateLiveData(cashBackPromosAdapter, viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(this) { }
            PagingStateMapper.toPagingUiStateLiveData(couponsAdapter, viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(this) { }


            // Each collection gets its own coroutine because collect suspends while its flow is
            // active; calling them in sequence would stop every list after the first from loading.
            lifecycleScope.launch(AppDispatchers.main) {
                observeNewsFeed()
            }
            lifecycleScope.launch(AppDispatchers.main) {
                observeOffers()
            }
            lifecycleScope.launch(AppDispatchers.main) {
                observeDiscountPromos()
            }
            lifecycleScope.launch(AppDispatchers.main) {
                observeCashBackPromos()
            }
            lifecycleScope.launch(AppDispatchers.main) {
                observeCoupons()
            }

        }
    }

    /**
     * If viewModel is null, the safe call skips collection entirely and the coupons list stays
     * empty.
     */
    private suspend fun observeCoupons() {
        viewModel?.coupons?.collect {
            withContext(AppDispatchers.main) { couponsAdapter.submitData(it) }
        }
    }

    /**
     * The shop is fetched once, so a later change in its availability is not reflected until this
     * runs again. A null shop or availability counts as unavailable.
     */
    private fun setStubVisibility() {
        lifecycleScope.launch {
            val shop = viewModel?.fetchShop()

            viewModel?.viewState?.asLiveData(viewModel!!.viewModelScope.coroutineContext)
                ?.observe(
                this@HomeFragment,
                object : Observer<LoadState> {
                    override fun onChanged(value: LoadState?) {
                        // For example, EmptyState with isEmpty=true while the shop is unavailable
                        // shows the stub. The same empty state with available=true, or any
                        // non-empty state, hides it.
                        if (value is LoadState.EmptyState && value.isEmpty && shop?.availability?.available != true) {
                            binding?.emptyPageStub?.root?.visibility = View.VISIBLE
                        } else {
                            binding?.emptyPageStub?.root?.visibility = View.GONE
                        }
                    }
                })
        }
    }

}
