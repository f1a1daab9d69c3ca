/*
 * Delivery and payment settings of a pre-order, filled only through the nested builder, since the
 * constructor and all setters are private. It has no build function of its own:
 * PreOrderParamsList.Builder.requestParams runs a block on a new builder and stores the resulting
 * object.
 */
package ua.com.wl.dlp.data.api.requests.orders.pre_order

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback

/**
 * How a pre-order is handed over and paid. The constants of [DeliveryType] and [PaymentMethod]
 * carry the names of the stored PreOrderDeliveryType and PreOrderPaymentMethod.
 */
class PreOrderParams private constructor() {
    enum class DeliveryType { IN_PLACE, DELIVERY, TAKEAWAY }
    enum class PaymentMethod { CASH, CARD, ONLINE }

    /**
     * Null until deliveryType is called; the builder's lambda cannot return null, so once it is
     * set it always holds a real constant.
     */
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
        internal val built = PreOrderParams()

        /**
         * deliveryType and paymentMethod take non-null lambdas, while the address, operator,
         * change and callback setters accept null, so a caller can clear those by passing null.
         */
        fun deliveryType(block: () -> DeliveryType) { built.deliveryType = block() }
        fun deliveryCity(block: () -> String?) { built.deliveryCity = block() }
        fun deliveryStreet(block: () -> String?) { built.deliveryStreet = block() }
        fun deliveryHouse(block: () -> String?) { built.deliveryHouse = block() }
        fun deliveryFlat(block: () -> String?) { built.deliveryFlat = block() }
        fun deliveryEntrance(block: () -> String?) { built.deliveryEntrance = block() }
        fun deliveryComment(block: () -> String?) { built.deliveryComment = block() }
        /**
         * Like every setter here, this one writes straight into the shared built object, so the
         * last call made before requestParams returns wins.
         */
        fun operatorId(block: () -> Int?) { built.operatorId = block() }
        fun paymentMethod(block: () -> PaymentMethod) { built.paymentMethod = block() }
        fun cashChange(block: () -> String?) { built.cashChange = block() }
        fun operatorCallback(block: () -> PreOrderOperatorCallback?) { built.operatorCallback = block() }
    }
}
