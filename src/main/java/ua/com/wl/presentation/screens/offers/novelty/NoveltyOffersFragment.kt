/*
 * Builds the novelty offers list in code. The injected OffersAdapter gets its tap, long-click and
 * action callbacks, and the long-click and action callbacks go to the view model's pre-order
 * counters. A two-column grid is added to the root view, and the view model's offers flow is
 * collected into the adapter. Opening an offer first looks up the current shop, then opens the
 * offer screen with cart and pre-order switched off.
 */
package ua.com.wl.presentation.screens.offers.novelty

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.data.binding.FragmentNoveltyOffersBinding
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.core.di.screen.Screen
import ua.com.wl.core.extensions.findNavControllerOrNull
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity
import ua.com.wl.extensions.fragmentScope
import ua.com.wl.presentation.screens.offers.OffersAdapter

/**
 * The current shop's novelty offers, paged: a tap opens the offer, the price and "+" add one to
 * its pre-order, "-" takes one off.
 */
@Screen
class NoveltyOffersFragment : BaseFragment<FragmentNoveltyOffersBinding, NoveltyOffersFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var offersAdapter: OffersAdapter

    override val layoutId: Int = R.layout.fragment_novelty_offers

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentNoveltyOffersBinding): NoveltyOffersFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(NoveltyOffersFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns on a recreated view, so the callbacks, the added list and the collector are set
        // up only once.
        if (viewRecreated) return
        offersAdapter.apply {
            onItemClick = ::openOffer
            // Both counters move by the offer's counterStep: an offer whose step is 5 goes up or
            // down by 5 per tap.
            onItemLongClick = { viewModel?.incOfferPreOrderCounter(it.id, it.counterStep) }
            onItemAction = { viewModel?.decOfferPreOrderCounter(it.id, it.counterStep) }
        }
        // The layout is a bare frame: the list fills it, two offers a row as on Home.
        (view as ViewGroup).addView(RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = offersAdapter
        })
        // collectLatest cancels a submitData still running when a new PagingData arrives. A null
        // view model collects nothing.
        lifecycleScope.launch { viewModel?.offers?.collectLatest(offersAdapter::submitData) }
    }

    private fun openOffer(offer: OfferEntity) {
        fragmentScope.launch {
            // The nav controller is looked up before the shop, so without one no shop is fetched.
            val navController = findNavControllerOrNull(R.id.noveltyOffersFragment) ?: return@launch
            // Falls back to shop id 0 when there is no view model or fetchShop returns no shop.
            val shopId = viewModel?.fetchShop()?.id ?: 0
            navController.navigate(
                R.id.offer,
                bundleOf("offer_id" to offer.id, "shop_id" to shopId, "is_cart_enabled" to false, "is_pre_order_allowed" to false)
            )
        }
    }
}
