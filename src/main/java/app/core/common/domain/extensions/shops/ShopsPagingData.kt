package app.core.common.domain.extensions.shops

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.core.ext.defaultPagingConfig
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/** The order of the establishments' shops list: nearest first, then the newest. */
fun defaultFilter(): String = "distance,-id"

/**
 * The shops of [cityId] (every city when null) in the order [filter], paged from the first page.
 * No shop is marked a favourite here, so [favouritesOnly] narrows nothing.
 */
fun ShopsInteractor.getShopsPagingData(cityId: Int? = null, favouritesOnly: Boolean, filter: String): Flow<PagingData<ShopInfo>> =
    shopsPagingData(cityId, null, filter, null, null, false, 0, defaultPagingConfig())
