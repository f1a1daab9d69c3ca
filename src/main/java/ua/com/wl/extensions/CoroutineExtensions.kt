package ua.com.wl.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The coroutine scope of the fragment's view: cancelled when the view is destroyed.
 */
val Fragment.fragmentScope: CoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

/**
 * Reloads the list and suspends until the reload has finished.
 */
suspend fun PagingDataAdapter<*, *>.refreshAndWait() {
    refresh()
    loadStateFlow.map { it.refresh }
        .dropWhile { it !is LoadState.Loading }
        .first { it !is LoadState.Loading }
}
