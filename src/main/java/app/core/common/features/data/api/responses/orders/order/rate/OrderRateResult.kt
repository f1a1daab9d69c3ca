package app.core.common.features.data.api.responses.orders.order.rate

/**
 * The answer to rating an order: the rate as stored.
 */
typealias OrderRateResult = LastOrderRate
