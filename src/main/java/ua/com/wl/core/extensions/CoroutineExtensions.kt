package ua.com.wl.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.com.wl.core.extensions.coroutines.throttleFirst

/**
 * Runs [action] in [lifecycleScope] on a click, letting the first click through and dropping the
 * ones that follow within [debounceTime] ms. The listener goes away with the scope.
 */
fun View.throttleClicks(debounceTime: Long, lifecycleScope: CoroutineScope, action: suspend () -> Unit) {
    callbackFlow {
        setOnClickListener { trySend(Unit) }
        awaitClose { setOnClickListener(null) }
    }
        .throttleFirst(debounceTime)
        .onEach { action() }
        .launchIn(lifecycleScope)
}

fun Int.secondsToMillis(): Long = this * 1000L

@JvmName("secondsToMillisOf")
fun secondsToMillis(seconds: Int): Long = seconds.secondsToMillis()

/**
 * Launches [block] in the view's lifecycle scope once it is started.
 */
fun Fragment.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launchWhenStarted(block)
