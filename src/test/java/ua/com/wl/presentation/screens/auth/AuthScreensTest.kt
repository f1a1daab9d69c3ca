/*
 * Drives AuthActivity under Robolectric against a StubServer started once for the class, whose
 * address reaches the app through the "api.base.url" system property before any activity is
 * launched. The tests sign up, read the SMS code the server issued for the phone number, sign in,
 * fill in personal info and check that MainActivity was started. They also cover refusal of a
 * sign-up without a name and the splash's retry while the server is down. Everything asynchronous
 * is awaited through waitFor, which alternates short real sleeps, so server threads can answer,
 * with running the main looper's pending tasks.
 */
package ua.com.wl.presentation.screens.auth

import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import io.uployal.taistra.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import ua.com.wl.UployalApp
import ua.com.wl.presentation.screens.auth.personal_info.PersonalInfoFragment
import ua.com.wl.presentation.screens.feedback.FeedbackFragment
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.other.OtherFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class)
class AuthScreensTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The port actually used is read back through port(), because start is given 0.
            server = StubServer.start(0)
            // Set once, before any test launches an activity, so the app's API calls go to this
            // server.
            System.setProperty("api.base.url", "http://127.0.0.1:${server.port()}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun launch() = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

    /**
     * Polls for up to 30 s in 10 ms steps; check throws an IllegalStateException with "Timed out"
     * once the deadline passes, which fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Id of the current destination in the auth nav graph, or null while it has none.
     */
    private fun AuthActivity.destination() = Navigation.findNavController(this, R.id.auth_nav_host).currentDestination?.id

    private fun <T : View> AuthActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun AuthActivity.text(id: Int) = view<TextView>(id).text.toString()

    private fun AuthActivity.type(id: Int, text: String) = view<TextView>(id).setText(text)

    private fun AuthActivity.click(id: Int) = view<View>(id).performClick()

    /**
     * Reaches the fragment shown inside the nav host through its child manager; the cast throws if
     * another screen is on top.
     */
    private fun AuthActivity.personalInfo() = (supportFragmentManager.findFragmentById(R.id.auth_nav_host)!!
        .childFragmentManager.primaryNavigationFragment as PersonalInfoFragment).requiredBinding

    /**
     * nextStartedActivity removes the intent it returns, so once this has returned true it will
     * not find the same start again.
     */
    private fun AuthActivity.mainStarted() =
        shadowOf(this).nextStartedActivity?.component?.className == "ua.com.wl.presentation.screens.main.MainActivity"

    private fun AuthActivity.signUp(phone: String, name: String) {
        // Three radio buttons mean the city list has arrived; check takes a view id, so 2 is the
        // id of a button, not a position.
        waitFor { destination() == R.id.signUpFragment && view<RadioGroup>(R.id.cities_radio_group).childCount == 3 }
        view<RadioGroup>(R.id.cities_radio_group).check(2)
        type(R.id.phone_edit_text, phone)
        type(R.id.name_edit_text, name)
        click(R.id.sign_button)
    }

    @Test
    fun aNewConsumerSignsUpAndInWithTheSmsCodeAndLaterSkipsTheSplash() {
        val activity = launch()
        activity.signUp("+10000003333", "Kim")
        // Waits both for the move to sign-in and for the server to have issued a code for this
        // number.
        waitFor { activity.destination() == R.id.signInFragment && server.codeFor("+10000003333") != null }
        // A code the server never issued must leave the user on sign-in with the failure message.
        activity.type(R.id.code_edit_text, "0000x")
        activity.click(R.id.sign_button)
        waitFor { activity.text(R.id.message_text_view) == activity.getString(R.string.sign_in_failure) }

        activity.type(R.id.code_edit_text, server.codeFor("+10000003333"))
        activity.click(R.id.sign_button)
        // The new consumer has no email yet: personal info, with the name given at sign-up.
        waitFor { activity.destination() == R.id.personalInfoFragment }
        val personalInfo = activity.personalInfo()
        waitFor { personalInfo.nameEditText.text.toString() == "Kim" }
        personalInfo.emailEditText.setText("kim@example.com")
        personalInfo.submitButton.performClick()
        waitFor { activity.mainStarted() }

        // A second launch finds the session left by the first and goes straight to MainActivity.
        val again = launch()
        waitFor { again.mainStarted() }
    }

    @Test
    fun aConsumerWhoSignedUpFindsTheirNameAndEmailOnFeedback() {
        val activity = launch()
        activity.signUp("+10000005555", "Ola Lind")
        waitFor { activity.destination() == R.id.signInFragment && server.codeFor("+10000005555") != null }
        activity.type(R.id.code_edit_text, server.codeFor("+10000005555"))
        activity.click(R.id.sign_button)
        waitFor { activity.destination() == R.id.personalInfoFragment }
        activity.personalInfo().emailEditText.setText("ola@example.com")
        activity.personalInfo().submitButton.performClick()
        // peek leaves the intent in place so it can be taken on the next line and used to build
        // MainActivity.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        main.requiredBinding.navigationView.selectedItemId = R.id.nav_item_other
        // Runs the tab switch's fragment transaction now so the Other tab's fragment exists below.
        main.supportFragmentManager.executePendingTransactions()
        // The fragment manager inside the main nav host, where Other and Feedback are swapped.
        val tabs = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // Each visit, the first too, finds both fields filled.
        repeat(2) {
            val other = (tabs.primaryNavigationFragment as OtherFragment).requiredBinding
            waitFor { other.fullNameTextView.text.toString() == "Ola Lind" }
            other.feedbackLayout.performClick()
            tabs.executePendingTransactions()
            val form = (tabs.primaryNavigationFragment as FeedbackFragment).requiredBinding
            waitFor { form.emailEditText.text.toString().isNotEmpty() && form.nameEditText.text.toString().isNotEmpty() }
            assertEquals("Ola Lind" to "ola@example.com", form.nameEditText.text.toString() to form.emailEditText.text.toString())
            // Back pops Feedback so the next round starts again on Other.
            main.onBackPressedDispatcher.onBackPressed()
            tabs.executePendingTransactions()
        }
    }

    @Test
    fun signUpWithoutANameIsRefused() {
        val activity = launch()
        activity.signUp("+10000004444", "")
        waitFor { activity.text(R.id.message_text_view) == activity.getString(R.string.sign_up_fields_required) }
        // The refused sign-up stays on the sign-up screen.
        assertEquals(R.id.signUpFragment, activity.destination())
    }

    @Test
    fun theSplashOffersRetryWhileTheServerIsDownAndGoesOnOnceItIsUp() {
        // The port is kept so the restarted server answers at the address the app was already
        // given.
        val port = server.port()
        server.stop()
        val activity = launch()
        waitFor { activity.view<View>(R.id.error_layout).isVisible }
        // Reassigned so later tests and stopServer use the running instance.
        server = StubServer.start(port)
        activity.click(R.id.retry_button)
        waitFor { activity.destination() == R.id.signUpFragment }
    }
}
