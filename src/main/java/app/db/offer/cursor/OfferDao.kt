package app.db.offer.cursor

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

/**
 * The offers table. Its pre-order counters follow the cart: one unit more or less per call, never
 * below zero.
 */
interface OfferDao {
    suspend fun incrementCounter(offerId: Int)

    suspend fun decrementCounter(offerId: Int)

    fun getOffersPaging(): PagingSource<Int, OfferEntity>

    fun observeOffer(offerId: Int): Flow<OfferEntity?>
}
