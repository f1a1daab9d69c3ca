package app.ui.databinding

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.notifications.history.NotificationItem
import app.mobile.client.data.source.api.responses.common.wrappers.progress.ProgressPair
import app.ui.data.binding.LayoutStubErrorPageBinding
import app.view.binding.LoadingBindings
import app.view.binding.ProgressBindings
import io.uployal.taistra.R
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.wl.core.state.LoadState
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum

@RunWith(RobolectricTestRunner::class)
class TreeBindingsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val context = ContextThemeWrapper(app, R.style.AppTheme)

    private fun inflate(layout: Int): View =
        LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun notificationRowShowsTheCashBackTemplateAndHidesTheUnreadDotOnceRead() {
        val binding = NotificationHistoryItemBinding(null, inflate(R.layout.item_notification_history))
        val item = NotificationItem(
            NotificationItem.Notification(PushTypeEnum.CASH_BACK), null,
            GregorianCalendar(2024, 0, 5, 9, 7).time, true, null, null, null,
            "MESSAGE_CASH_BACK_ARGS", listOf("15", "300", "Shop 1")
        )
        binding.setVariable(4, item)
        binding.executePendingBindings()

        assertEquals("Cash back", binding.titleText.text.toString())
        assertEquals("15 cash back for your purchase of 300 at Shop 1.", binding.messageText.text.toString())
        assertEquals("09:07", binding.timeText.text.toString())
        assertEquals(View.GONE, binding.statusIcon.visibility)
    }

    @Test
    fun emptyCouponsStubFollowsItsVisibilityVariable() {
        val binding = IconMessageBinding(null, inflate(R.layout.layout_stub_empty_coupons))
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.root.visibility)

        binding.setVariable(8, View.GONE)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.root.visibility)
    }

    @Test
    fun pullToRefreshStopsOnceOnlyAPageAppendIsLoading() {
        val swipe = SwipeRefreshLayout(context)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(swipe)
        swipe.isRefreshing = true
        LoadingBindings.stopRefreshWhenNotLoading(swipe, LoadState.LoadStateDone(endOfPagination = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(swipe.isRefreshing)
        LoadingBindings.stopRefreshWhenNotLoading(swipe, LoadState.LoadStateDone(endOfPagination = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun progressWithoutAMaximumBindsAsZero() {
        val progress = ProgressPair<Long, Long>(3L, null)
        val bar = ProgressBar(context).also { ProgressBindings.bindProgress(it, progress) }
        val text = AppCompatTextView(context).also { ProgressBindings.bindProgressText(it, progress) }
        assertEquals(0, bar.max)
        assertEquals("3/0", text.text.toString())
    }

    @Test
    fun errorPageStubRetryReachesItsClickListener() {
        val binding = LayoutStubErrorPageBinding(null, inflate(R.layout.layout_stub_error_page))
        var clicks = 0
        binding.setClickListener { clicks++ }
        assertTrue(binding.retryButton.performClick())
        assertEquals(1, clicks)
    }
}
