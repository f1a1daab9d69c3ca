package app.core.main.data.local.db.entities.embedded.history.details.promotions

/** A promotion applied to an order, one element of the order's JSON promotions list. */
class PromotionItem
