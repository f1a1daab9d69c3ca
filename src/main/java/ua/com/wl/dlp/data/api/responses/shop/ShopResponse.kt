package ua.com.wl.dlp.data.api.responses.shop

import app.core.common.data.local.db.entities.embedded.shop.permissions.ShopPermissions

/**
 * A shop as the server sends it. [location] is "latitude,longitude"; [availableHours] is today's
 * "HH:mm-HH:mm", null on a day off; [isOpened] is computed by the server for its current time.
 */
open class ShopResponse {
    val id: Int = 0
    val name: String? = null
    val address: String? = null
    val location: String? = null
    val phone: String? = null
    val availableHours: String? = null
    val isOpened: Boolean? = null
    val hours: List<ShopHours>? = null
    val displayQrCode: Boolean? = null
    val isTablet: Boolean? = null
    val availability: ShopPermissions? = null
}
