/*
 * Checks two flow extensions. With throttleFirst(200), 1 passes, 2 is dropped, 3 passes because it
 * comes 250 ms later (past the interval), and 4 is dropped. asLatestLiveData ends up holding the
 * last value of a finished flow.
 */
package ua.com.wl.core.extensions.coroutines

import android.os.Looper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowExtensionsTest {

    @Test
    fun throttleFirstDropsValuesWithinTheInterval() = runBlocking {
        val values = flow {
            emit(1)
            emit(2)
            delay(250)
            emit(3)
            emit(4)
        }.throttleFirst(200).toList()

        assertEquals(listOf(1, 3), values)
    }

    @Test
    fun asLatestLiveDataHoldsTheLastValue() {
        val liveData = flowOf("a", "b", "c").asLatestLiveData()
        liveData.observeForever { }
        // observeForever gives the LiveData an active observer, and idling the main looper runs
        // the posted work before the value is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("c", liveData.value)
    }
}
