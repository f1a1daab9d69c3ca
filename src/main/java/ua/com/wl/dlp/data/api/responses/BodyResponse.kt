package ua.com.wl.dlp.data.api.responses

/**
 * The envelope of the chains answers.
 */
class BodyResponse<T>(val body: T? = null)
