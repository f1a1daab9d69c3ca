/*
 * Opens the coupons destination with empty arguments, or does nothing if no NavController is
 * found.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.findNavControllerOrNull
import io.uployal.taistra.R

internal suspend fun HomeFragment.navigateToCoupons() {
    findNavControllerOrNull(R.id.homeFragment)?.run {
        navigate(R.id.coupons, Bundle())
    }
}
