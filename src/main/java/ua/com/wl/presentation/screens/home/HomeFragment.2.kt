package ua.com.wl.presentation.screens.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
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
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.ToolbarHost
import app.loyalty.client.ui.adapters.articles.ArticlesAdapter
import app.loyalty.client.ui.adapters.coupons.CouponsAdapter
import ua.com.wl.presentation.screens.promotions.PromosAdapter
import common.ui.dialogs.LoadingDialog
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
    override fun getToolbarContent(): ToolbarContent {
        return buildToolbarContent { }
    }

    override val layoutId: Int
        get() = R.layout.fragment_home
    override val viewModelVariableId: Int
        get() = 7

    @Inject
    lateinit var offersAdapter: OffersAdapter

    @Inject
    lateinit var preferencesManager: PreferencesManager

    private val articlesAdapter = ArticlesAdapter().also {
        it.onArticleClick = { article ->
            findNavControllerOrNull(R.id.homeFragment)?.navigate(
                R.id.article,
                bundleOf("news_item_id" to article.id)
            )
        }
    }

    private val discountPromosAdapter = PromosAdapter().also {
        it.onPromoClick = { promo ->
            launchOnLifecycle {
                findNavControllerOrNull(R.id.homeFragment)?.navigate(
                    R.id.promotion,
                    bundleOf("promotion_id" to promo.id,
                        "shop_id" to (viewModelUntyped?.fetchShop()?.id ?: 0))
                )
            }
        }
    }

    private val cashBackPromosAdapter = PromosAdapter().also {
        it.onPromoClick = { promo ->
            launchOnLifecycle {
                findNavControllerOrNull(R.id.homeFragment)?.navigate(
                    R.id.promotion,
                    bundleOf("promotion_id" to promo.id,
                        "shop_id" to (viewModelUntyped?.fetchShop()?.id ?: 0))
                )
            }
        }
    }

    private val couponsAdapter = CouponsAdapter().also {
        it.onCouponClick = { coupon ->
            findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.coupon, bundleOf("coupon_id" to coupon.id))
        }
    }

    private var navBarHelper: NavigationBarHelper? = null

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
        binding: ViewDataBinding
    ): HomeFragmentVM {
        val binding_local = binding as HomeFragmentBinding

        // Scoped to this fragment, so repeated calls return the same HomeFragmentVM instance while
        // the fragment lives.
        return ViewModelProvider(
            this,
            viewModelFactory
        )[HomeFragmentVM::class.java]

}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.container?.let {
            // 1.secondsToMillis() sets a one-second window. Throttling is bound to the view
            // lifecycle scope, so it stops when the view is destroyed.
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { }
        }

        binding?.secondCard?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { }
        }

        binding?.firstCard?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { }
        }

        binding?.fourthTitle?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { }
        }

        binding?.fifthTitle?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { }
        }

        binding?.thirdTitle?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { }
        }

        binding?.secondTitle?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { }
        }

        binding?.firstTitle?.let {
            it.throttleClicks(debounceTime = 1.secondsToMillis(), lifecycleScope = viewLifecycleOwner.lifecycleScope) { }
        }

        // Pull-to-refresh reloads all five lists, coupons included, even though the merged state
        // does not cover coupons.
        binding?.swipeRefresh?.setOnRefreshListener {
            articlesAdapter.refresh()
            offersAdapter.refresh()
            discountPromosAdapter.refresh()
            cashBackPromosAdapter.refresh()
            couponsAdapter.refresh()
        }

        offersAdapter.onOfferClick={offerItem->

        }
        offersAdapter.onFavouriteClick={offerItem->

        }
        offersAdapter.onBasketClick={offerItem->

        }

        // Adapters and observers are only set up when the view is created for the first time
        if (!isViewRestored) {

            binding?.firstList?.adapter=articlesAdapter
            binding?.fifthList?.adapter=offersAdapter
            binding?.secondList?.adapter=discountPromosAdapter
            binding?.thirdList?.adapter=cashBackPromosAdapter
            binding?.fourthList?.adapter=couponsAdapter



            setStubVisibility()

            // The merged state covers articles, offers and both promo lists. Coupons are tracked
            // only by their own state below.
            articlesAdapter.toMergedPagingUiState(offersAdapter,discountPromosAdapter,cashBackPromosAdapter,viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(this) { }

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


            // These use the fragment's lifecycleScope, not the view's, so they run until the
            // fragment itself is destroyed.
            lifecycleScope.launch(AppDispatchers.main) {
            }
            lifecycleScope.launch(AppDispatchers.main) {
            }
            lifecycleScope.launch(AppDispatchers.main) {
            }
            lifecycleScope.launch(AppDispatchers.main) {
            }
            lifecycleScope.launch(AppDispatchers.main) {
            }

        }
    }

    private fun setStubVisibility() {
        lifecycleScope.launch {
        }
    }

}
