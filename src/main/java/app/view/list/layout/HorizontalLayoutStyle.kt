package app.view.list.layout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mobile.client.view.binding.recycler.factories.layout.LayoutManagerFactory

/**
 * A horizontal list whose items each take [itemWidthFraction] of the list's width, so the next
 * item peeks in at the edge.
 */
class HorizontalLayoutStyle(private val itemWidthFraction: Double) : LayoutManagerFactory {
    override fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager =
        object : LinearLayoutManager(recyclerView.context, HORIZONTAL, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = (width * itemWidthFraction).toInt()
                return true
            }
        }
}
