/*
 * Lowers an offer's pre-order counter by its own step through the view model; nothing happens
 * without one.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

class OfferPreOrderDecrementListener(val fragment: HomeFragment) {
    operator fun invoke(offer: OfferEntity) {
        fragment.viewModel?.let { vm ->
            vm.decOfferPreOrderCounter(offer.id, offer.counterStep)
        }
    }
}
