package app.core.main.data.local.db.entities.embedded.history.details.receipt.trade

/** A trade item of a receipt, one element of the receipt's JSON list. */
class TradeItemInfo
