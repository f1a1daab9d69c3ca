package ua.com.wl.dlp.core.ext

import androidx.paging.LoadState.NotLoading
import androidx.paging.LoadStates
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

fun defaultPagingConfig(): PagingConfig = PagingConfig(pageSize = 20, enablePlaceholders = false)

/** One empty page, with nothing more to load: clears a list, and its empty stub shows. */
fun <T : Any> emptyPagingFlow(): Flow<PagingData<T>> =
    flowOf(PagingData.empty(LoadStates(NotLoading(true), NotLoading(true), NotLoading(true))))

fun <T> nullFlow(): Flow<T?> = flowOf(null)
