/*
 * Opens the offer screen for a tapped offer, looking up the current shop inside the fragment's
 * coroutine scope before navigating. The offer is always shown with the cart and pre-order turned
 * off.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.findNavControllerOrNull
import ua.com.wl.extensions.fragmentScope
import io.uployal.taistra.R
import kotlinx.coroutines.launch
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

class OfferClickListener(val fragment: HomeFragment) {
    operator fun invoke(offer: OfferEntity) {
        fragment.fragmentScope.launch {
            // Returns early, before the shop is fetched, when no nav controller exists.
            val nav = fragment.findNavControllerOrNull(R.id.homeFragment) ?: return@launch
            // Falls back to shop 0 when there is no view model or no shop
            val shopId = fragment.viewModel?.fetchShop()?.id ?: 0

            nav.navigate(
                R.id.offer,
                Bundle().apply {
                    // The offer id comes straight from the tapped entity.
                    putInt("offer_id", offer.id)
                    putInt("shop_id", shopId)
                    putBoolean("is_cart_enabled", false)
                    putBoolean("is_pre_order_allowed", false)
                }
            )
        }
    }
}
