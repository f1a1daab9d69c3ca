/*
 * Opens the transaction history screen from the home fragment with an empty bundle; nothing
 * happens if no nav controller is found.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.findNavControllerOrNull
import io.uployal.taistra.R

class TransactionsHistoryNavigation(val fragment: HomeFragment) {
    operator fun invoke() {
        fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.transactionsHistory, args())
    }



    private fun args() = Bundle()
}
