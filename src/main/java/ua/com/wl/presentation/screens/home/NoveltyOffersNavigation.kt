/*
 * Opens the novelty offers screen from the home fragment with an empty argument bundle.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.findNavControllerOrNull
import io.uployal.taistra.R

class NoveltyOffersNavigation(val fragment: HomeFragment) {
    operator fun invoke() {
        fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.noveltyOffers, args())
    }

    /**
     * Empty, so the destination gets no arguments.
     */
    private fun args() = Bundle()
}
