/*
 * Turns the current shop into a promotions filter and pages that shop's promotions for it. When
 * the lifecycle reaches ON_CREATE, observeShopUpdates starts collecting the current shop, and each
 * shop it gets replaces filterState through filterForShop. applyFilter writes a caller's shop,
 * type and order onto the same state. promotions switches to a new page flow on each change of
 * filterState. Subclasses can override filterForShop to choose the filter built for a shop.
 */
package ua.com.wl.presentation.screens.promotions

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.dlp.core.ext.emptyPagingFlow
import app.common.core.domain.flows.helpers.loadCurrentShop
import app.common.core.domain.flows.helpers.observeCurrentShop
import ua.com.wl.dlp.core.ext.defaultPagingConfig
import app.common.core.domain.flows.helpers.promotionsPage
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.core.state.LoadState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter

/**
 * Base view model for promotions screens: keeps a filter bound to the current shop
 * and pages the shop's promotions for it.
 */
abstract class AbsPromotionsFragmentVM(
    application: Application,
    private val shopsInteractor: ShopsInteractor,
    private val promotionsInteractor: PromotionsInteractor
) : StatelessFragmentViewModel(application) {

    // Implementation details --------------------------------------------------------------------

    private var filterJob: Job? = null

    // State -------------------------------------------------------------------------------------

    val filterState = MutableStateFlow(PromotionsFilter())
    val loadState = MutableStateFlow<LoadState>(LoadState.IdleState)

    // Data flows --------------------------------------------------------------------------------

    val promotions: Flow<PagingData<PromotionItem>> =
        filterState.flatMapLatest { filter ->
            if (filter.shopId == null) {
                // With no shop id, promotionsPage is never called, so the list has no pages until
                // a shop id arrives.
                emptyPagingFlow()
            } else {
                // A new filter cancels the previous page flow; the pages are cached once, in
                // viewModelScope. Concurrency 2 collects both inner flows at once, so pages are
                // not held back behind the empty flow.
                flowOf(
                    emptyPagingFlow(),
                    promotionsPage(
                        promotionsInteractor,
                        PromoSource.SHOP,
                        filter.shopId,
                        promoOverallType = filter.overallType,
                        promoOrderBy = filter.promoOrderBy,
                        config = defaultPagingConfig()
                    )
                )
                    // Merges two flows, one of them empty
                    // and the other the shop's promotions page flow.
                    .flattenMerge(2)
            }
        }.cachedIn(viewModelScope)

    // Lifecycle ---------------------------------------------------------------------------------

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun observeShopUpdates() {
        // The collector runs in viewModelScope, so it keeps running until the view model is
        // cleared, not just while the fragment is alive.
        viewModelScope.launch(AppDispatchers.main) {
            // Each shop emission replaces the whole filter. For example, with shop 5 filtered by
            // some overallType, a switch to shop 7 gives filterForShop(7), and that type is
            // dropped. A null shop gives a null shopId and so an empty list.
            observeCurrentShop(shopsInteractor).collectLatest { shop ->
                filterState.value = filterForShop(shop?.id)
            }
        }
    }

    /**
     * A one-shot suspending read. A failed load and a missing shop both come back as null, so
     * callers cannot tell them apart.
     */
    suspend fun fetchCurrentShop(): Shop? {
        return loadCurrentShop(shopsInteractor).getOrNull()
    }

    // Commands ----------------------------------------------------------------------------------

    fun applyFilter(filter: PromotionsFilter) {
        // Cancelling the earlier job stops a still-pending older filter from overwriting this
        // newer one.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            // copy keeps any other fields of the current filter. MutableStateFlow does not emit a
            // value equal to the current one, so applying the same filter again does not reload
            // pages.
            filterState.value = filterState.value.copy(
                shopId = filter.shopId,
                overallType = filter.overallType,
                promoOrderBy = filter.promoOrderBy
            )
        }
    }

    /**
     * The base version sets only shopId, and every other field keeps PromotionsFilter's defaults.
     * Overrides decide what a shop change resets the filter to.
     */
    open fun filterForShop(shopId: Int?): PromotionsFilter {
        return PromotionsFilter(shopId)
    }
}
