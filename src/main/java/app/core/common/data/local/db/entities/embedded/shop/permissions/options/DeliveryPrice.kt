package app.core.common.data.local.db.entities.embedded.shop.permissions.options

/** A delivery price, one element of the JSON list in the shop's possible delivery prices. */
class DeliveryPrice
