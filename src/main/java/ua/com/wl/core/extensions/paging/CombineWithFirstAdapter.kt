/*
 * Wraps two paging adapters as a two-argument function that passes them, with two
 * CombinedLoadStates, to PagingStateMapper.combineLoadStates and returns the resulting LoadState.
 */
package ua.com.wl.core.extensions.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import app.paging.state.PagingStateMapper
import ua.com.wl.core.state.LoadState

internal class CombineWithFirstAdapter(
    private val adapter: PagingDataAdapter<*, *>,
    private val firstAdapter: PagingDataAdapter<*, *>
) : (CombinedLoadStates, CombinedLoadStates) -> LoadState {

    /**
     * The adapters go in the same order as the states, adapter then firstAdapter.
     */
    override fun invoke(first: CombinedLoadStates, second: CombinedLoadStates): LoadState =
        PagingStateMapper.combineLoadStates(adapter, firstAdapter, first, second)
}
