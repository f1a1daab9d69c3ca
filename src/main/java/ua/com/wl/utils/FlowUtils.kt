package ua.com.wl.utils

import kotlinx.coroutines.launch

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

// Collects every flow in its own coroutine and forwards each value to this channel.
internal fun ProducerScope<Any?>.collectMultiple(vararg flows: Flow<*>) {
  for (f in flows) {
    // Separate launches let values interleave, so one slow flow never delays the rest.
    launch {
      f.collect { value ->
        send(value)
      }
    }
  }
}
