package ua.com.wl.dlp.data.api.responses.shop

/**
 * Opening hours of one week day ([day] 1 = Monday … 7 = Sunday), times as "HH:mm".
 */
class ShopHours(
    val day: Int = 0,
    val open: String? = null,
    val close: String? = null
)
