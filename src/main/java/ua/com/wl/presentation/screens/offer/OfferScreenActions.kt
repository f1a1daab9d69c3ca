package ua.com.wl.presentation.screens.offer

import app.offer.screen.OfferDetailsObserver
import app.offer.screen.OfferPromosAdapter
import kotlinx.coroutines.CoroutineScope
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion

/** Shows an offer's promotions in the offer screen's promotions list (launched by OfferDetailsObserver). */
class ShowOfferPromotions(
    private val observer: OfferDetailsObserver<*>,
    private val promotions: List<Promotion>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (observer.fragment.binding?.imagesRecycler?.adapter as? OfferPromosAdapter)?.submitList(promotions)
    }
}

/** Tap on a promotion row of the offer screen (wired by OfferPromosAdapter with throttleClicks). */
class OfferPromoClick(
    private val holder: OfferPromosAdapter.OfferPromoViewHolder,
    private val promotion: Promotion
) : suspend () -> Unit {
    override suspend fun invoke() {
        (holder.bindingAdapter as? OfferPromosAdapter)?.onPromoClick?.invoke(promotion)
    }
}
