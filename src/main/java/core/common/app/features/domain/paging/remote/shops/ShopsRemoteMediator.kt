package core.common.app.features.domain.paging.remote.shops

import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.paging.PagesRemoteMediator

/**
 * Loads the pages of the shops list into the shops table.
 */
class ShopsRemoteMediator(
    initialPage: Int,
    private val cityId: Int?,
    private val chainId: Int?,
    private val orderBy: String?,
    private val query: String?,
    private val geoPosition: String?,
    private val isPending: Boolean,
    private val shopsInteractor: ShopsInteractor,
    pagingKeysDataStore: PagingKeysDataStore
) : PagesRemoteMediator<ShopInfo>("shops", initialPage, pagingKeysDataStore) {

    override suspend fun loadPage(pageNumber: Int, countPerPage: Int) =
        shopsInteractor.loadShops(cityId, chainId, isPending, pageNumber, countPerPage, orderBy, query, geoPosition)
}
