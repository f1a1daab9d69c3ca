package ua.com.wl.dlp.data.api.requests.orders.pre_order

/**
 * A pre-order to create: the shop, who orders, when ([planDate]), how ([requestParams]) and what
 * ([items]).
 */
class PreOrderParamsList private constructor() {
    var shopId: Int? = null
        private set
    var name: String? = null
        private set
    var planDate: String? = null
        private set
    var comment: String? = null
        private set
    var requestParams: PreOrderParams? = null
        private set
    val items: MutableList<OfferParams> = mutableListOf()

    class Builder {
        internal val request = PreOrderParamsList()
        val items: MutableList<OfferParams> get() = request.items

        fun shopId(block: () -> Int) { request.shopId = block() }
        fun name(block: () -> String) { request.name = block() }
        fun planDate(block: () -> String) { request.planDate = block() }
        fun comment(block: () -> String?) { request.comment = block() }
        fun requestParams(block: PreOrderParams.Builder.() -> Unit) {
            request.requestParams = PreOrderParams.Builder().apply(block).params
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): PreOrderParamsList = Builder().apply(block).request
    }
}
