package app.offer

/**
 * A screen's UI event, written into the view model's MutableStateFlow. Open to subclasses in
 * other packages, Java ones included.
 */
abstract class OfferEvent {

    /**
     * No event: the initial value, and what a handled event is replaced with, so that the same
     * event sent again is delivered again.
     */
    object Idle : OfferEvent()

    object Load : OfferEvent()

    object Refresh : OfferEvent()

    object Retry : OfferEvent()
}
