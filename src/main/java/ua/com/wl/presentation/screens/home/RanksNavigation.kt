/*
 * Opens the ranks screen from the home fragment only when rank data can be fetched; otherwise it
 * disables the card item in the nav bar.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.findNavControllerOrNull
import ua.com.wl.extensions.fragmentScope
import io.uployal.taistra.R
import kotlinx.coroutines.launch

class RanksNavigation(val fragment: HomeFragment) {
    operator fun invoke() {
        fragment.fragmentScope.launch {
            // Null when there is no view model or when the fetch yields no rank.
            val rank = fragment.viewModel?.fetchRank()
            // Without rank data the card item is disabled instead of opening ranks
            if (rank == null) {
                fragment.navBarHelper?.setItemEnabled(R.id.nav_item_card, false)
            } else {
                fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.ranks, args())
            }
        }
    }


    private fun args() = Bundle()
}
