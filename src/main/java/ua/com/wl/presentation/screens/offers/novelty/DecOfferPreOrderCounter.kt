/*
 * Lowers one offer's pre-order count in the current shop's cart, from the novelty offers view
 * model.
 */
package ua.com.wl.presentation.screens.offers.novelty

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun NoveltyOffersFragmentVM.decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
    viewModelScope.launch {
        // With no current shop selected, the action is skipped and nothing is decremented.
        fetchCurrentShop { shop ->
            cartInteractor.decPreOrderCounter(
                    shopId = shop.id,
                    offerId = offerId,
                    offerWeight = offerWeight,
            )
        }
    }
}
