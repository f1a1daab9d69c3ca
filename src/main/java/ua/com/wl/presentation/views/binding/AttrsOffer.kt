package ua.com.wl.presentation.views.binding

import android.view.View
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

object AttrsOffer {
    /**
     * Shows the offer's promotion of [type] (UNDEFINED: whichever it has, discount first), or hides
     * the view when the offer has none. The [overall] line names the promotion; the others show its
     * percentage.
     */
    @JvmStatic
    fun bindPromotion(view: MaterialTextView, offer: OfferEntity?, type: PromotionOverallType, overall: Boolean) {
        val promotions = offer?.promotions
        val promotion = when (type) {
            PromotionOverallType.DISCOUNT -> promotions?.first
            PromotionOverallType.CASH_BACK -> promotions?.second
            else -> promotions?.first ?: promotions?.second
        }
        view.text = if (overall) promotion?.name else promotion?.percent
        view.visibility = if (promotion != null) View.VISIBLE else View.GONE
    }
}
