/*
 * A table booking request assembled through a builder: the caller fills fields inside a lambda and
 * gets back the finished object, whose setters stay private.
 */
package ua.com.wl.dlp.data.api.requests.booking

/**
 * A table booking in a shop.
 */
class BookingRequest private constructor() {
    var shopId: Int? = null
        private set
    var name: String? = null
        private set
    var surname: String? = null
        private set
    var phone: String? = null
        private set
    var confirmed: Boolean? = null
        private set
    var type: Int? = null
        private set
    var quantity: Int? = null
        private set
    var isNew: Boolean? = null
        private set
    var paid: Boolean? = null
        private set
    var comment: String? = null
        private set

    class Builder {
        /**
         * The one object this builder fills. A field never set stays null, and a second call for
         * the same field overwrites the first.
         */
        internal val built = BookingRequest()

        fun shopId(block: () -> Int) { built.shopId = block() }
        fun name(block: () -> String) { built.name = block() }
        fun surname(block: () -> String) { built.surname = block() }
        fun phone(block: () -> String) { built.phone = block() }
        fun confirmed(block: () -> Boolean) { built.confirmed = block() }
        fun type(block: () -> Int?) { built.type = block() }
        fun quantity(block: () -> Int?) { built.quantity = block() }
        fun isNew(block: () -> Boolean?) { built.isNew = block() }
        fun paid(block: () -> Boolean?) { built.paid = block() }
        fun comment(block: () -> String?) { built.comment = block() }
    }

    companion object {
        /**
         * Runs block on a new Builder and returns the object it filled: build { shopId { 7 };
         * quantity { 2 } } gives shopId 7, quantity 2 and every other field null.
         */
        fun build(block: Builder.() -> Unit): BookingRequest = Builder().apply(block).built
    }
}
