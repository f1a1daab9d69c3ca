package ua.com.wl

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import io.uployal.taistra.R
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.auth.personal_info.PersonalInfoFragment
import ua.com.wl.presentation.screens.main.MainActivity

/**
 * The README's start command: the app as a new consumer starts it, under Robolectric, against the
 * stand-in server from stubs/ on a free loopback port. It launches the launcher activity, signs up
 * and in, lands on Home, picks a shop, prints the texts on the screen after each step and writes a
 * PNG of Home under target/. Its name matches no test pattern, so only `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        settle(auth) { it.findViewById<RadioGroup>(R.id.cities_radio_group)?.childCount ?: 0 > 0 }
        show("1. Launched: sign-up", auth)

        auth.type(R.id.phone_edit_text, PHONE)
        auth.type(R.id.name_edit_text, NAME)
        auth.findViewById<RadioGroup>(R.id.cities_radio_group)!!.getChildAt(0).performClick()
        show("2. Sign-up filled in", auth)

        auth.findViewById<View>(R.id.sign_button)!!.performClick()
        settle(auth) { it.findViewById<View>(R.id.code_edit_text) != null }
        show("3. SMS code sent", auth)

        auth.type(R.id.code_edit_text, server.codeFor(PHONE))
        auth.findViewById<View>(R.id.sign_button)!!.performClick()
        settle(auth) { it.personalInfo() != null }
        show("4. Signed in: personal info", auth)

        auth.personalInfo()!!.requiredBinding.emailEditText.setText(EMAIL)
        auth.personalInfo()!!.requiredBinding.submitButton.performClick()
        settle(auth) { it.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        settle(main) { !it.findViewById<TextView>(R.id.balance_text_view)?.text.isNullOrEmpty() }
        show("5. Home", main)

        main.findViewById<View>(R.id.shops_layout)!!.performClick()
        settle(main) { it.findViewById<View>(R.id.select_button) != null }
        show("6. Shop selector", main)

        val shopName = ArrayList<View>().apply { main.window.decorView.findViewsWithText(this, SHOP, View.FIND_VIEWS_WITH_TEXT) }
        (shopName.first().parent as View).findViewById<View>(R.id.select_button)!!.performClick()
        settle(main) { it.findViewById<View>(R.id.shops_layout)?.isShown == true && SHOP in texts(it) }
        show("7. Home in the chosen shop", main)

        val png = File("target/start-home.png").absoluteFile
        val decor = main.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("Home's picture: $png")
    }

    private fun Activity.type(id: Int, text: String?) {
        findViewById<TextView>(id)!!.text = text
    }

    /** Runs the main looper while the server answers, until [ready] holds and the texts stop changing. */
    private fun AuthActivity.personalInfo() = supportFragmentManager.findFragmentById(R.id.auth_nav_host)!!
        .childFragmentManager.primaryNavigationFragment as? PersonalInfoFragment

    private fun <A : Activity> settle(activity: A, ready: (A) -> Boolean) {
        var last = emptyList<String>()
        var still = 0
        repeat(200) {
            // The app's clock moves on with the wait, so its delays (search debounce, throttles) pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val now = texts(activity)
            still = if (now == last) still + 1 else 0
            last = now
            if (ready(activity) && still >= 5) return
            Thread.sleep(50)
        }
        error("The screen did not get ready:\n" + last.joinToString("\n"))
    }

    private fun show(step: String, activity: Activity) {
        out.println("== $step")
        texts(activity).forEach { out.println("   $it") }
    }

    private fun texts(activity: Activity): List<String> = mutableListOf<String>().apply { collect(activity.window.decorView) }

    private fun MutableList<String>.collect(view: View) {
        if (!view.isShown) return
        if (view is TextView) (view.text?.takeIf { it.isNotBlank() } ?: view.hint?.let { "[$it]" })?.let { add(it.toString()) }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }

    companion object {
        private const val PHONE = "+10000002222"
        private const val NAME = "Alex Green"
        private const val EMAIL = "alex@example.com"
        private const val SHOP = "Green Leaf Central"
        private lateinit var server: StubServer

        /** Paging's JVM logger prints every page event to System.out: muted, so the steps read plainly. */
        private val out = System.out

        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setOut(PrintStream(OutputStream.nullOutputStream()))
            server = StubServer.start(0)
            System.setProperty("api.base.url", "http://127.0.0.1:${server.port()}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.setOut(out)
        }
    }
}
