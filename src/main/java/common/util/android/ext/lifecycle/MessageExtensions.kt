package common.util.android.ext.lifecycle

import androidx.lifecycle.MutableLiveData

/** Messages to a screen: true / false show and hide its progress, other values are events or errors. */
fun MutableLiveData<Any>.resetMessages() {
    value = null
}

fun MutableLiveData<Any>.showLoading() {
    value = true
}

fun MutableLiveData<Any>.hideLoading() {
    value = false
}

fun MutableLiveData<Any>.postEvent(event: Any) {
    value = event
}

fun MutableLiveData<Any>.postError(error: Throwable) {
    value = error
}
