package ua.com.wl.dlp.domain.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import core.common.app.features.data.remote.models.PageResponse
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result

/**
 * Loads the server pages of a cached list as it scrolls: a refresh loads page [initialPage] + 1
 * (the app counts pages from 0, the server from 1), an append the next page kept under [key]. A
 * page holds [pageSize] items, by default the paging config's page size.
 */
@OptIn(ExperimentalPagingApi::class)
abstract class PagesRemoteMediator<T : Any>(
    private val key: String,
    private val initialPage: Int,
    private val pagingKeysDataStore: PagingKeysDataStore,
    private val pageSize: Int? = null
) : RemoteMediator<Int, T>() {

    /** Loads the page and caches its items. */
    abstract suspend fun loadPage(pageNumber: Int, countPerPage: Int): Result<PageResponse<*>?>

    override suspend fun load(loadType: LoadType, state: PagingState<Int, T>): MediatorResult {
        val pageNumber = when (loadType) {
            LoadType.REFRESH -> initialPage + 1
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> pagingKeysDataStore.nextPage(key)
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        val countPerPage = pageSize ?: state.config.pageSize
        return when (val result = loadPage(pageNumber, countPerPage)) {
            is Result.Success -> {
                val nextPage = (pageNumber + 1).takeIf { pageNumber * countPerPage < (result.value?.count ?: 0) }
                pagingKeysDataStore.saveNextPage(key, nextPage)
                MediatorResult.Success(endOfPaginationReached = nextPage == null)
            }
            is Result.Error -> MediatorResult.Error(result.throwable)
            is Result.Failure -> MediatorResult.Error(result.throwable)
        }
    }
}
