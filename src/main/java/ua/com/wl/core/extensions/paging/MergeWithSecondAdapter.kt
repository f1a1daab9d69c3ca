/*
 * Folds an existing LoadState with one more adapter's CombinedLoadStates through
 * PagingStateMapper.mergeLoadState.
 */
package ua.com.wl.core.extensions.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import app.paging.state.PagingStateMapper
import ua.com.wl.core.state.LoadState

internal class MergeWithSecondAdapter(
    private val secondAdapter: PagingDataAdapter<*, *>
) : (LoadState, CombinedLoadStates) -> LoadState {

    /**
     * The result has the same type as the first argument, so merge steps can be chained.
     */
    override fun invoke(
        first: LoadState,
        second: CombinedLoadStates
    ): LoadState = PagingStateMapper.mergeLoadState(first, secondAdapter, second)
}
