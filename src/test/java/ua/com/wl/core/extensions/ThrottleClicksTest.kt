/*
 * Checks that throttleClicks lets one click through per interval: three quick clicks count one
 * tap, and two more after the 200 ms interval count one more.
 */
package ua.com.wl.core.extensions

import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThrottleClicksTest {

    @Test
    fun oneTapPassesPerInterval() {
        // Unconfined starts coroutines on the calling thread without dispatching, and the asserts
        // right after performClick rely on the handler having run by then.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val view = View(ApplicationProvider.getApplicationContext())
        var taps = 0
        view.throttleClicks(debounceTime = 200, lifecycleScope = scope) { taps++ }

        repeat(3) { view.performClick() }
        assertEquals(1, taps)

        Thread.sleep(250)
        repeat(2) { view.performClick() }
        assertEquals(2, taps)
        scope.cancel()
    }
}
