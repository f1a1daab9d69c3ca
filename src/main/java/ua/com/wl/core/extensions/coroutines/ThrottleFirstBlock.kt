package ua.com.wl.core.extensions.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ThrottleFirstBlock(private val flow: Flow<Any>, private val duration: Long) :
    suspend (FlowCollector<Any>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any>) {
    // Zero lets the first value through.
    var lastEmittedTime = 0L

    // Passes a value on only when more than [duration] ms have gone by since the last one passed on
    flow.collect { value ->
      with(System.currentTimeMillis()) {
        // Strictly greater: with duration 500 and a pass at 1000, a value at 1500 is dropped and
        // one at 1501 passes.
        if (this - lastEmittedTime > duration) {
          lastEmittedTime = this

          collector.emit(value)
        }
      }
    }
  }
}
