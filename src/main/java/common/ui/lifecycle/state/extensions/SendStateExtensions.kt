package common.ui.lifecycle.state.extensions

import app.ui.presentation.state.OfferState
import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<OfferState<T>>.setEmptyState() {
    value = OfferState.Empty
}

fun <T> MutableStateFlow<OfferState<T>>.setSuccessState() {
    value = OfferState.Success
}

fun <T> MutableStateFlow<OfferState<T>>.setErrorState(error: Throwable? = null) {
    value = OfferState.Error(error)
}
