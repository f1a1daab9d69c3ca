package ua.com.wl.dlp.domain.interactors.events.consumer

import kotlinx.coroutines.flow.Flow

/**
 * A source of events that EventsCenter can pipe in.
 */
interface EventsConsumer<out E> {
    fun consume(): Flow<E>
}
