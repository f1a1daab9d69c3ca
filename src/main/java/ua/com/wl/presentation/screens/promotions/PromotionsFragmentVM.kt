/*
 * Adds a LiveData of the current shop's stored info to the filter and paging it inherits from the
 * base promotions view model.
 */
package ua.com.wl.presentation.screens.promotions

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.dlp.core.ext.nullFlow
import app.common.core.domain.flows.helpers.observeCurrentShop
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo

/**
 * Promotions screen view model that also exposes info about the current shop.
 */
open class PromotionsFragmentVM(
    application: Application,
    shopsInteractor: ShopsInteractor,
    promotionsInteractor: PromotionsInteractor
) : AbsPromotionsFragmentVM(application, shopsInteractor, promotionsInteractor) {

    /**
     * flatMapLatest drops the previous shop's observeShop flow when the shop changes. When there
     * is no current shop, it emits null instead. asLiveData collects in viewModelScope's context
     * while the LiveData has observers.
     */
    val currentShopInfo: LiveData<ShopInfo?> =
        observeCurrentShop(shopsInteractor).flatMapLatest { shop ->
            if (shop == null) nullFlow()
            else shopsInteractor.observeShop(shop.id)
        }.asLiveData(viewModelScope.coroutineContext)
}
