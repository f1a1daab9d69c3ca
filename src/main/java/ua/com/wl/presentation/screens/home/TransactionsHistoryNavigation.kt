package ua.com.wl.presentation.screens.home

import android.os.Bundle
import app.core.ui.extensions.fragment.navControllerOf
import io.uployal.taistra.R

class TransactionsHistoryNavigation(val fragment: HomeFragment) {
    operator fun invoke() {
        // Opens with an empty bundle and is skipped if no nav controller exists.
        fragment.navControllerOf(R.id.homeFragment)?.navigate(R.id.transactionsHistory, args())
    }



    private fun args() = Bundle()
}
