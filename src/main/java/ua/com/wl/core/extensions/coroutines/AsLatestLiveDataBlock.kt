/*
 * Adapts a Flow into a LiveData builder block, forwarding values to the LiveDataScope.
 */
package ua.com.wl.core.extensions.coroutines

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class AsLatestLiveDataBlock(private val flow: Flow<Any>) :
    suspend (LiveDataScope<Any>) -> Unit {

  override suspend fun invoke(liveData: LiveDataScope<Any>) {
    // collectLatest cancels a pending emit when a newer value arrives, so only the latest value is
    // sure to be delivered.
    flow.collectLatest { liveData.emit(it) }
  }
}
