package app.core.base.domain.events.models.consumer

/**
 * An event about the consumer's data, sent through EventsCenter.
 */
sealed interface ConsumerEvent
