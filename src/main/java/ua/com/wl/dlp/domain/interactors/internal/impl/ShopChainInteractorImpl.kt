package ua.com.wl.dlp.domain.interactors.internal.impl

import app.core.base.domain.events.models.consumer.ShopEvent
import app.core.common.features.data.api.errors.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase

/**
 * The current shop: the cached shop marked current. Selecting another one tells [eventsConsumer].
 * No visit history or chain choice is kept, so the update flags change nothing here.
 */
class ShopChainInteractorImpl(
    errorsMapper: ErrorMapper,
    private val database: UployalDatabase,
    private val eventsConsumer: (ShopEvent) -> Unit
) : UseCase(errorsMapper) {

    private val shopDao get() = database.shopDao()

    fun observeCurrentShop(updateRecentlyVisited: Boolean, updateShopChain: Boolean): Flow<Shop?> =
        shopDao.observeShops(null, false)
            .map { shops -> shops.firstOrNull { it.isCurrent }?.let { Shop(it.id, it.chain?.id) } }
            .distinctUntilChangedBy { it?.id }

    suspend fun fetchCurrentShop(updateRecentlyVisited: Boolean, updateShopChain: Boolean): Result<Shop?> =
        safeCall { observeCurrentShop(updateRecentlyVisited, updateShopChain).first() }

    /** An id of no cached shop is an error. */
    suspend fun selectShop(shopId: Int?, updateRecentlyVisited: Boolean, updateShopChain: Boolean): Result<Unit> =
        transaction(database) {
            safeCall {
                val shops = shopDao.observeShops(null, false).first()
                if (shopId != null && shops.none { it.id == shopId }) throw NoSuchElementException("No shop $shopId")
                val changed: List<ShopInfo> = shops.filter { it.isCurrent != (it.id == shopId) }
                changed.forEach { shopDao.update(it.apply { isCurrent = id == shopId }) }
                changed.isNotEmpty()
            }
        }.map { changed -> if (changed) eventsConsumer(ShopEvent.CurrentShopChanged) }
}
