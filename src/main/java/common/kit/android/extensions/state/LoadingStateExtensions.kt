/*
 * Moves a screen's LiveData state to loading, empty, success or error, each call replacing the
 * current value on the main thread.
 */
package common.kit.android.extensions.state

import androidx.lifecycle.MutableLiveData
import app.ui.presentation.state.OfferState
import lib.app.core.ui.events.screens.auth.SignInEvent

/**
 * A first load, not a refresh: progress is shown and content hidden.
 */
fun <T> MutableLiveData<OfferState<T>>.toLoading() = update(OfferState.Loading(false))

/**
 * Idle maps to Empty, whose isEmpty flag is set.
 */
fun <T> MutableLiveData<OfferState<T>>.toIdle() = update(OfferState.Empty)

fun <T> MutableLiveData<OfferState<T>>.toReady() = update(OfferState.Success)

/** The server refused ([event]): shown as an error that has no throwable. */
fun <T> MutableLiveData<OfferState<T>>.toFailure(event: SignInEvent) = update(OfferState.Error(null))

fun <T> MutableLiveData<OfferState<T>>.toError(error: Throwable) = update(OfferState.Error(error))
