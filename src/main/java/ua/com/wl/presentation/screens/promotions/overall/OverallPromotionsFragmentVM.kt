/*
 * Narrows the shared promotions view model to one overall type. filterForShop builds the filter
 * from the given shop id and the type name read from the extras.
 */
package ua.com.wl.presentation.screens.promotions.overall

import android.app.Application
import android.os.Bundle
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.promotions.AbsPromotionsFragmentVM
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter

/**
 * The current shop's promotions of one overall type: the PromoOverallType name under
 * "promo_overall_type" in [extras].
 */
class OverallPromotionsFragmentVM(
    private val extras: Bundle,
    application: Application,
    shopsInteractor: ShopsInteractor,
    promotionsInteractor: PromotionsInteractor
) : AbsPromotionsFragmentVM(application, shopsInteractor, promotionsInteractor) {

    /**
     * The order stays null. A missing key throws NullPointerException, and an unknown name makes
     * valueOf throw IllegalArgumentException.
     */
    override fun filterForShop(shopId: Int?): PromotionsFilter =
        PromotionsFilter(shopId, PromoOverallType.valueOf(extras.getString("promo_overall_type")!!))
}
