/*
 * Payment options for in-place, delivery and takeaway orders, embedded under separate prefixes so
 * their three sets of columns don't clash.
 */
package app.core.common.data.local.db.entities.embedded.shop.permissions.options

import androidx.room.Embedded

class PaymentOptions(
    @Embedded(prefix = "option_in_place_") val inPlace: PaymentOption?,
    @Embedded(prefix = "option_in_delivery_") val inDelivery: PaymentOption?,
    @Embedded(prefix = "option_in_takeaway_") val inTakeaway: PaymentOption?
)
