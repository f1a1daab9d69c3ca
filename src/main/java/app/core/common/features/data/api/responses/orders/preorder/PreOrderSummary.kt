package app.core.common.features.data.api.responses.orders.preorder

/**
 * A pre-order in a page of pre-orders: the same fields as one pre-order.
 */
typealias PreOrderSummary = PreOrder
