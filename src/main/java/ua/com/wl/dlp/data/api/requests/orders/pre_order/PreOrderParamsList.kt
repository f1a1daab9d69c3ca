/*
 * Builds the whole pre-order request in one lambda: scalar setters, a nested requestParams block,
 * and items added straight to a list.
 */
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
    /**
     * Never null and starts empty; only its contents change. The builder's items points at this
     * same list, so adding there adds here.
     */
    val items: MutableList<OfferParams> = mutableListOf()

    class Builder {
        internal val built = PreOrderParamsList()
        val items: MutableList<OfferParams> get() = built.items

        fun shopId(block: () -> Int) { built.shopId = block() }
        fun name(block: () -> String) { built.name = block() }
        fun planDate(block: () -> String) { built.planDate = block() }
        fun comment(block: () -> String?) { built.comment = block() }
        // Each call makes a new PreOrderParams, so a second requestParams block replaces the first
        // instead of merging with it.
        fun requestParams(block: PreOrderParams.Builder.() -> Unit) {
            built.requestParams = PreOrderParams.Builder().apply(block).built
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): PreOrderParamsList = Builder().apply(block).built
    }
}
