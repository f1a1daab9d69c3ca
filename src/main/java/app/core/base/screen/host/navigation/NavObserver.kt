package app.core.base.screen.host.navigation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import ua.com.wl.presentation.screens.main.MainActivity

/**
 * Opens the screen a push or deep link names once its tab is shown. Only the hand-over is here
 * (it stops observing at the first controller); the routing by push type is still to come.
 */
class NavObserver(
    private val showPush: String?,
    private val clickAction: String?,
    private val extras: Bundle,
    private val navController: LiveData<NavController>,
    private val activity: MainActivity
) : Observer<NavController> {

    override fun onChanged(value: NavController?) {
        navController.removeObserver(this)
    }
}
