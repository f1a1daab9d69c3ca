/*
 * A chain with its shops; id defaults to 0, the other fields to null.
 */
package ua.com.wl.dlp.data.api.responses.chains

import ua.com.wl.dlp.data.api.responses.shop.ShopResponse

class ChainResponse(
    val id: Int = 0,
    val name: String? = null,
    val about: String? = null,
    val shops: List<ShopResponse>? = null
)
