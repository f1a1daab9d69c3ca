/*
 * Shop reads come as flows and paging sources, with a cityId variant of each and a query variant
 * of each paging source, all taking chainId and isPending. Single-shop reads and writes and two
 * chain paging sources sit beside them.
 */
package app.db.offer.cursor

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.data.db.entity.chain.ChainItem

/**
 * The shops table, each shop's pre-order (the pre_order_param_ columns of its row) and the chains
 * table. A null chainId matches every chain.
 */
interface PreOrderDao {
    fun observeShops(chainId: Int?, isPending: Boolean): Flow<List<ShopInfo>>

    fun observeCityShops(cityId: Int, chainId: Int?, isPending: Boolean): Flow<List<ShopInfo>>

    fun getShopsPaging(chainId: Int?, isPending: Boolean): PagingSource<Int, ShopInfo>

    fun searchShopsPaging(chainId: Int?, isPending: Boolean, query: String): PagingSource<Int, ShopInfo>

    fun getCityShopsPaging(cityId: Int, chainId: Int?, isPending: Boolean): PagingSource<Int, ShopInfo>

    fun searchCityShopsPaging(cityId: Int, chainId: Int?, isPending: Boolean, query: String): PagingSource<Int, ShopInfo>

    fun observeShop(shopId: Int): Flow<ShopInfo?>

    suspend fun getShopById(id: Int): ShopInfo?

    suspend fun findShopById(id: Int): ShopInfo?

    suspend fun saveShop(shop: ShopInfo)

    suspend fun resetForShop(shopId: Int)

    suspend fun deleteByShop(shopId: Int)

    /**
     * Unlike getShopById and findShopById, this returns a non-null ShopInfo.
     */
    suspend fun getByShop(shopId: Int): ShopInfo

    suspend fun update(shop: ShopInfo): Int

    fun getAllChainsPaging(): PagingSource<Int, ChainItem>

    /**
     * Takes no city argument, unlike the city shop queries.
     */
    fun getChainsByCityPaging(): PagingSource<Int, ChainItem>

    suspend fun getChain(chainId: Int): ChainItem?
}
