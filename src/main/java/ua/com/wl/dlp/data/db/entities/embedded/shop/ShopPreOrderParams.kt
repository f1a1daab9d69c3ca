package ua.com.wl.dlp.data.db.entities.embedded.shop

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

/**
 * A pre-order being filled in for a shop. The row mappers set the first sixteen values; the
 * pre-order request also reads the customer's name, city, delivery comment and operator code.
 */
data class ShopPreOrderParams @JvmOverloads constructor(
    val date: String?,
    val time: String?,
    val comment: String?,
    val deliveryType: PreOrderDeliveryType?,
    val streetName: String?,
    val houseNumber: String?,
    val houseEntrance: String?,
    val intercomCode: String?,
    val floorNumber: String?,
    val officeNumber: String?,
    val personsCount: String?,
    val paymentMethod: PreOrderPaymentMethod?,
    val useBonuses: Boolean?,
    val bonusesAmount: String?,
    val paymentBanknote: String?,
    val operatorCallback: PreOrderOperatorCallback?,
    val name: String? = null,
    val deliveryCity: String? = null,
    val deliveryComment: String? = null,
    val operatorCode: String? = null
) {
    // The request's names for the stored address and payment values.
    val deliveryStreet: String? get() = streetName
    val deliveryHouse: String? get() = houseNumber
    val deliveryEntrance: String? get() = houseEntrance
    val deliveryFlat: String? get() = officeNumber
    val cash: String? get() = paymentBanknote
}
