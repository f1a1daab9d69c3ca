package app.main.core.domain.util.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/** The open shops of [cityId] and [chainId] matching [query], in the order [orderBy] from [geoPosition]. */
fun shopsPagingFlow(
    shopsInteractor: ShopsInteractor,
    cityId: Int?,
    chainId: Int?,
    orderBy: String?,
    query: String?,
    geoPosition: String?,
    initialPage: Int,
    pagingConfig: PagingConfig
): Flow<PagingData<ShopInfo>> =
    shopsInteractor.shopsPagingData(cityId, chainId, orderBy, query, geoPosition, false, initialPage, pagingConfig)
