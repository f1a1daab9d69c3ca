package ua.com.wl.dlp.data.api.responses.consumer

/**
 * A rank with its cash-back percentage ("5%") and the consumer's [progress] through it, 0..1.
 */
class RankResponse(
    val id: Int = 0,
    val name: String? = null,
    val cashBack: String? = null,
    val progress: Float? = null
)
