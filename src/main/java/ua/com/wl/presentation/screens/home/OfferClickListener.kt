package ua.com.wl.presentation.screens.home

import android.os.Bundle
import app.core.ui.extensions.fragment.navControllerOf
import app.core.ui.extensions.fragment.viewScopeOf
import io.uployal.taistra.R
import kotlinx.coroutines.launch
import loyalty.data.api.responses.consumer.shop.offers.offer.OfferEntity

class OfferClickListener(val fragment: HomeFragment) {
    operator fun invoke(offer: OfferEntity) {
        fragment.viewScopeOf().launch {
            // Stops quietly when no nav controller is found for homeFragment.
            val nav = fragment.navControllerOf(R.id.homeFragment) ?: return@launch
            val offerId = offer.id
            // Falls back to shop 0 when there is no view model or no shop
            val shopId = fragment.viewModel?.fetchShop()?.id ?: 0

            nav.navigate(
                R.id.offer,
                Bundle().apply {
                    putInt("offer_id", offerId)
                    putInt("shop_id", shopId)
                    // Cart and pre-order are always switched off for offers opened from home.
                    putBoolean("is_cart_enabled", false)
                    putBoolean("is_pre_order_allowed", false)
                }
            )
        }
    }
}
