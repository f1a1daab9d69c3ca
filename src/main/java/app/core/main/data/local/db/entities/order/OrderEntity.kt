package app.core.main.data.local.db.entities.order

/** An order to store. */
class OrderEntity
