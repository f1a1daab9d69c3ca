package ua.com.wl.dlp.data.api.requests.consumer

/**
 * A message from the consumer to the business.
 */
class FeedbackRequest(
    val email: String?,
    val name: String?,
    val message: String,
    val screenshot: Boolean,
    val appVersion: String
)
