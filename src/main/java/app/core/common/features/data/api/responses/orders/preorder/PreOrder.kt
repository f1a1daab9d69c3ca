package app.core.common.features.data.api.responses.orders.preorder

import ua.com.wl.dlp.data.api.requests.orders.pre_order.OfferParams
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams

/**
 * A pre-order as stored by the server: what was sent, plus its id, [status] and [createdAt].
 */
class PreOrder(
    val id: Int = 0,
    val shopId: Int? = null,
    val name: String? = null,
    val planDate: String? = null,
    val comment: String? = null,
    val status: String? = null,
    val createdAt: String? = null,
    val requestParams: PreOrderParams? = null,
    val items: List<OfferParams>? = null
)
