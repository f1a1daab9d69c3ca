package ua.com.wl.core.state

/**
 * Load state of a list screen, mapped from Paging states by PagingStateMapper. The flags are
 * fields, because the Java bindings read them.
 */
sealed class LoadState(
    @JvmField val isEmpty: Boolean = false,
    @JvmField val isError: Boolean = false,
    /** True for an empty list found by a search (the shop selector's). */
    @JvmField val isSearch: Boolean = false
) {

    object IdleState : LoadState()

    class EmptyState(
        isEmpty: Boolean,
        val endOfPagination: Boolean,
        isSearch: Boolean = false
    ) : LoadState(isEmpty = isEmpty, isSearch = isSearch) {
        @JvmField val hasItems: Boolean = !isEmpty
    }

    class ErrorState(val error: Throwable) : LoadState(isError = true)

    /**
     * endOfPagination true means a refresh is running; false, a page is being appended.
     */
    class LoadStateDone(val endOfPagination: Boolean) : LoadState() {
        @JvmField val loading: Boolean = endOfPagination
    }
}
