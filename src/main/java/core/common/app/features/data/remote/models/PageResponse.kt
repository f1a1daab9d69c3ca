package core.common.app.features.data.remote.models

/**
 * One page of a list: [count] is the number of items on all pages.
 */
class PageResponse<T>(
    val count: Int? = null,
    private val results: List<T>? = null
) {
    fun items(): List<T> = results.orEmpty()
}
