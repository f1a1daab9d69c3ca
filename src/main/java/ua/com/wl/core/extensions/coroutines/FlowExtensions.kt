package ua.com.wl.core.extensions.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Passes a value on only when more than [duration] ms have gone by since the last one passed.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.throttleFirst(duration: Long): Flow<T> =
    flow(ThrottleFirstBlock(this as Flow<Any>, duration)) as Flow<T>

/**
 * A LiveData that holds the latest value of this flow; a newer value cancels an older one still
 * being delivered.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Flow<T>.asLatestLiveData(context: CoroutineContext = EmptyCoroutineContext): LiveData<T> =
    liveData(context, block = AsLatestLiveDataBlock(this)) as LiveData<T>
