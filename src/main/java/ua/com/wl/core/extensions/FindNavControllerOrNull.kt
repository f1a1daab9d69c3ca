package ua.com.wl.core.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The fragment's NavController while it is at [currentDestinationId], else null: a second tap
 * that arrives after the first one navigated away is dropped.
 */
fun Fragment.findNavControllerOrNull(@IdRes currentDestinationId: Int): NavController? =
    findNavController().takeIf { it.currentDestination?.id == currentDestinationId }
