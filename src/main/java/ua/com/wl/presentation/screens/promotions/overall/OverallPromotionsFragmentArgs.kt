package ua.com.wl.presentation.screens.promotions.overall

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the overall promotions screen (Safe-Args shape): [type] is a PromoOverallType
 * name, sent by Home under "promo_overall_type".
 */
data class OverallPromotionsFragmentArgs(val type: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OverallPromotionsFragmentArgs {
            bundle.classLoader = OverallPromotionsFragmentArgs::class.java.classLoader
            val type = requireNotNull(bundle.getString("promo_overall_type")) {
                "Required argument \"promo_overall_type\" is missing and does not have an android:defaultValue"
            }
            return OverallPromotionsFragmentArgs(type)
        }
    }
}
