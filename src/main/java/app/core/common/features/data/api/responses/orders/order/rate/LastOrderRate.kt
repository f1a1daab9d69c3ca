package app.core.common.features.data.api.responses.orders.order.rate

/**
 * The rate of an order; [value] is null while the order is not rated.
 */
class LastOrderRate(
    val orderId: Int? = null,
    val value: Int? = null,
    val comment: String? = null
)
