package ua.com.wl.dlp.domain.exceptions.pagination

/**
 * Thrown by a paging source or mediator when the result has no elements; PagingStateMapper shows
 * it as an empty list, not as an error.
 */
class NoElementsException : Exception()
