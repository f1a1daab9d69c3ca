package common.mvvm.state.livedata.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import app.offer.OfferEvent
import app.offer.screen.BonusesCollectState
import app.ui.presentation.state.OfferState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun <T> LiveDataScope<OfferState<T>>.emitLoading(isRefresh: Boolean) = emit(OfferState.Loading(isRefresh))

/** Emits the state shown now once more, so observers see it again when a step ends. */
suspend fun <T> LiveDataScope<OfferState<T>>.emitState() {
    latestValue?.let { emit(it) }
}

suspend fun <T> LiveDataScope<OfferState<T>>.emitLoaded() = emit(OfferState.Success)

suspend fun <T> LiveDataScope<OfferState<T>>.emitError(error: Throwable) = emit(OfferState.Error(error))

/** Ends a load: the state it reached stays shown. */
suspend fun <T> LiveDataScope<OfferState<T>>.emitFinal() = emitState()

/** Shows [event] over the [previous] state. */
suspend fun <T> LiveDataScope<OfferState<T>>.emitEvent(previous: OfferState<T>, event: BonusesCollectState) =
    emit(OfferState.BonusesCollect(previous, event))

suspend fun <T> LiveDataScope<OfferState<T>>.emitLastState(state: OfferState<T>) = emit(state)

/** Marks the event handled, so the same event sent again is delivered again. */
fun MutableStateFlow<OfferEvent>.consumeEvent() {
    value = OfferEvent.Idle
}

fun <T> LiveData<OfferState<T>>.currentState(): OfferState<T>? = value
