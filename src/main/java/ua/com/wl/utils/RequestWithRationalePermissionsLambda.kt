package ua.com.wl.utils

import androidx.fragment.app.Fragment

class RequestWithRationalePermissionsLambda(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val requestCode: Int
) : Function0<Unit> {

    override operator fun invoke() {
        // Throws IllegalStateException before touching the fragment manager.
        if (fragment.host == null) error("Fragment $fragment not attached to Activity")
        // The fragment manager queues the request so the result is routed back by requestCode.
        @Suppress("DEPRECATION")
        fragment.requestPermissions(permissions, requestCode)
    }
}
