package ua.com.wl.dlp.core.update

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

/**
 * The in-app update check, run on each resume: it always answers "no update", so no update flow
 * is ever started.
 */
class UpdateManager @Inject constructor() : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = Unit
}
