package ua.com.wl.dlp.core.update

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

/**
 * Stand-in for the app store's in-app update service, which can't be had here: the check on each
 * resume always answers "no update", so no update flow is ever started.
 */
class UpdateManager @Inject constructor() : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = Unit
}
