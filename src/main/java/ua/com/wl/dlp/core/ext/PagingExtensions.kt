package ua.com.wl.dlp.core.ext

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

fun defaultPagingConfig(): PagingConfig = PagingConfig(pageSize = 20, enablePlaceholders = false)

/** One empty page: clears a list. */
fun <T : Any> emptyPagingFlow(): Flow<PagingData<T>> = flowOf(PagingData.empty())

fun <T> nullFlow(): Flow<T?> = flowOf(null)
