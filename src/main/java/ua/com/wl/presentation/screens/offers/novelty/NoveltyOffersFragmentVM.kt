package ua.com.wl.presentation.screens.offers.novelty

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.dlp.core.ext.defaultPagingConfig
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.OfferRepository
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.core.state.LoadState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.presentation.errors.CurrentShopException

class NoveltyOffersFragmentVM(
        application: Application,
        offersInteractor: OfferRepository,
        val cartInteractor: CartInteractor,
        private val shopsInteractor: ShopsInteractor
) : StatelessFragmentViewModel(application) {

    val shopState = MutableStateFlow<LoadState>(LoadState.IdleState)

    /**
     * flatMapLatest cancels the previous shop's paging stream when the preferred shop changes, so
     * pages from an old shop never reach the list. With no preferred shop, nothing new is emitted.
     * cachedIn keeps loaded pages in viewModelScope, so a collector that re-subscribes does not
     * reload them. One cache serves every shop, and a new shop's pages replace the old ones.
     */
    val offers: Flow<PagingData<OfferEntity>> = shopsInteractor.observeCurrentShop().flatMapLatest { shop ->
        if (shop == null) emptyFlow()
        else
            offersInteractor.loadOffers(
                    OffersSource.SHOP,
                    shop.id,
                    pageSize = defaultPagingConfig().pageSize, config = defaultPagingConfig(),
            )
    }.cachedIn(viewModelScope)

    suspend fun fetchShop(): ShopInfo? {
        val shop = shopsInteractor.fetchCurrentShop().get() ?: return null
        return shopsInteractor.fetchShop(shop.id).get()
    }

    // Runs the action for the current shop; fails with CurrentShopException when none is selected.
    suspend fun <T> fetchCurrentShop(
            action: suspend (Shop) -> Result<T>,
    ) {
        shopsInteractor.fetchCurrentShop().flatMap {
            if (it == null) {
                Result.Failure(CurrentShopException())
            } else {
                action(it)
            }
        }
    }
}
