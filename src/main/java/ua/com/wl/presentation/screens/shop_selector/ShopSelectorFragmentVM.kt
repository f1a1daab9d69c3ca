/*
 * Supplies a paged list of shops for the current city, rebuilt from a debounced search text. Each
 * settled query restarts the city flow, and each city emitted builds a fresh paging flow that
 * replaces the previous one. Without a city, the list is empty. The chain id is looked up only
 * when the configurator enables chain selection. The result is cached in the view model scope so
 * collectors share one paging stream.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.core.ext.defaultPagingConfig
import ua.com.wl.dlp.core.ext.emptyPagingFlow
import app.main.core.domain.util.paging.shopsPagingFlow
import ua.com.wl.core.state.LoadState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator

class ShopSelectorFragmentVM(
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application) {

    var currentFilter: String? = null

    val filterFlow = MutableStateFlow<LoadState>(LoadState.IdleState)

    private val searchQueryFlow = MutableStateFlow<String?>(null)
    /**
     * A query passes only after staying unchanged for 1000 ms, so fast typing yields one reload;
     * the initial null also passes after that pause.
     */
    private val debouncedSearchQuery = searchQueryFlow.debounce(1000)



    val shopsPagingFlow: Flow<PagingData<ShopInfo>> = debouncedSearchQuery.flatMapLatest { query ->
        shopsInteractor.observeCurrentCity().flatMapLatest { city ->
            fetchCurrentChainId()

                // With no current city, no request is made and an empty paging flow is returned.
                city?.let {
                    // Results are sorted by distance, then by descending id. currentFilter is read
                    // at this moment, so a later change applies only when a new query or city
                    // rebuilds the flow.
                    shopsPagingFlow(
                        shopsInteractor,
                        city.id,
                        fetchCurrentChainId(),
                        "distance,-id",
                        query,
                        currentFilter,
                        initialPage = 0,
                        pagingConfig = defaultPagingConfig(),
                    )

                } ?: emptyPagingFlow()

        }

    }.cachedIn(viewModelScope)



    /** Searches the shops by [query]; a blank one lists them all. */
    fun search(query: String) {
        searchQueryFlow.value = query.takeIf { it.isNotBlank() }
    }

    /** Makes [shop] the current shop; the change goes out to those following it. */
    suspend fun selectShop(shop: ShopInfo) = shopsInteractor.selectShop(shop.id)

    /**
     * Yields null when chain selection is off, when there is no current shop, or when that shop
     * has no chain id.
     */
    private suspend fun fetchCurrentChainId(): Int? {
        val currentShop: Shop? =
            if (configurator.isChainSelectionEnabled) shopsInteractor.fetchCurrentShop().data else null
        return currentShop?.chainId
    }

}
