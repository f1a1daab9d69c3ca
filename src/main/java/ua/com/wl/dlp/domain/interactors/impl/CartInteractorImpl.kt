/*
 * Keeps a shop's cart state observable while counter changes and cart deletion run against the
 * local database. One shared flow with replay 1 holds the latest status for whichever shop last
 * called emitCartStatus. Each such call cancels the previous database observation and starts a new
 * one, so every collector sees the most recently requested shop. The increment and decrement paths
 * wrap their steps in a database transaction, then republish the status for the same shop.
 */
package ua.com.wl.dlp.domain.interactors.impl

import core.app.shared.modules.data.local.model.cart.CartStatus
import app.core.common.features.data.api.errors.ErrorMapper
import ua.com.wl.dlp.domain.interactors.CartInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase

class CartInteractorImpl(
    errorsMapper: ErrorMapper,
    val database: UployalDatabase
) : UseCase(errorsMapper), CartInteractor {
    private val cartDao get() = database.cartDao()
    private val preOrderDao get() = database.preOrderDao()
    private var cartStatusJob: Job? = null
    /**
     * Replay 1 hands a new collector the last status at once. With DROP_OLDEST an emit never
     * suspends, so a slow collector only loses older statuses.
     */
    private val cartStatusFlow = MutableSharedFlow<CartStatus?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * SupervisorJob keeps one failed observation from cancelling the scope, so later
     * emitCartStatus calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Both hooks call emitCartStatus, so starting a collection restarts observation for this
     * shopId and replaces any other shop's observation.
     */
    override fun cartFlow(shopId: Int): Flow<CartStatus?> = cartStatusFlow
        .onSubscription {
            emitCartStatus(shopId)
        }
        .onStart {
            emitCartStatus(shopId)
        }

    override suspend fun incPreOrderCounter(shopId: Int, offerId: Int, offerWeight: Float?): Result<Unit> = transaction(
        database
    ) {
        safeCall {
            // The steps are given in this order: reset the shop's pre-order first, then the offer
            // counter, then the cart row.
            runInOrder(
                { preOrderDao.resetForShop(shopId) },
                { database.offerDao().incrementCounter(offerId) },
                {
                    execute {
                        cartDao.incrementCounter(shopId, offerId, offerWeight)
                    }
                }
            )
        }
    }
        .onSuccess {
            emitCartStatus(shopId)
        }

    override suspend fun decPreOrderCounter(shopId: Int, offerId: Int, offerWeight: Float?): Result<Unit> = transaction(
        database
    ) {
        safeCall {
            runInOrder(
                { preOrderDao.resetForShop(shopId) },
                { database.offerDao().decrementCounter(offerId) },
                {
                    execute {
                        cartDao.decrementCounter(shopId, offerId, offerWeight)
                    }
                }
            )
        }
    }
        .onSuccess {
            emitCartStatus(shopId)
        }
        .onError {
            emitCartStatus(shopId)
        }

    override suspend fun deleteCart(shopId: Int): Result<Unit> = DeleteCartTransaction(this).run(shopId)

    // Cancels the previous publication and publishes the cart state for the given shop anew.
    fun emitCartStatus(shopId: Int?) {
        cartStatusJob?.cancel()
        cartStatusJob = scope.launch {
            cartStatusFlow.emitAll(cartDao.observeCartStatus(shopId))
        }
    }
}

// The cart steps (DeleteCart*) reach the DAOs under these names.
internal fun CartInteractorImpl.getCartDao() = database.cartDao()

internal fun CartInteractorImpl.getPreOrderDao() = database.preOrderDao()
