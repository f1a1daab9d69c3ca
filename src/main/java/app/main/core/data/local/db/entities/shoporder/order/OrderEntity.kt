package app.main.core.data.local.db.entities.shoporder.order

/** A shop order draft. */
class OrderEntity
