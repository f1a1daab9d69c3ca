package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import core.common.app.features.data.remote.models.PageResponse
import core.common.app.features.data.remote.models.shared.nested.items.ShopItemPayload
import core.common.app.features.data.remote.models.shops.ShopItemResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entity.chain.ChainItem
import ua.com.wl.dlp.domain.interactors.internal.assistants.ToShopLambda

/**
 * Caches the shops the server sends, each merged into its stored row (ToShopLambda).
 */
class ShopsAssistant(private val database: UployalDatabase) {

    private val shopDao get() = database.shopDao()

    /** Caches a page of shops with what the list adds to each; [query] is not kept (no column). */
    suspend fun processShopsResponse(page: PageResponse<ShopItemResponse<ShopItemPayload>>, query: String?) =
        database.withTransaction { page.items().forEach { save(it, it.payload) } }

    suspend fun processShopResponse(response: ShopResponse) = save(response, null)

    /** The stored shop keeps its place in the lists and whether it is the current one. */
    private suspend fun save(response: ShopResponse, payload: ShopItemPayload?) {
        val stored = shopDao.getShopById(response.id)
        val merged = ToShopLambda(response)(stored)
        val shop = payload?.let { merged.copy(isPending = it.isPending, distance = it.distance) } ?: merged
        shop.bookingParams = merged.bookingParams
        shop.preOrderParams = merged.preOrderParams
        shop.chain = payload?.chainId?.let { ChainItem(it, null, null, null, null, null, null) } ?: merged.chain
        shop.cityId = payload?.cityId
        shop.isCurrent = stored?.isCurrent == true
        shop.indexInResponse = stored?.indexInResponse ?: database.nextIndex("shops")
        shopDao.saveShop(shop)
    }
}
