/*
 * Checks FloatingActionButtonScrollBehavior directly on a CoordinatorLayout holding a 56-pixel FAB
 * with a 16-pixel bottom margin, with no activity. It expects the behavior to accept only vertical
 * nested scrolls. A downward scroll should move the button down out of view, and an upward scroll
 * should bring it back to 0.
 */
package ua.com.wl.presentation.views.helpers.fab

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FloatingActionButtonScrollBehaviorTest {

    @Test
    fun hidesOnScrollDownAndReturnsOnScrollUp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A MaterialComponents theme is applied first, since FloatingActionButton needs one to be
        // created.
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val parent = CoordinatorLayout(context)
        val fab = FloatingActionButton(context)
        parent.addView(fab, CoordinatorLayout.LayoutParams(56, 56).apply { bottomMargin = 16 })
        // Laid out to 56 by 56, so the behavior sees the button's real height.
        fab.layout(0, 0, 56, 56)
        val behavior = FloatingActionButtonScrollBehavior(context, Robolectric.buildAttributeSet().build())
        val target = View(context)

        assertTrue(behavior.onStartNestedScroll(parent, fab, target, target, ViewCompat.SCROLL_AXIS_VERTICAL, 0))
        assertFalse(behavior.onStartNestedScroll(parent, fab, target, target, ViewCompat.SCROLL_AXIS_HORIZONTAL, 0))

        // A positive dyConsumed of 10 is a scroll down.
        behavior.onNestedScroll(parent, fab, target, 0, 10, 0, 0, 0, IntArray(2))
        // Advances the main looper by one second, so the hide animation finishes.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // 72 is the 56-pixel height plus the 16-pixel bottom margin, which moves the button fully
        // below the parent's edge.
        assertEquals(72f, fab.translationY)

        // A negative dyConsumed is a scroll up, which should bring the button back to 0.
        behavior.onNestedScroll(parent, fab, target, 0, -10, 0, 0, 0, IntArray(2))
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(0f, fab.translationY)
    }
}
