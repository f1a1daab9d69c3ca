/*
 * Opens the news feed from the home fragment, setting the source argument to shop.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.findNavControllerOrNull
import io.uployal.taistra.R

class NewsFeedNavigation(val fragment: HomeFragment) {
    operator fun invoke() {
        // Skipped when no nav controller is found.
        fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(
            R.id.newsFeed,
            Bundle().apply { putString("source", "shop") }
        )
    }
}
