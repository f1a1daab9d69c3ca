package ua.com.wl.presentation.screens.home

import loyalty.data.api.responses.consumer.shop.offers.offer.OfferEntity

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
