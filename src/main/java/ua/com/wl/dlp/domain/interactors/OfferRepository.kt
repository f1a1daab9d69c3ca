package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity
import ua.com.wl.dlp.domain.Result

/**
 * Offers: the pages of a shop's offers and single offers, cached in the database.
 */
interface OfferRepository {

    /** Offers of the shop [pointId] ([offersSource] SHOP), [pageSize] to a server page. */
    fun loadOffers(offersSource: OffersSource, pointId: Int, pageSize: Int, config: PagingConfig): Flow<PagingData<OfferEntity>>

    fun observeOffer(offerId: Int): Flow<OfferEntity>

    /** Loads the offer as the shop [shopId] sells it (any shop when null) and caches it. */
    suspend fun fetchOffer(offerId: Int, shopId: Int?): Result<OfferEntity>

    /** Collects the bonuses the consumer gets once for viewing the offer. */
    suspend fun fetchBonuses(offerId: Int): Result<OfferEntity>
}
