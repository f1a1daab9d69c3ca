package ua.com.wl.presentation.screens.promotions.filter

import java.io.Serializable

import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType

/**
 * The promotions filter: the shop, the promotion type (null for all types) and the order. Passed
 * between screens as the navigation argument "filter".
 */
data class PromotionsFilter(
    val shopId: Int? = null,
    val overallType: PromoOverallType? = null,
    val promoOrderBy: PromoOrderBy? = null
) : Serializable
