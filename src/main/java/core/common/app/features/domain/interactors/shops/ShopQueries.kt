package core.common.app.features.domain.interactors.shops

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import core.common.app.features.data.remote.models.PageResponse
import core.common.app.features.data.remote.models.shared.nested.items.ShopItemPayload
import core.common.app.features.data.remote.models.shops.ShopItemResponse
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.shop.ShopResponse
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.domain.Result

/**
 * The shops: pages loaded from the server and cached, and the cached shops.
 */
interface ShopQueries {

    suspend fun loadShops(
        cityId: Int?,
        chainId: Int?,
        isPending: Boolean,
        pageNumber: Int,
        countPerPage: Int,
        orderBy: String?,
        query: String?,
        geoPosition: String?
    ): Result<PageResponse<ShopItemResponse<ShopItemPayload>>?>

    fun observeShops(cityId: Int?, chainId: Int?, isPending: Boolean): Flow<List<ShopInfo>>

    /** Cached shops, the next pages loaded as the list scrolls; [initialPage] counts from 0. */
    fun shopsPagingData(
        cityId: Int?,
        chainId: Int?,
        orderBy: String?,
        query: String?,
        geoPosition: String?,
        isPending: Boolean,
        initialPage: Int,
        pagingConfig: PagingConfig
    ): Flow<PagingData<ShopInfo>>

    /** Loads a shop's details and caches them. */
    suspend fun loadShop(shopId: Int): Result<ShopResponse?>

    fun observeShop(shopId: Int): Flow<ShopInfo?>

    /** The cached shop; an unknown one is an error. */
    suspend fun fetchShop(shopId: Int): Result<ShopInfo>
}
