/*
 * Wraps two paging adapters as a two-argument function that passes both adapters and two
 * CombinedLoadStates to PagingStateMapper.combineLoadStates, returning one LoadState.
 */
package ua.com.wl.core.extensions.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import app.paging.state.PagingStateMapper
import ua.com.wl.core.state.LoadState

internal class CombineWithPagingAdapter(
    private val adapter: PagingDataAdapter<*, *>,
    private val pagingAdapter: PagingDataAdapter<*, *>
) : (CombinedLoadStates, CombinedLoadStates) -> LoadState {

    /**
     * Argument order is kept: adapter before pagingAdapter, first before second.
     */
    override fun invoke(first: CombinedLoadStates, second: CombinedLoadStates): LoadState =
        PagingStateMapper.combineLoadStates(adapter, pagingAdapter, first, second)
}
