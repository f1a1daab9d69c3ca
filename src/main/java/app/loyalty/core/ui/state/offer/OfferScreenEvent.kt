package app.loyalty.core.ui.state.offer

import app.offer.OfferEvent

sealed class OfferScreenEvent : OfferEvent() {

    /**
     * Collect the bonuses for viewing the offer.
     */
    object CollectBonuses : OfferScreenEvent()
}
