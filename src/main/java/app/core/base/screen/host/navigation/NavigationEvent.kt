package app.core.base.screen.host.navigation

import android.os.Bundle
import androidx.annotation.IdRes

/** Navigation that a view model asks the host activity to carry out. */
sealed class NavigationEvent {

    /** Navigate the current tab to [destinationId] (a destination or action id) with [args]. */
    class Command(@IdRes val destinationId: Int, val args: Bundle? = null) : NavigationEvent()
}
