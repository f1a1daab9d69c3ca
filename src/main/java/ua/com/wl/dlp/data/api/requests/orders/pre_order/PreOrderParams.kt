package ua.com.wl.dlp.data.api.requests.orders.pre_order

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback

/**
 * How a pre-order is handed over and paid. The constants of [DeliveryType] and [PaymentMethod]
 * carry the names of the stored PreOrderDeliveryType and PreOrderPaymentMethod.
 */
class PreOrderParams private constructor() {
    enum class DeliveryType { IN_PLACE, DELIVERY, TAKEAWAY }
    enum class PaymentMethod { CASH, CARD, ONLINE }

    var deliveryType: DeliveryType? = null
        private set
    var deliveryCity: String? = null
        private set
    var deliveryStreet: String? = null
        private set
    var deliveryHouse: String? = null
        private set
    var deliveryFlat: String? = null
        private set
    var deliveryEntrance: String? = null
        private set
    var deliveryComment: String? = null
        private set
    var operatorId: Int? = null
        private set
    var paymentMethod: PaymentMethod? = null
        private set
    var cashChange: String? = null
        private set
    var operatorCallback: PreOrderOperatorCallback? = null
        private set

    class Builder {
        internal val params = PreOrderParams()

        fun deliveryType(block: () -> DeliveryType) { params.deliveryType = block() }
        fun deliveryCity(block: () -> String?) { params.deliveryCity = block() }
        fun deliveryStreet(block: () -> String?) { params.deliveryStreet = block() }
        fun deliveryHouse(block: () -> String?) { params.deliveryHouse = block() }
        fun deliveryFlat(block: () -> String?) { params.deliveryFlat = block() }
        fun deliveryEntrance(block: () -> String?) { params.deliveryEntrance = block() }
        fun deliveryComment(block: () -> String?) { params.deliveryComment = block() }
        fun operatorId(block: () -> Int?) { params.operatorId = block() }
        fun paymentMethod(block: () -> PaymentMethod) { params.paymentMethod = block() }
        fun cashChange(block: () -> String?) { params.cashChange = block() }
        fun operatorCallback(block: () -> PreOrderOperatorCallback?) { params.operatorCallback = block() }
    }
}
