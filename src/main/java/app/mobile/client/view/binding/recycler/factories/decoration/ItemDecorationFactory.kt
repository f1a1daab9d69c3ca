package app.mobile.client.view.binding.recycler.factories.decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the decoration that a binding adds to a list (RecyclerViewBindings.setItemDecoration).
 */
interface ItemDecorationFactory {
    fun create(recyclerView: RecyclerView): RecyclerView.ItemDecoration
}
