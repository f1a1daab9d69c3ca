package ua.com.wl.core.extensions.paging

import androidx.paging.LoadStates
import androidx.paging.PagingDataAdapter
import app.paging.state.PagingStateMapper
import ua.com.wl.core.state.LoadState

internal class MergeWithSecondAdapter(
    private val secondAdapter: PagingDataAdapter<*, *>
) : (LoadState, LoadStates) -> LoadState {

    /**
     * Takes an already combined LoadState first, so it can follow a combine step.
     */
    override fun invoke(
        first: LoadState,
        second: LoadStates
    ): LoadState = PagingStateMapper.mergeLoadState(first, secondAdapter, second)
}
