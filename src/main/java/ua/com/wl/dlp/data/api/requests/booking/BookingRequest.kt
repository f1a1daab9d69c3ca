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
        internal val request = BookingRequest()

        fun shopId(block: () -> Int) { request.shopId = block() }
        fun name(block: () -> String) { request.name = block() }
        fun surname(block: () -> String) { request.surname = block() }
        fun phone(block: () -> String) { request.phone = block() }
        fun confirmed(block: () -> Boolean) { request.confirmed = block() }
        fun type(block: () -> Int?) { request.type = block() }
        fun quantity(block: () -> Int?) { request.quantity = block() }
        fun isNew(block: () -> Boolean?) { request.isNew = block() }
        fun paid(block: () -> Boolean?) { request.paid = block() }
        fun comment(block: () -> String?) { request.comment = block() }
    }

    companion object {
        fun build(block: Builder.() -> Unit): BookingRequest = Builder().apply(block).request
    }
}
