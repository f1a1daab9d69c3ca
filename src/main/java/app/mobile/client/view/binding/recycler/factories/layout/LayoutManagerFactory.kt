package app.mobile.client.view.binding.recycler.factories.layout

import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the layout manager that a binding sets on a list (RecyclerViewBindings.setLayoutManagerFromFactory).
 */
interface LayoutManagerFactory {
    fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager
}
