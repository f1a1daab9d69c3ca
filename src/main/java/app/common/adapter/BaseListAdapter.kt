/*
 * Subclasses supply the diff and create BaseViewHolder rows; this class routes binding and
 * recycling to the holder.
 */
package app.common.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.client.core.presentation.base.holders.BaseViewHolder

/** List adapter (whole lists submitted) whose rows are BaseViewHolders. */
abstract class BaseListAdapter<T>(diff: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diff) {

    /**
     * A holder that is not a BaseViewHolder fails this cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(getItem(position))
    }

    /**
     * Cancels the row's coroutines and ends its lifecycle before the holder is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).recycle()
    }
}
