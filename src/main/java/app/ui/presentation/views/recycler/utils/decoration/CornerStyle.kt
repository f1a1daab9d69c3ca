/*
 * Supplies a list decoration that spaces items along the scroll direction, picking each item's
 * leading and trailing gap from its adapter position and the item count.
 */
package app.ui.presentation.views.recycler.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mobile.client.view.binding.recycler.factories.decoration.ItemDecorationFactory

/**
 * Spacing along the list's direction, in pixels: [outerSpacing] before the first item,
 * [innerSpacing] between items and [outerSpacingEnd] after the last one.
 */
class CornerStyle(
    private val outerSpacing: Float,
    private val innerSpacing: Float,
    private val outerSpacingEnd: Float
) : ItemDecorationFactory {

    /**
     * Orientation is read on every offset pass, not fixed when the decoration is created.
     */
    override fun create(recyclerView: RecyclerView): RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Views without an adapter position, such as ones being removed, get no spacing.
                if (position == RecyclerView.NO_POSITION) return
                val before = if (position == 0) outerSpacing else innerSpacing
                // With a single item, position 0 is also the last, so it gets both outer gaps.
                val after = if (position == state.itemCount - 1) outerSpacingEnd else 0f
                // Layout managers that are not LinearLayoutManager, or a missing one, are treated
                // as vertical.
                val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
                if (horizontal) {
                    // Fractions are truncated, so 12.7f becomes 12 pixels.
                    outRect.set(before.toInt(), 0, after.toInt(), 0)
                } else {
                    outRect.set(0, before.toInt(), 0, after.toInt())
                }
            }
        }
}
