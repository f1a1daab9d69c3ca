/*
 * Raises one offer's pre-order count in the current shop's cart, from the novelty offers view
 * model.
 */
package ua.com.wl.presentation.screens.offers.novelty

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun NoveltyOffersFragmentVM.incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
    // The coroutine is cancelled when the view model is cleared.
    viewModelScope.launch {
        fetchCurrentShop { shop ->
            cartInteractor.incPreOrderCounter(
                    shopId = shop.id,
                    offerId = offerId,
                    offerWeight = offerWeight,
            )
        }
    }
}
