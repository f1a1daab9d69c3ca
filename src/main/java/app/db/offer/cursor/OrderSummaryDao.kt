package app.db.offer.cursor

import app.main.base.data.local.db.entities.cart.OrderSummaryStats
import core.app.shared.modules.data.local.model.cart.CartStatus
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

interface OrderSummaryDao {
    /**
     * Unlike the other methods, this returns directly instead of suspending.
     */
    fun getSummary(shopId: Int, offerId: Int): OrderSummaryStats?

    suspend fun getOrdersByShop(shopId: Int): List<OfferEntity>

    suspend fun deleteByShop(shopId: Int): Int

    /**
     * weight is nullable, so null may be passed.
     */
    suspend fun decrementCounter(shopId: Int, offerId: Int, weight: Float?): Int

    suspend fun incrementCounter(shopId: Int, offerId: Int, weight: Float?): Long

    fun observeCartStatus(shopId: Int?): Flow<CartStatus?>
}
