package ua.com.wl.dlp.data.api.requests.orders.pre_order

/**
 * One line of a pre-order: the offer, how many, and for a weighted offer the weight.
 */
class OfferParams private constructor() {
    var offerId: Int? = null
        private set
    var quantity: Int? = null
        private set
    var weight: Float? = null
        private set

    class Builder {
        internal val built = OfferParams()

        fun offerId(block: () -> Int) { built.offerId = block() }
        fun quantity(block: () -> Int?) { built.quantity = block() }
        fun weight(block: () -> Float?) { built.weight = block() }
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): OfferParams = Builder().apply(block).built
    }
}
