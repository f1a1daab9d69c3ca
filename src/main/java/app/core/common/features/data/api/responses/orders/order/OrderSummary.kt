package app.core.common.features.data.api.responses.orders.order

/**
 * An order in a page of orders: the same fields as one order.
 */
typealias OrderSummary = OrderModel
