package ua.com.wl.presentation.screens.home

import android.os.Bundle
import app.core.ui.extensions.fragment.navControllerOf
import io.uployal.taistra.R

class NewsFeedNavigation(val fragment: HomeFragment) {
    operator fun invoke() {
        // Among these home entries, only this one passes a source argument, "shop".
        fragment.navControllerOf(R.id.homeFragment)?.navigate(
            R.id.newsFeed,
            Bundle().apply { putString("source", "shop") }
        )
    }
}
