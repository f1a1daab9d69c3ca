package core.common.app.features.data.remote.models.shops

import ua.com.wl.dlp.data.api.responses.shop.ShopResponse

/**
 * A shop in a list page, with what the list adds to it.
 */
class ShopItemResponse<P> : ShopResponse() {
    val payload: P? = null
}
