package app.core.base.screen.host.navigation

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import ua.com.wl.presentation.screens.main.MainActivity

/** Carries out the navigation commands that view models post to the host activity. */
class NavigationEventObserver<T>(private val activity: MainActivity) : Observer<T> {

    override fun onChanged(value: T?) {
        if (value !is NavigationEvent.Command) return
        // The tab shown is the primary navigation fragment of the activity.
        (activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment)
            ?.navController
            ?.navigate(value.destinationId, value.args)
    }
}
