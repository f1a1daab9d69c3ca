/*
 * Sends the user from the home fragment to the overall promotions screen, tagged with the cash
 * back promo type by its enum name.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.findNavControllerOrNull
import io.uployal.taistra.R
import ua.com.wl.dlp.domain.interactors.PromoOverallType

class CashBackPromosNavigation(val fragment: HomeFragment) {
    operator fun invoke() {
        // Navigation is skipped when no controller is found.
        fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(
            R.id.overallPromotions,
            Bundle().apply { putString("promo_overall_type", PromoOverallType.CASH_BACK.name) }
        )
    }
}
