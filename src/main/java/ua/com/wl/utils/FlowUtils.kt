package ua.com.wl.utils

import kotlinx.coroutines.launch

import kotlinx.coroutines.channels.ProducerScope as u
import kotlinx.coroutines.flow.Flow as c

// Collects every flow in its own coroutine and forwards each value to this channel.
internal fun u<Any?>.collectMultiple(vararg flows: c<*>) {
  for (f in flows) {
    // Separate launches let values interleave, so one slow flow never delays the rest.
    launch {
      f.collect { value ->
        send(value)
      }
    }
  }
}
