/*
 * Supplies a vertical grid layout manager for lists bound with a column count.
 */
package app.view.list.layout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mobile.client.view.binding.recycler.factories.layout.LayoutManagerFactory

/**
 * A vertical grid of [spanCount] columns.
 */
class GridLayoutStyle(private val spanCount: Int) : LayoutManagerFactory {
    /**
     * Every item spans one column; a spanCount below 1 makes GridLayoutManager throw.
     */
    override fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager =
        GridLayoutManager(recyclerView.context, spanCount)
}
