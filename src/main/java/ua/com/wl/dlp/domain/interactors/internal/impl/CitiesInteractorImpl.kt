package ua.com.wl.dlp.domain.interactors.internal.impl

import app.core.common.features.data.api.errors.ErrorMapper
import app.core.main.data.local.db.model.entity.City
import core.common.app.features.data.remote.ApiV2
import core.common.app.features.data.remote.models.PageResponse
import core.common.app.features.data.remote.models.shops.cities.CityResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.impl.assistants.write

/**
 * The cities: loaded from the server and cached; the consumer's own ("native") city is the
 * current one. The cities come in one page, so no page keys are kept.
 */
class CitiesInteractorImpl(
    errorsMapper: ErrorMapper,
    private val apiV2: ApiV2,
    private val database: UployalDatabase,
    pagingKeysDataStore: PagingKeysDataStore
) : UseCase(errorsMapper) {

    val cityDao get() = database.cityDao()

    /** With no cities cached yet, they are fetched and cached first, so the consumer's own city comes. */
    fun observeCurrentCity(): Flow<City?> = cityDao.observeCities()
        .onStart { if (cityDao.observeCities().first().isEmpty()) fetchCities() }
        .map { cities -> cities.firstOrNull { it.isNative } }

    suspend fun fetchCitiesPage(pageNumber: Int, countPerPage: Int): Result<PageResponse<CityResponse>> =
        execute { apiV2.getCities(pageNumber, countPerPage) }.map { it.body() ?: PageResponse() }

    /** Every city (a count per page of 0), cached in place of the ones cached before. */
    suspend fun fetchCities(): Result<List<City>> = fetchCitiesPage(1, 0)
        .map { page -> page.items().map { City(it.id, it.name, it.isNative == true) } }
        .onSuccess { cities ->
            database.write {
                execSQL("DELETE FROM cities")
                cities.forEach { execSQL("INSERT INTO cities (id, name, is_native) VALUES (?, ?, ?)", arrayOf(it.id, it.name, it.isNative)) }
            }
        }

    suspend fun fetchNativeCity(): Result<City?> = fetchCities().map { cities -> cities.firstOrNull { it.isNative } }
}
