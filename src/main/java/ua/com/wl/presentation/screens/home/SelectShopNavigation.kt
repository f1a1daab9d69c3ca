/*
 * Opens the shop selection screen from the home fragment with an empty argument bundle, skipping
 * it when no nav controller is found.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.findNavControllerOrNull
import io.uployal.taistra.R

class SelectShopNavigation(val fragment: HomeFragment) {
    operator fun invoke() {
        fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.selectShop, args())
    }

    private fun args() = Bundle()
}
