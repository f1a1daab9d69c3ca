/*
 * Turns Jetpack Paging load states into the app's own UI LoadState, so a screen can show one
 * loading, empty, error or idle state. toPagingUiState converts one CombinedLoadStates snapshot:
 * it checks for loading first, then for errors, then whether the adapter holds items.
 * combineStates merges two UI states by a fixed precedence. combineLoadStates and mergeLoadState
 * use it to fold two paging sources, or a previous result plus a new snapshot, into one state.
 * toPagingUiStateLiveData applies the conversion to every emission of an adapter's load-state
 * flow.
 */
package app.paging.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import ua.com.wl.core.state.LoadState
import app.utils.hasNoItems
import kotlin.coroutines.CoroutineContext
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import androidx.paging.LoadState as PagingLoadState

object PagingStateMapper {

    /**
     * Each adapter is paired with its own load states, so emptiness checks look at the right list.
     * When only one side has states, the other adapter is ignored, and with neither the result is
     * IdleState.
     */
    @JvmStatic
    fun combineLoadStates(
        adapterFirst: PagingDataAdapter<*, *>?,
        adapterSecond: PagingDataAdapter<*, *>?,
        loadStatesFirst: CombinedLoadStates?,
        loadStatesSecond: CombinedLoadStates?
    ): LoadState {
        return when {
            loadStatesFirst != null && loadStatesSecond != null -> combineStates(
                toPagingUiState(loadStatesFirst, adapterFirst),
                toPagingUiState(loadStatesSecond, adapterSecond)
            )
            loadStatesFirst != null && loadStatesSecond == null -> toPagingUiState(
                loadStatesFirst,
                adapterFirst
            )
            loadStatesFirst == null && loadStatesSecond != null -> toPagingUiState(
                loadStatesSecond,
                adapterSecond
            )
            else -> LoadState.IdleState
        }
    }

    /**
     * Folds a new paging snapshot into a state that was already computed. A null snapshot keeps
     * the current state instead of resetting it.
     */
    @JvmStatic
    fun mergeLoadState(
        currentLoadState: LoadState?,
        adapter: PagingDataAdapter<*, *>?,
        newLoadState: CombinedLoadStates?
    ): LoadState {
        return when {
            currentLoadState != null && newLoadState != null -> combineStates(
                currentLoadState,
                toPagingUiState(newLoadState, adapter)
            )
            currentLoadState != null && newLoadState == null -> currentLoadState
            currentLoadState == null && newLoadState != null -> toPagingUiState(
                newLoadState,
                adapter
            )
            else -> LoadState.IdleState
        }
    }

    /**
     * Combine two UI load states
     *
     * @param first the LoadState
     * @param second the LoadState
     * @return combined LoadState
     */
    @JvmStatic
    fun combineStates(first: LoadState, second: LoadState): LoadState {
        // LoadStateDone beats every other state and IdleState yields to anything. Between
        // ErrorState and EmptyState, an empty list shows the error while a non-empty one keeps the
        // EmptyState. The table gives the same result in either order, except that two errors keep
        // the first one.
        return when(first) {
            is LoadState.IdleState -> {
                when(second) {
                    is LoadState.IdleState -> LoadState.IdleState
                    is LoadState.EmptyState,
                    is LoadState.ErrorState,
                    is LoadState.LoadStateDone -> second
                }
            }
            is LoadState.LoadStateDone -> {
                // Two LoadStateDone values report end of pagination only if both do, so Done(true)
                // with Done(false) gives Done(false).
                when(second) {
                    is LoadState.IdleState,
                    is LoadState.EmptyState,
                    is LoadState.ErrorState -> first
                    is LoadState.LoadStateDone -> LoadState.LoadStateDone(
                        first.endOfPagination && second.endOfPagination)
                }
            }
            is LoadState.ErrorState -> {
                when(second) {
                    is LoadState.IdleState -> first
                    is LoadState.EmptyState -> if (second.isEmpty) first else second
                    is LoadState.ErrorState -> first
                    is LoadState.LoadStateDone -> second
                }
            }
            is LoadState.EmptyState -> {
                // Both flags are combined with AND, so Empty(true, true) with Empty(false, true)
                // gives Empty(false, true): the merged state is empty only when every source is.
                when(second) {
                    is LoadState.IdleState -> first
                    is LoadState.EmptyState -> LoadState.EmptyState(
                        first.isEmpty && second.isEmpty,
                        first.endOfPagination && second.endOfPagination
                    )
                    is LoadState.ErrorState -> if (first.isEmpty) second else first
                    is LoadState.LoadStateDone -> second
                }
            }
        }
    }

    /**
     * Convert paging [CombinedLoadStates] to [LoadState]
     *
     * @param pagingAdapter paging adapter
     * @return ui [LoadState]
     */
    @JvmStatic
    fun toPagingUiStateLiveData(pagingAdapter: PagingDataAdapter<*, *>, coroutineContext: CoroutineContext): LiveData<LoadState> =
        pagingAdapter.loadStateFlow
            .asLiveData(context = coroutineContext)
            .map { toPagingUiState(it, pagingAdapter) }

    /**
     * Convert paging [CombinedLoadStates] to [LoadState]
     *
     * @param loadState paging load states
     * @return ui [LoadState]
     */
    @JvmStatic
    fun toPagingUiState(loadState: CombinedLoadStates, adapter: PagingDataAdapter<*, *>?): LoadState {
        val loadRefresh = loadState.refresh
        val loadAppend = loadState.append
        val loadPrepend = loadState.prepend

        return when {
            // A refresh in progress maps to LoadStateDone with endOfPagination = true, and a load
            // at either end maps to endOfPagination = false. Loading is checked before errors, so
            // an error on one part is not reported while another part loads.
            loadRefresh is PagingLoadState.Loading -> LoadState.LoadStateDone(endOfPagination = true)
            loadRefresh is PagingLoadState.Loading || loadAppend is PagingLoadState.Loading ||
                    loadPrepend is PagingLoadState.Loading -> LoadState.LoadStateDone(endOfPagination = false)
            else -> {
                // Errors are taken in the order refresh, append, prepend, so a refresh error hides
                // an append error.
                val error = when {
                    loadRefresh is PagingLoadState.Error -> loadRefresh.error
                    loadAppend is PagingLoadState.Error -> loadAppend.error
                    loadPrepend is PagingLoadState.Error -> loadPrepend.error
                    else -> null
                }
                if (error != null) {
                    // NoElementsException counts as an empty result rather than a failure.
                    if (error is NoElementsException) {
                        LoadState.EmptyState(
                            isEmpty = true,
                            endOfPagination = true
                        )
                    } else {
                        LoadState.ErrorState(error)
                    }
                } else {
                    if (loadRefresh is PagingLoadState.NotLoading &&
                        loadAppend is PagingLoadState.NotLoading &&
                        loadPrepend is PagingLoadState.NotLoading
                    ) {
                        // isEmpty is true only when an adapter is given and holds no items, so a
                        // null adapter reports a non-empty list. endOfPagination comes from
                        // refresh or append, never from prepend.
                        LoadState.EmptyState(
                            isEmpty = adapter?.hasNoItems() == true,
                            endOfPagination = loadRefresh.endOfPaginationReached || loadAppend.endOfPaginationReached
                        )
                    } else {
                        LoadState.IdleState
                    }
                }
            }
        }
    }

}
