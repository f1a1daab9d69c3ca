/*
 * Expected readiness for in-place, delivery and takeaway orders, each embedded with its own prefix
 * so the column names stay apart.
 */
package app.core.common.data.local.db.entities.embedded.shop.permissions.options

import androidx.room.Embedded

class DeliveryOptions(
    @Embedded(prefix = "option_time_in_place_") val inPlace: DeliveryTimeOption?,
    @Embedded(prefix = "option_time_in_delivery_") val inDelivery: DeliveryTimeOption?,
    @Embedded(prefix = "option_time_in_takeaway_") val inTakeaway: DeliveryTimeOption?
)
