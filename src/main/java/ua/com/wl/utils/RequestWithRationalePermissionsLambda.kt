package ua.com.wl.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import java.util.Objects

class RequestWithRationalePermissionsLambda(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val requestCode: Int
) : Function0<Unit> {

    override operator fun invoke() {
        // Throws IllegalStateException before touching the fragment manager.
        if (fragment.x == null) error("Fragment $fragment not attached to Activity")
        val fragmentManager = fragment.y()

        if (fragmentManager.z != null) {
            val lai = FragmentManager.LaunchedFragmentInfo(fragment.j, requestCode)
            // The record is queued before launching so the result can be routed back by
            // requestCode.
            fragmentManager.A.addLast(lai)
            fragmentManager.z!!.a(permissions)
        } else {
            // Without a registered launcher the request goes through the host, which must be present.
            Objects.requireNonNull(fragmentManager.r)
        }
    }
}
