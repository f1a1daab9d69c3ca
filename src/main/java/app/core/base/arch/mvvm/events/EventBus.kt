package app.core.base.arch.mvvm.events

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

/** The app's one-shot events: an [EventLiveData] per event class, posted by view models and observed by the host activity. */
@Singleton
class EventBus @Inject constructor() {

    val events: MutableMap<KClass<*>, Any> = mutableMapOf()
}
