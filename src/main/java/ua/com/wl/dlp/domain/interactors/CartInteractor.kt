package ua.com.wl.dlp.domain.interactors

import core.app.shared.modules.data.local.model.cart.CartStatus
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.domain.Result

/**
 * The pre-order cart of each shop: units of offers added and removed one at a time.
 */
interface CartInteractor {

    fun cartFlow(shopId: Int): Flow<CartStatus?>

    suspend fun incPreOrderCounter(shopId: Int, offerId: Int, offerWeight: Float?): Result<Unit>

    suspend fun decPreOrderCounter(shopId: Int, offerId: Int, offerWeight: Float?): Result<Unit>

    /** Empties the shop's cart and clears its pre-order. */
    suspend fun deleteCart(shopId: Int): Result<Unit>
}
