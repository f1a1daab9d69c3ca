/*
 * Tells whether a paging adapter currently shows no items.
 */
package app.utils

import androidx.paging.PagingDataAdapter

fun PagingDataAdapter<*, *>.hasNoItems(): Boolean = itemCount == 0
