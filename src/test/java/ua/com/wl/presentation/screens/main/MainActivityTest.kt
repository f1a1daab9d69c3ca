/*
 * Drives MainActivity under Robolectric against a StubServer that the companion starts once per
 * class on a free port, with the "api.base.url" system property pointed at it. Before each test a
 * token is obtained through AuthApi's SMS-code and sign-in calls and saved in SessionStore, and
 * only then is the activity built, so it starts already signed in. The tests then read the bottom
 * navigation bar and the nav controller of the primary navigation fragment. With them they check
 * tab selection, the back stack of each tab, back handling, data loaded over the network and state
 * kept across recreation.
 */
package ua.com.wl.presentation.screens.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import ua.com.wl.UployalApp
import ua.com.wl.dlp.data.api.AuthApi
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.store.SessionStore

/** MainActivity against the stand-in server, signed in as the seeded consumer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class)
class MainActivityTest {

    /**
     * Kept so that tests can recreate, pause, stop and destroy the same activity through one
     * controller.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Re-reads controller.get() on each access, so after recreate() it returns the new activity
     * instance.
     */
    private val activity get() = controller.get()

    @Before
    fun signInAndOpen() {
        // URL reads the server's port, so this client can only be built after startServer has run.
        val auth = Retrofit.Builder().baseUrl(URL).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        // runBlocking holds the test thread until both calls return, so the token is stored before
        // the activity is built below.
        SessionStore(ApplicationProvider.getApplicationContext()).token = runBlocking {
            // The code has to be requested first; signIn then sends back the code that
            // server.codeFor reports for PHONE.
            auth.requestSmsCode(SmsCodeRequest(PHONE))
            auth.signIn(SignInRequest.build { login { PHONE }; authCode { server.codeFor(PHONE) } }, "2021.11.02.03.11").token
        }
        // setup() moves the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Read through activity on each access, so it follows a recreated activity.
     */
    private val bar get() = activity.requiredBinding.navigationView

    /** The tab shown: the activity's primary navigation fragment. */
    private val tab get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    /**
     * Setting selectedItemId runs the bar's selection handling as a tap would, and setting the
     * current id again counts as a reselection. executePendingTransactions then applies the queued
     * fragment changes, so tab returns the new tab's controller.
     */
    private fun select(itemId: Int) {
        bar.selectedItemId = itemId
        activity.supportFragmentManager.executePendingTransactions()
    }

    /** Runs the main looper until [done] holds, while the server answers on its own threads. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 300 rounds of 50 ms, roughly 15 s. If done never holds, it returns without failing
        // and the assertion that follows reports the problem.
        repeat(300) {
            // idle() only runs what is already queued on the paused main looper; the sleep gives
            // server threads time to answer and post results.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun opensWithHomeSelected() {
        assertEquals(R.id.nav_item_home, bar.selectedItemId)
        assertEquals(R.id.homeFragment, tab.currentDestination?.id)
    }

    @Test
    fun eachTabOpensItsStartScreenAndKeepsItsStack() {
        listOf(R.id.nav_item_promos, R.id.nav_item_card, R.id.nav_item_orders, R.id.nav_item_other, R.id.nav_item_home)
            .forEach { itemId ->
                select(itemId)
                assertEquals(itemId, tab.graph.id)
                assertEquals(tab.graph.startDestination, tab.currentDestination?.id)
            }
        select(R.id.nav_item_orders)
        // The deeper screen is pushed in the orders tab only; it must still be there after
        // switching to home and back.
        tab.navigate(R.id.orderFragment)
        select(R.id.nav_item_home)
        select(R.id.nav_item_orders)
        assertEquals(R.id.orderFragment, tab.currentDestination?.id)
        // A second tap on the tab goes back to its root.
        select(R.id.nav_item_orders)
        assertEquals(R.id.ordersFragment, tab.currentDestination?.id)
    }

    @Test
    fun backFromADeeperScreenReturnsToTheTabRootThenToTheFirstTab() {
        select(R.id.nav_item_orders)
        tab.navigate(R.id.orderFragment)
        // The first back pops orderFragment inside the tab. The second back, at the tab root,
        // switches to the home tab instead of finishing the activity.
        activity.onBackPressed()
        assertEquals(R.id.ordersFragment, tab.currentDestination?.id)
        activity.onBackPressed()
        // That tab switch is queued as a fragment transaction, so it is run before the bar and
        // controller are read.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(R.id.nav_item_home, bar.selectedItemId)
        assertEquals(R.id.homeFragment, tab.currentDestination?.id)
    }

    @Test
    fun balanceItemShowsTheConsumersBalance() {
        // Looked up again on each call, since the view may not exist until the toolbar is set up;
        // null or empty means not loaded yet.
        val balance = { activity.findViewById<TextView>(R.id.balance_text_view)?.text?.toString() }
        idleUntil { !balance().isNullOrEmpty() }
        // "250" is the balance text the server's data gives for this consumer.
        assertEquals("250", balance())
    }

    @Test
    fun mapItemOpensEstablishments() {
        val map = { activity.findViewById<View>(R.id.menu_item_map) }
        // The map item appears only once the toolbar menu has been inflated.
        idleUntil { map() != null }
        map()!!.performClick()
        // The close item's appearance marks the establishments screen's menu as being in place.
        idleUntil { activity.findViewById<View>(R.id.menu_item_close) != null }
        assertEquals(R.id.establishmentsFragment, tab.currentDestination?.id)
        // The toolbar now shows the establishments screen's own menu.
        assertNull(activity.findViewById<View>(R.id.menu_item_map))
    }

    @Test
    fun recreatedAfterATabSwitchKeepsTheTabAndIsDestroyedCleanly() {
        // As first opened, only the first tab's host has a view.
        controller.recreate()
        // The first recreate covers the state where only the home host has a view; the second
        // recreate, with orders selected, checks that the selected tab is restored from saved
        // state.
        select(R.id.nav_item_orders)
        controller.recreate()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(R.id.nav_item_orders, bar.selectedItemId)
        assertEquals(R.id.ordersFragment, tab.currentDestination?.id)
        // The test fails if this full teardown throws with a non-first tab selected.
        controller.pause().stop().destroy()
    }

    companion object {
        private const val PHONE = "+10000001111"
        private lateinit var server: StubServer
        /**
         * A getter, so it is read only after startServer has set server; touching the lateinit
         * before that throws.
         */
        private val URL get() = "http://127.0.0.1:${server.port()}/"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server pick a free port, which port() then reports.
            server = StubServer.start(0)
            // Set before any activity starts, so code that reads the "api.base.url" property gets
            // this server's address.
            System.setProperty("api.base.url", URL)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
