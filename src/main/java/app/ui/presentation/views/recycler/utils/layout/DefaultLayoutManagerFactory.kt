/*
 * Gives lists that ask for no special layout a vertical LinearLayoutManager built on the list's
 * context.
 */
package app.ui.presentation.views.recycler.utils.layout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mobile.client.view.binding.recycler.factories.layout.LayoutManagerFactory

/**
 * A plain vertical list.
 */
class DefaultLayoutManagerFactory : LayoutManagerFactory {
    /**
     * A fresh manager on each call.
     */
    override fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager =
        LinearLayoutManager(recyclerView.context)
}
