/*
 * Serves shop and city data by combining ApiV2 network calls with the Room database behind
 * UployalDatabase. City calls are passed to an internal CitiesInteractorImpl, and current-shop
 * calls to a ShopChainInteractorImpl whose events go out through the EventsCenter. Shop responses
 * from the API are written to the database by ShopsAssistant, and screens read them back as Flows
 * from the shop DAO. Paged lists use a Pager whose RemoteMediator is given this interactor and the
 * PagingKeysDataStore, while its paging sources always come from the database.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.assistants.ShopsAssistant
import ua.com.wl.dlp.domain.interactors.internal.impl.CitiesInteractorImpl
import ua.com.wl.dlp.domain.interactors.internal.impl.ShopChainInteractorImpl
import app.db.offer.cursor.PreOrderDao
import app.core.main.data.local.db.model.entity.City
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import core.common.app.features.data.remote.ApiV2
import app.core.common.features.data.api.errors.ErrorMapper
import core.common.app.features.data.remote.models.PageResponse
import core.common.app.features.data.remote.models.shared.nested.items.ShopItemPayload
import core.common.app.features.data.remote.models.shops.ShopItemResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopResponse
import core.common.app.features.data.remote.models.shops.cities.CityResponse
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import app.core.base.domain.events.models.consumer.ShopEvent
import core.common.app.features.domain.interactors.shops.CurrentShopQueries
import core.common.app.features.domain.interactors.shops.ShopQueries
import core.common.app.features.domain.paging.remote.shops.ShopsRemoteMediator

/**
 * The opt-in is required because a Pager built with a RemoteMediator uses the experimental Paging
 * API.
 */
@OptIn(ExperimentalPagingApi::class)
internal class ShopsInteractorImpl(
    errorsMapper: ErrorMapper,
    eventsCenter: EventsCenter<in ShopEvent>,
    private val apiV2: ApiV2,
    private val database: UployalDatabase,
    private val pagingKeysDataStore: PagingKeysDataStore
) : UseCase(errorsMapper),
    ShopsInteractor,
    ShopQueries,
    CurrentShopQueries {
    /**
     * Built with the same database and paging-keys store as this class, so city data is written to
     * the database that the shop queries here read.
     */
    private val citiesInteractor = CitiesInteractorImpl(
        errorsMapper = errorsMapper,
        apiV2 = apiV2,
        database = database,
        pagingKeysDataStore = pagingKeysDataStore
    )

    /**
     * Each event this interactor emits is handed to eventsCenter.publish, so current-shop changes
     * reach EventsCenter subscribers without this class publishing anything itself.
     */
    private val shopChainInteractor = ShopChainInteractorImpl(
        errorsMapper = errorsMapper,
        database = database,
        eventsConsumer = { event ->
            eventsCenter.publish(event)
        }
    )
    private val shopsAssistant = ShopsAssistant(database)

    /**
     * The getter calls database.shopDao() on every access instead of keeping one instance in a
     * field.
     */
    val shopDao: PreOrderDao
        get() = database.shopDao()

    override fun observeCurrentCity(): Flow<City?> =
        citiesInteractor.observeCurrentCity()

    override suspend fun fetchCitiesPage(pageNumber: Int, countPerPage: Int): Result<PageResponse<CityResponse>> =
        citiesInteractor.fetchCitiesPage(pageNumber, countPerPage)

    /**
     * Reads the city table directly through the cities interactor's DAO, so no network request is
     * made here.
     */
    override fun observeCities(): Flow<List<City>> =
        citiesInteractor.cityDao.observeCities()

    override suspend fun loadShops(
        cityId: Int?,
        chainId: Int?,
        isPending: Boolean,
        pageNumber: Int,
        countPerPage: Int,
        orderBy: String?,
        query: String?,
        geoPosition: String?
    ): Result<PageResponse<ShopItemResponse<ShopItemPayload>>?> {
        // The current shop is looked up before the request with default flags. Its result is used
        // only when the response reports exactly one shop.
        val currentShop = fetchCurrentShop()
        return execute {
            apiV2.getShops(
                cityId = cityId,
                chainId = chainId,
                isPending = isPending,
                pageNumber = pageNumber,
                countPerPage = countPerPage,
                orderBy = orderBy,
                query = query,
                geoPosition = geoPosition
            )
        }.map { response ->
            response?.body()
        }.doOnSuccess { response ->
            response ?: return@doOnSuccess
            // A missing body has already become null in map and returned early, so nothing is
            // stored. Otherwise the page is saved together with the search query that produced it.
            shopsAssistant.processShopsResponse(response, query)
            response.count?.also { totalCount ->
                if (totalCount == 1) {
                    // With count == 1, the shop that was current before the request is selected
                    // again. If that lookup failed or there was no current shop, getOrNull gives
                    // null and selectShop receives null.
                    selectShop(currentShop.getOrNull()?.id)
                }
            }
        }
    }

    override fun observeShops(
        cityId: Int?,
        chainId: Int?,
        isPending: Boolean
    ): Flow<List<ShopInfo>> = if (cityId == null) {
        shopDao.observeShops(chainId, isPending)
    } else {
        shopDao.observeCityShops(
            cityId = cityId,
            chainId = chainId,
            isPending = isPending
        )
    }

    override suspend fun fetchCities(): Result<List<City>> =
        citiesInteractor.fetchCities()

    /**
     * Paging calls pagingSourceFactory again each time the source is invalidated. The factory
     * chooses one of four DAO queries from whether cityId and query are null. For example, cityId
     * = 5 and query = "cafe" lead to searchCityShopsPaging(5, chainId, isPending, "cafe"), while
     * cityId = null and query = null lead to getShopsPaging(chainId, isPending).
     */
    override fun shopsPagingData(
        cityId: Int?,
        chainId: Int?,
        orderBy: String?,
        query: String?,
        geoPosition: String?,
        isPending: Boolean,
        initialPage: Int,
        pagingConfig: PagingConfig
    ): Flow<PagingData<ShopInfo>> = Pager(
        config = pagingConfig,
        initialKey = initialPage,
        remoteMediator = ShopsRemoteMediator(
            initialPage = initialPage,
            cityId = cityId,
            chainId = chainId,
            orderBy = orderBy,
            query = query,
            geoPosition = geoPosition,
            isPending = isPending,
            shopsInteractor = this,
            pagingKeysDataStore = pagingKeysDataStore
        ),
        pagingSourceFactory = {
            if (cityId == null) {
                query?.let {
                    shopDao.searchShopsPaging(chainId, isPending, it)
                } ?: shopDao.getShopsPaging(chainId, isPending)
            } else {
                query?.let {
                    shopDao.searchCityShopsPaging(cityId, chainId, isPending, it)
                } ?: shopDao.getCityShopsPaging(cityId, chainId, isPending)
            }
        }
    ).flow

    /**
     * Follows the same pattern as loadShops: a null body skips storage, and any other body is
     * saved through ShopsAssistant.
     */
    override suspend fun loadShop(shopId: Int): Result<ShopResponse?> = execute {
        apiV2.getShop(shopId)
    }.map { response ->
        response?.body()
    }.doOnSuccess { response ->
        response ?: return@doOnSuccess
        shopsAssistant.processShopResponse(response)
    }

    override fun observeShop(shopId: Int): Flow<ShopInfo?> = shopDao.observeShop(shopId)

    /**
     * Neither step calls the API. The read uses getShopById and the fallback step wraps
     * findShopById in runRemote, so both steps read from the shop DAO by the same id.
     */
    override suspend fun fetchShop(shopId: Int): Result<ShopInfo> = executeOnDatabase(database) {
        safeCall {
            executeWithFallback(
                readDatabase = { shopDao.getShopById(shopId) },
                remote = {
                    runRemote {
                        shopDao.findShopById(shopId)
                    }
                }
            )
        }
    }

    /**
     * The fallback step here is a write: saveShop runs inside runInDatabase after a getShopById
     * read of the same id.
     */
    suspend fun updateShop(shop: ShopInfo) = executeOnDatabase(database) {
        safeCall {
            executeWithFallback(
                readDatabase = {
                    shopDao.getShopById(shop.id)
                },
                remote = {
                    runInDatabase {
                        shopDao.saveShop(shop)
                    }
                }
            )
        }
    }.flatMap {
        // The shop is then read back by id inside a Room transaction, so the returned value is the
        // stored row and not the argument that was passed in.
        database.withTransaction {
            runLocal {
                shopDao.findShopById(shop.id)
            }
        }
    }

    override suspend fun fetchNativeCity(): Result<City?> =
        citiesInteractor.fetchNativeCity()

    override fun observeCurrentShop(
        updateRecentlyVisited: Boolean,
        updateShopChain: Boolean
    ): Flow<Shop?> = shopChainInteractor.observeCurrentShop(updateRecentlyVisited, updateShopChain)

    override suspend fun fetchCurrentShop(
        updateRecentlyVisited: Boolean,
        updateShopChain: Boolean
    ): Result<Shop?> =
        shopChainInteractor.fetchCurrentShop(updateRecentlyVisited, updateShopChain)

    /**
     * Selection and its recently-visited and shop-chain updates are handled by the shop chain
     * interactor. loadShops calls this with the default flags.
     */
    override suspend fun selectShop(
        shopId: Int?,
        updateRecentlyVisited: Boolean,
        updateShopChain: Boolean
    ): Result<Unit> = shopChainInteractor.selectShop(
        shopId = shopId,
        updateRecentlyVisited = updateRecentlyVisited,
        updateShopChain = updateShopChain
    )
}
