package app.core.common.features.data.api.requests.orders.rate

/**
 * [value] from 1 to 5.
 */
class RateOrderRequest(
    val value: Int,
    val comment: String? = null
)
