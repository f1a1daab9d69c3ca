package ua.com.wl.core.extensions.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.PagingDataAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import ua.com.wl.core.state.LoadState

/**
 * One UI state for four lists: their load states merged in order. It runs while observed, without
 * [context]'s job, so it outlives the view whose scope gave the context when the view is kept.
 */
fun PagingDataAdapter<*, *>.toMergedPagingUiState(
    second: PagingDataAdapter<*, *>,
    third: PagingDataAdapter<*, *>,
    fourth: PagingDataAdapter<*, *>,
    context: CoroutineContext
): LiveData<LoadState> =
    loadStateFlow
        .combine(second.loadStateFlow, CombineWithFirstAdapter(this, second))
        .combine(third.loadStateFlow, MergeWithSecondAdapter(third))
        .combine(fourth.loadStateFlow, MergeWithThirdAdapter(fourth))
        .asLiveData(context.minusKey(Job))
