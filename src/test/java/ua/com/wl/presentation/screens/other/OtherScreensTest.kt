/*
 * Starts from AuthActivity as the launcher and builds MainActivity from the intent the launcher
 * sent, with a token already stored. It then selects the Other tab. Tests reach OtherFragment and
 * FeedbackFragment through the chain of primary navigation fragments. They check the profile data
 * loaded from a StubServer, that feedback is validated and stored, and that sign-out works. Stored
 * feedback is read by reflection from the server's private "data" JSON object. The companion
 * starts one server for the class and points "api.base.url" at it.
 */
package ua.com.wl.presentation.screens.other

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import io.uployal.taistra.R
import kotlinx.coroutines.runBlocking
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import ua.com.wl.UployalApp
import ua.com.wl.dlp.data.api.AuthApi
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.store.SessionStore
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.feedback.FeedbackFragment
import ua.com.wl.presentation.screens.main.MainActivity

/** The Other tab, feedback and sign-out, from the launcher on, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class)
class OtherScreensTest {

    /**
     * Assigned in setup from the launcher's intent, with the Other tab selected.
     */
    private lateinit var activity: MainActivity

    /**
     * A new SessionStore on each access; the sign-out test reads the token back through it.
     */
    private val session get() = SessionStore(ApplicationProvider.getApplicationContext())

    /**
     * Two hops: the activity's primary host, then that host's primary child, which is the selected
     * tab's current screen. It is read again on each use, so it follows navigation.
     */
    private val screen: Fragment get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Starts the launcher and returns the activity it opens. */
    private fun launch(): android.app.Activity {
        // Returns once the launcher has asked to start an activity, or after about 15 s of
        // polling.
        val launcher = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        return launcher
    }

    @Before
    fun signInAndOpenTheTab() {
        val auth = Retrofit.Builder().baseUrl(URL).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        // Stored before launch(), so the launcher starts with a signed-in session.
        session.token = runBlocking {
            auth.requestSmsCode(SmsCodeRequest(PHONE))
            auth.signIn(SignInRequest.build { login { PHONE }; authCode { server.codeFor(PHONE) } }, "2021.11.02.03.11").token
        }
        // nextStartedActivity takes the launcher's intent off its queue and uses it to build
        // MainActivity.
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch()).nextStartedActivity).setup().get()
        // Selecting the item switches tabs; the pending transactions are then run, so screen
        // returns OtherFragment.
        activity.requiredBinding.navigationView.selectedItemId = R.id.nav_item_other
        activity.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun theTabShowsTheConsumersNameAndRank() {
        val binding = (screen as OtherFragment).requiredBinding
        // The full name and the "5%" rank text load separately, so both are awaited.
        idleUntil { binding.fullNameTextView.text.toString() == "Sam Taylor" && binding.balanceTextView.text.toString() == "5%" }
        assertEquals("Sam Taylor" to "5%", binding.fullNameTextView.text.toString() to binding.balanceTextView.text.toString())
        assertEquals(View.VISIBLE, binding.rankLayout.visibility)
    }

    @Test
    fun feedbackIsStoredWithTheTypedMessageAndAnEmptyOneIsRefused() {
        (screen as OtherFragment).requiredBinding.feedbackLayout.performClick()
        // The feedback screen is pushed inside the tab's host, so that host's child transactions
        // must run before screen returns FeedbackFragment.
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.executePendingTransactions()
        val form = (screen as FeedbackFragment).requiredBinding
        // Email and name are filled in from the profile, so the wait is for both.
        idleUntil { form.emailEditText.text.toString() == "sam@example.com" && form.nameEditText.text.toString() == "Sam Taylor" }
        assertEquals("sam@example.com", form.emailEditText.text.toString())

        form.sendButton.performClick()
        // With no message typed, sending shows the required-message text and nothing reaches the
        // server, which the zero count checks.
        idleUntil { form.resultTextView.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.feedback_message_required), form.resultTextView.text.toString())
        assertEquals(0, storedFeedback().size())

        form.messageEditText.setText("The coffee was great")
        form.sendButton.performClick()
        // The sent text appears only after the server has accepted the feedback.
        idleUntil { form.resultTextView.text.toString() == activity.getString(R.string.feedback_sent) }
        // The newest entry in the server's feedback array.
        val stored = storedFeedback().last().asJsonObject
        assertEquals("The coffee was great" to "sam@example.com", stored["message"].asString to stored["email"].asString)
    }

    @Test
    fun signOutReturnsToTheLauncherAndANewStartAsksToSignIn() {
        (screen as OtherFragment).requiredBinding.signOutLayout.performClick()
        // Sign-out ends by asking to start an activity.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The stored token is cleared as part of signing out.
        assertNull(session.token)

        // A fresh launcher without a token is expected to open the sign-up destination.
        val launcher = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val auth = launcher.supportFragmentManager.findFragmentById(R.id.auth_nav_host) as NavHostFragment
        idleUntil { auth.navController.currentDestination?.id == R.id.signUpFragment }
        assertEquals(R.id.signUpFragment, auth.navController.currentDestination?.id)
    }

    /**
     * Reads StubServer's private "data" field as a JsonObject and returns its "feedback" array.
     */
    private fun storedFeedback() = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        .let { (it.get(server) as JsonObject).getAsJsonArray("feedback") }

    companion object {
        private const val PHONE = "+10000001111"
        private lateinit var server: StubServer
        private val URL get() = "http://127.0.0.1:${server.port()}/"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // Set before any activity starts, so code reading "api.base.url" gets this server's
            // address.
            System.setProperty("api.base.url", URL)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
