package ua.com.wl.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The dispatchers the app runs its coroutines on: the UI thread, blocking I/O (network, database)
 * and CPU-bound background work.
 */
object AppDispatchers {
    val main: MainCoroutineDispatcher get() = Dispatchers.Main
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val background: CoroutineDispatcher get() = Dispatchers.Default
}
