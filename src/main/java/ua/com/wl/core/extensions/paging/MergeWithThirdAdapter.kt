/*
 * Folds a LoadState with a further adapter's CombinedLoadStates using
 * PagingStateMapper.mergeLoadState.
 */
package ua.com.wl.core.extensions.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import app.paging.state.PagingStateMapper
import ua.com.wl.core.state.LoadState

internal class MergeWithThirdAdapter(
    private val thirdAdapter: PagingDataAdapter<*, *>
) : (LoadState, CombinedLoadStates) -> LoadState {

    /**
     * Because the output type matches the first parameter, this can follow another merge step.
     */
    override fun invoke(
        first: LoadState,
        second: CombinedLoadStates
    ): LoadState = PagingStateMapper.mergeLoadState(first, thirdAdapter, second)
}
