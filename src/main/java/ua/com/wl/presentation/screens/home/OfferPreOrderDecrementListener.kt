package ua.com.wl.presentation.screens.home

import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

class OfferPreOrderDecrementListener(val fragment: HomeFragment) {
    operator fun invoke(offer: OfferEntity) {
        // Does nothing without a view model, and never checks the shop schedule.
        fragment.viewModel?.let { vm ->
            val offer_id = offer.id
            val counterStep = offer.counterStep
            vm.decOfferPreOrderCounter(offer_id, counterStep)
        }
    }
}
