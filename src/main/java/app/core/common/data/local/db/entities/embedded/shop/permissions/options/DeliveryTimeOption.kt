/*
 * Holds one option's expected readiness, which may be null.
 */
package app.core.common.data.local.db.entities.embedded.shop.permissions.options

class DeliveryTimeOption(
    val expectedReadiness: Int?
)
