/*
 * Merges published events, consumer outputs and other flows into one hot flow read through
 * consume, with each source forwarded by its own coroutine in a shared scope.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ua.com.wl.dlp.domain.interactors.events.consumer.EventsConsumer

class EventsCenter<E> {

    /**
     * With no replay or buffer, an event that has no subscriber is dropped; otherwise the emitter
     * waits until every subscriber takes it.
     */
    private val events = MutableSharedFlow<E>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val scope = CoroutineScope(SupervisorJob())

    fun publish(event: E) {
        // Emitting in a new coroutine keeps callers from suspending, though separate publishes may
        // arrive out of order.
        scope.launch {
            events.emit(event)
        }
    }

    fun interceptFromConsumer(eventsConsumer: EventsConsumer<out E>) {
        scope.launch {
            eventsConsumer.consume().collect(events)
        }
    }

    fun interceptFromStream(stream: Flow<E>) {
        scope.launch {
            stream.collect(events)
        }
    }

    fun consume(): Flow<E> = events

    /**
     * Cancels the publishes still waiting and the intercepts; the app-wide bus stays open.
     */
    fun cancelScope() {
        scope.coroutineContext.cancelChildren()
    }
}
