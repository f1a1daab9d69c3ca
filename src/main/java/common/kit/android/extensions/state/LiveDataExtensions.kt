/*
 * Read and write helpers for LiveData.
 */
package common.kit.android.extensions.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Throws IllegalStateException while the value is null.
 */
fun <T> LiveData<T>.requireValue(): T = checkNotNull(value) { "LiveData holds no value" }

fun <T> MutableLiveData<T>.update(value: T) {
    // Uses setValue, so it must be called on the main thread.
    this.value = value
}
