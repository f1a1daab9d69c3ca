/*
 * Adapts a page-numbered server list to Paging's PagingSource. It loads forward only: the next key
 * is set while items remain by the server's count, and there is never a previous key. An empty
 * first page becomes NoElementsException, so an empty list shows as an error, not as an empty
 * page.
 */
package ua.com.wl.dlp.domain.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import core.common.app.features.data.remote.models.PageResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

/**
 * Pages of a server list, numbered from 1, [pageSize] items each; an empty list gives
 * [NoElementsException].
 */
open class PageResponsePagingSource<T : Any>(
    private val pageSize: Int,
    private val loadPage: suspend (pageNumber: Int, countPerPage: Int) -> Result<PageResponse<T>?>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val pageNumber = params.key ?: 1
        return when (val result = loadPage(pageNumber, pageSize)) {
            is Result.Success -> {
                // A null response body reads as no items and a count of 0.
                val items = result.value?.items().orEmpty()
                // Only page 1 treats an empty result as an error; an empty later page just ends
                // the list.
                if (pageNumber == 1 && items.isEmpty()) LoadResult.Error(NoElementsException())
                else LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = (pageNumber + 1).takeIf { pageNumber * pageSize < (result.value?.count ?: 0) }
                )
            }
            is Result.Error -> LoadResult.Error(result.throwable)
            is Result.Failure -> LoadResult.Error(result.throwable)
        }
    }

    /**
     * Null makes each refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}
