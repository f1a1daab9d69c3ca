package app.core.main.data.local.db.entities.embedded.history.details.receipt.products

/** A product of a receipt, one element of the receipt's JSON list. */
class ProductItemInfo
