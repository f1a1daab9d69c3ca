/*
 * Serves a shop's offers from the local database and uses the server to fill it. The Pager reads
 * OfferDao's paging source, while a PagesRemoteMediator fetches pages from OffersApi and has
 * OffersAssistant write them to the offers table. Single offers, fetched directly or returned by
 * bonus collection, go through the same assistant. observeOffer and the paged list therefore pick
 * them up once they are written.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.core.common.features.data.api.errors.ErrorMapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ua.com.wl.dlp.data.api.OffersApi
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.OfferRepository
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersAssistant
import ua.com.wl.dlp.domain.paging.PagesRemoteMediator

@Singleton
class OfferRepositoryImpl @Inject constructor(
    errorsMapper: ErrorMapper,
    private val offersApi: OffersApi,
    private val database: UployalDatabase,
    private val pagingKeysDataStore: PagingKeysDataStore
) : UseCase(errorsMapper), OfferRepository {

    /**
     * Writes to the same database the DAO reads from.
     */
    private val offersAssistant = OffersAssistant(database)

    /** The pages are cached; the first one replaces the offers of the shop listed before. */
    @OptIn(ExperimentalPagingApi::class)
    override fun loadOffers(
        offersSource: OffersSource,
        pointId: Int,
        pageSize: Int,
        config: PagingConfig
    ): Flow<PagingData<OfferEntity>> = Pager(
        config,
        remoteMediator = object : PagesRemoteMediator<OfferEntity>("offers", 0, pagingKeysDataStore, pageSize) {
            // The mediator supplies pageNumber (1 on refresh, since the initial page is 0) and
            // countPerPage (pageSize). It sets the next page from the count the response returns.
            override suspend fun loadPage(pageNumber: Int, countPerPage: Int) = execute {
                // pageNumber == 1 is exactly the refresh load, so appended pages never clear the
                // table.
                offersApi.getOffers(pointId, pageNumber, countPerPage)
                    .also { offersAssistant.saveOffers(it.items(), pointId, clear = pageNumber == 1) }
            }
        },
        pagingSourceFactory = { database.offerDao().getOffersPaging() }
    ).flow

    /**
     * Emits nothing until the offer is cached, for example by fetchOffer.
     */
    override fun observeOffer(offerId: Int): Flow<OfferEntity> = database.offerDao().observeOffer(offerId).filterNotNull()

    override suspend fun fetchOffer(offerId: Int, shopId: Int?): Result<OfferEntity> = execute {
        // shopId matters only for an offer not yet cached: its pre-order counters are read from
        // that shop's cart.
        offersApi.getOffer(offerId, shopId).also { offersAssistant.saveOffers(listOf(it), shopId, clear = false) }
    }

    override suspend fun fetchBonuses(offerId: Int): Result<OfferEntity> = execute {
        // With no shop id, a newly inserted offer matches no cart row, because SQL's = never
        // matches NULL, so its counters start at 0. An offer already cached keeps its counters.
        offersApi.collectBonuses(offerId).also { offersAssistant.saveOffers(listOf(it), null, clear = false) }
    }
}
