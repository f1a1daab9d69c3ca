package ua.com.wl.dlp.domain.interactors

import app.core.main.data.local.db.model.entity.City
import core.common.app.features.data.remote.models.PageResponse
import core.common.app.features.data.remote.models.shops.cities.CityResponse
import core.common.app.features.domain.interactors.shops.CurrentShopQueries
import core.common.app.features.domain.interactors.shops.ShopQueries
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.domain.Result

/**
 * Shops, the current shop and cities: cached in the database, loaded from the server.
 */
interface ShopsInteractor : ShopQueries, CurrentShopQueries {

    /** The consumer's own city. */
    fun observeCurrentCity(): Flow<City?>

    suspend fun fetchCitiesPage(pageNumber: Int, countPerPage: Int): Result<PageResponse<CityResponse>>

    fun observeCities(): Flow<List<City>>

    /** Loads every city and caches it. */
    suspend fun fetchCities(): Result<List<City>>

    suspend fun fetchNativeCity(): Result<City?>
}
