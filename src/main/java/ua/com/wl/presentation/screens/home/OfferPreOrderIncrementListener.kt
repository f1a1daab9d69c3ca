/*
 * Raises an offer's pre-order counter by its own step through the view model, after starting a
 * check of the shop work schedule.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

class OfferPreOrderIncrementListener(val fragment: HomeFragment) {
    operator fun invoke(offer: OfferEntity) {
        // The check is launched and not awaited, so the increment does not wait for it.
        fragment.lifecycleScope.launch { fragment.checkShopWorkSchedule() }
        fragment.viewModel?.let { vm ->
            vm.incOfferPreOrderCounter(offer.id, offer.counterStep)
        }
    }
}
