/*
 * Slides a floating action button out of view while a vertically scrolling sibling in a
 * CoordinatorLayout moves toward its end, and slides it back while it moves toward its start. The
 * base FloatingActionButton behaviour is kept by calling the superclass first.
 */
package ua.com.wl.presentation.views.helpers.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton

class FloatingActionButtonScrollBehavior(
    context: Context,
    attributeSet: AttributeSet
) : FloatingActionButton.Behavior(context, attributeSet) {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only vertical nested scrolls are accepted, so onNestedScroll is never called for a
        // horizontal scroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)

        // Positive consumed dy hides the button: with a height of 56 and a bottom margin of 16, it
        // moves down 72 pixels. A zero dy leaves it where it is.
        if (dyConsumed > 0) {
            val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
            val fabBottomMargin = layoutParams.bottomMargin
            child.animate().translationY((child.height + fabBottomMargin).toFloat()).setInterpolator(LinearInterpolator()).start()
        } else if (dyConsumed < 0) {
            // Negative dy returns the button to its laid-out position.
            child.animate().translationY(0f).setInterpolator(LinearInterpolator()).start()
        }
    }
}
