/*
 * Subclasses give a layout, an id function and onItemClick. Every row is inflated from that one
 * layout, and IdDiff diffs the rows by id and by equals. Each bind sets a throttled click on the
 * row view inside the holder's coroutine scope, which the holder's recycle cancels.
 */
package app.client.core.presentation.base.adapters

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.client.core.presentation.base.holders.BaseViewHolder
import shared.android.ui.view.extensions.inflate
import ua.com.wl.core.extensions.secondsToMillis
import ua.com.wl.core.extensions.throttleClicks

/**
 * Paged rows of one layout whose items are told apart by [idOf]; a tap on a row (one per second
 * at most) goes to onItemClick.
 */
abstract class ItemClickAdapter<T : Any>(@LayoutRes private val layout: Int, idOf: (T) -> Any?) :
    BaseAdapter<T>(IdDiff(idOf)) {

    protected abstract fun onItemClick(item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(parent.inflate(layout))

    inner class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        // A null item returns before any click handler is set.
        override fun onSafeBind(item: Any?) {
            @Suppress("UNCHECKED_CAST")
            val row = item as? T ?: return
            contentView.throttleClicks(1.secondsToMillis(), coroutineScope) { onItemClick(row) }
        }
    }

    private class IdDiff<T : Any>(private val idOf: (T) -> Any?) : DiffUtil.ItemCallback<T>() {
        /**
         * Two items whose ids are equal, both null included, count as the same row.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = idOf(oldItem) == idOf(newItem)

        /**
         * This uses the item class's equals, so without an overridden equals only the same
         * instance counts as unchanged.
         */
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
