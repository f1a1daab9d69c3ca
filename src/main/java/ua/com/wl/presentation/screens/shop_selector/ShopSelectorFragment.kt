/*
 * Puts a search field built in code above the base list layout, and feeds the list from the view
 * model's shops paging flow. Typing calls the view model's search. The adapter's paging state is
 * written to the view model's filterFlow, and an empty result is marked as a search when the field
 * holds text. Selecting a shop goes back once selectShop succeeds.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.main.core.ui.common.adapters.ShopSelectorAdapter
import app.paging.state.PagingStateMapper.toPagingUiStateLiveData
import app.ui.databinding.FragmentShopSelectorBinding
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.core.di.screen.Screen
import ua.com.wl.core.state.LoadState

/**
 * The shop selector: a search field over the current city's shops, nearest first. A shop's select
 * button makes it the current shop and goes back; a tap on its row opens the shop.
 */
@Screen
class ShopSelectorFragment : BaseFragment<FragmentShopSelectorBinding, ShopSelectorFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created with the fragment rather than its view, so the adapter outlives a recreated view.
     * Its callbacks read the view model and the nav controller only when tapped.
     */
    private val shopsAdapter = ShopSelectorAdapter().apply {
        onShopClick = { findNavController().navigate(R.id.shopFragment, bundleOf("shop_id" to it.id)) }
        // Navigates up only on success; a failure or a null view model leaves the selector open.
        onShopSelect = { shop ->
            lifecycleScope.launch { viewModel?.selectShop(shop)?.onSuccess { findNavController().navigateUp() } }
        }
    }

    /** The search field above the layout's list; kept, like the binding, when the view is recreated. */
    private var searchField: EditText? = null

    override val layoutId: Int = R.layout.fragment_shop_selector

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentShopSelectorBinding): ShopSelectorFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(ShopSelectorFragmentVM::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = super.onCreateView(inflater, container, savedInstanceState)
        (list.parent as? ViewGroup)?.let { return it }
        val field = EditText(inflater.context).apply {
            id = R.id.search_field
            setHint(R.string.shop_selector_hint_search)
            doAfterTextChanged { viewModel?.search(it.toString()) }
        }
        searchField = field
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            // Zero height with weight 1 gives the list all the height below the field.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewRecreated) {
            requiredBinding.recyclerView.adapter = shopsAdapter
            requiredBinding.refreshLayout.setOnRefreshListener { shopsAdapter.refresh() }
            // The binding shows the stubs, the progress and the refresh from the view model's state.
            toPagingUiStateLiveData(shopsAdapter, lifecycleScope.coroutineContext).observe(this) { state ->
                val searched = !searchField?.text.isNullOrBlank()
                // An empty state while the field holds text is rebuilt with isSearch set, keeping
                // its isEmpty and endOfPagination flags. An empty page after typing "cafe" is
                // therefore marked as a search result, while with a blank field the state passes
                // through unchanged.
                viewModel?.filterFlow?.value =
                    if (state is LoadState.EmptyState && searched) LoadState.EmptyState(state.isEmpty, state.endOfPagination, isSearch = true)
                    else state
            }
            // collectLatest cancels a submitData still running when the flow emits a new
            // PagingData.
            lifecycleScope.launch { viewModel?.shopsPagingFlow?.collectLatest(shopsAdapter::submitData) }
        }
    }
}
