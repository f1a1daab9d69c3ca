package app.client.core.presentation.base.adapters

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.client.core.presentation.base.holders.BaseViewHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Paging adapter whose rows are BaseViewHolders. Lists are diffed on the main dispatcher too: Paging
 * swaps in the new list before it dispatches the diff, so a diff run on another dispatcher that a
 * newer PagingData cancelled (a new city, a new generation once the cache changes) left
 * RecyclerView counting rows the adapter no longer had.
 */
abstract class BaseAdapter<T : Any>(
    diff: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    workerDispatcher: CoroutineDispatcher = mainDispatcher
) : PagingDataAdapter<T, RecyclerView.ViewHolder>(diff, mainDispatcher, workerDispatcher) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(getItem(position))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).recycle()
    }
}
