package ua.com.wl.dlp.data.api.responses.news

/**
 * A news feed article.
 */
data class Article(
    val id: Int,
    val uuid: String?,
    val title: String?
)
