/*
 * Embedded in a shop, it groups the shop's permission flags and the cash back with the pre-order
 * options. The payment and delivery options are each embedded under their own column prefix. The
 * delivery prices and the work schedule are kept as lists.
 */
package app.core.common.data.local.db.entities.embedded.shop.permissions

import androidx.room.Embedded
import androidx.room.Ignore

import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryOptions
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryPrice
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.PaymentOptions
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.WorkScheduleItem

/**
 * What a shop allows: cash back, booking, pre-order and its options.
 */
class ShopPermissions(
    val cashBack: Int?,
    val isBookingAllowed: Boolean?,
    val isPreOrderAllowed: Boolean?,
    val isDeliveryAllowed: Boolean?,
    val isTakeawayAllowed: Boolean?,
    val isOnlinePaymentAvailable: Boolean?,
    @Embedded(prefix = "pre_order_payment_options_") val preOrderPaymentOptions: PaymentOptions?,
    @Embedded(prefix = "pre_order_delivery_options_") val preOrderDeliveryOptions: DeliveryOptions?,
    val preOrderDeliveryMinimalAmount: String?,
    val preOrderDeliveryPossiblePrices: List<DeliveryPrice>?,
    val preOrderAvailableWorkSchedule: List<WorkScheduleItem>?
) {
    /** Whether the shop takes pre-orders, so its offers can be ordered. */
    @Ignore @JvmField val isAvailable: Boolean? = isPreOrderAllowed
    val available: Boolean? get() = isAvailable
}
