package ua.com.wl.presentation.common.view.recycler.scroll

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Keeps a drag on a RecyclerView that scrolls along one axis from scrolling it when the finger
 * moved mostly along the other axis, so that gesture is left to a nested scrolling child. Added
 * to the same RecyclerView as both scroll listener and item-touch listener.
 */
class SingleScrollDirectionListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var pointerId = -1
    private var initialX = 0f
    private var initialY = 0f
    private var dx = 0f
    private var dy = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                pointerId = e.getPointerId(e.actionIndex)
                initialX = e.getX(e.actionIndex)
                initialY = e.getY(e.actionIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(pointerId)
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    dx = e.getX(index) - initialX
                    dy = e.getY(index) - initialY
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        if (oldState != RecyclerView.SCROLL_STATE_IDLE || newState != RecyclerView.SCROLL_STATE_DRAGGING) return
        val layoutManager = recyclerView.layoutManager ?: return
        val horizontal = layoutManager.canScrollHorizontally()
        if (horizontal == layoutManager.canScrollVertically()) return
        // The drag started along the axis this list does not scroll: stop it.
        if (if (horizontal) abs(dy) > abs(dx) else abs(dx) > abs(dy)) recyclerView.stopScroll()
    }
}
