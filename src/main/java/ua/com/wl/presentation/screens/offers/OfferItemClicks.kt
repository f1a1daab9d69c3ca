package ua.com.wl.presentation.screens.offers

import app.offer.item.OfferItemStockObserver

/**
 * Taps on an offer row's pre-order views, wired by OfferItemStockObserver with throttleClicks:
 * the price and "+" views run the adapter's onItemLongClick, the "-" view its onItemAction.
 */
private fun OfferItemStockObserver<*>.offersAdapter() = holder.bindingAdapter as? OffersAdapter

class OfferItemLongClick(private val observer: OfferItemStockObserver<*>) : suspend () -> Unit {
    override suspend fun invoke() {
        observer.offersAdapter()?.onItemLongClick?.invoke(observer.offer)
    }
}

class OfferItemActionClick(private val observer: OfferItemStockObserver<*>) : suspend () -> Unit {
    override suspend fun invoke() {
        observer.offersAdapter()?.onItemAction?.invoke(observer.offer)
    }
}
