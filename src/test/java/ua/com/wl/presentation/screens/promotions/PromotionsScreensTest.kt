/*
 * Opens the promotions tab graph, or a destination of the home graph, in a bare FragmentActivity
 * after signing in against a StubServer, and checks which promotion ids the lists show. After
 * open(), a test makes a shop current through the view model's ShopsInteractor, read by
 * reflection, then polls the list's paging snapshot until the expected ids appear. Filtering goes
 * through the filter destination: a click opens it, the chosen radio buttons and apply_button are
 * clicked, and the test waits to return to the list with filtered ids. Each open() reassigns
 * activity and nav, which the other helpers use.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.uployal.taistra.R
import kotlinx.coroutines.runBlocking
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.promotions.overall.OverallPromotionsFragment
import ua.com.wl.presentation.views.helpers.fab.FloatingActionButtonScrollBehavior

/**
 * The promotions tab, its filter, the overall list and the details destination, each in its tab
 * graph, signed in as the seeded consumer against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class)
class PromotionsScreensTest {

    /**
     * Both are assigned by open() and refer to the screen opened last.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    @Before
    fun signIn() {
        // Built per test because URL depends on the port the server picked.
        val auth = Retrofit.Builder().baseUrl(URL).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        SessionStore(ApplicationProvider.getApplicationContext()).token = runBlocking {
            auth.requestSmsCode(SmsCodeRequest(PHONE))
            auth.signIn(SignInRequest.build { login { PHONE }; authCode { server.codeFor(PHONE) } }, "2021.11.02.03.11").token
        }
    }

    /** Shows [graph] from [start] (its own start by default) in an activity of its own. */
    private fun open(graph: Int, start: Int? = null, arguments: Bundle? = null): Fragment {
        // A fresh activity per call, so nothing carries over between screens.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so navController exists below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        // The start destination is replaced only when start is given; arguments go to whichever
        // destination starts the graph.
        nav.setGraph(nav.navInflater.inflate(graph).apply { start?.let { startDestination = it } }, arguments)
        return screen
    }

    /**
     * Runs pending child transactions on each read, so after a navigation it returns the screen
     * now shown.
     */
    private val screen: Fragment
        get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .apply { executePendingTransactions() }.primaryNavigationFragment!!

    /**
     * Up to 300 rounds of 50 ms; it returns without failing, and the assertion that follows
     * reports a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * These lists use a ConcatAdapter whose first adapter is a PromosAdapter; the ids come from
     * its current snapshot, e.g. [1, 2, 3, 4] for shop 1.
     */
    private fun RecyclerView.promotionIds() =
        ((adapter as ConcatAdapter).adapters[0] as PromosAdapter).snapshot().items.map { it.id }

    /** Caches the shops as the app does and makes [shopId] the current one. */
    private fun selectShop(viewModel: AbsPromotionsFragmentVM, shopId: Int) = runBlocking {
        // shopsInteractor is declared in AbsPromotionsFragmentVM, so reading it there works for
        // the view models of both the tab and the overall list.
        val shops = AbsPromotionsFragmentVM::class.java.getDeclaredField("shopsInteractor")
            .apply { isAccessible = true }.get(viewModel) as ShopsInteractor
        shops.loadShops(null, null, false, 1, 0, null, null, null)
        // The list is expected to follow the newly selected shop without being reopened.
        shops.selectShop(shopId)
    }

    /** Opens the filter with [button] and applies it with the radio buttons [choices] checked. */
    private fun filterWith(button: View, vararg choices: Int) {
        button.performClick()
        // Waits for the filter destination, whose views live in the same activity, so findViewById
        // finds the radio buttons; apply_button is clicked after all choices.
        idleUntil { nav.currentDestination?.id == R.id.promotionsFilterFragment }
        (choices.toList() + R.id.apply_button).forEach { activity.findViewById<View>(it)!!.performClick() }
    }

    /**
     * The tab is opened first and only then is the shop loaded and selected.
     */
    private fun openTab(shopId: Int) = (open(R.navigation.nav_graph_main_promos) as PromotionsFragment)
        .also { selectShop(it.viewModel!!, shopId) }

    @Test
    fun theTabListsTheCurrentShopsPromotionsAndFollowsTheShop() {
        val fragment = openTab(1)
        val list = fragment.requiredBinding.list
        // Shop 1 yields promotions 1 to 4.
        idleUntil { list.promotionIds() == listOf(1, 2, 3, 4) }
        assertEquals(listOf(1, 2, 3, 4), list.promotionIds())

        // Switching to shop 3 in the same screen should replace the list with 4 and 5.
        selectShop(fragment.viewModel!!, 3)
        idleUntil { list.promotionIds() == listOf(4, 5) }
        assertEquals(listOf(4, 5), list.promotionIds())
    }

    @Test
    fun aDiscountFilterByPercentShowsJustThoseInThatOrder() {
        val fragment = openTab(1)
        // Waits for the first four ids, so the filter is applied to a loaded list.
        idleUntil { fragment.requiredBinding.list.promotionIds().size == 4 }
        filterWith(fragment.requiredBinding.filter, R.id.discount_radio_button, R.id.percent_radio_button)
        // Waits both for the return to the list and for the shorter result, since they happen at
        // different times.
        idleUntil { nav.currentDestination?.id == R.id.promotionsFragment && fragment.requiredBinding.list.promotionIds().size == 2 }
        assertEquals(listOf(1, 2), fragment.requiredBinding.list.promotionIds())
    }

    @Test
    fun aTapOpensThePromotionWithItsIdAndShop() {
        val list = openTab(1).requiredBinding.list
        // Position 1 is the second row, which holds promotion 2.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { nav.currentDestination?.id == R.id.promotionFragment }
        val arguments = nav.currentBackStackEntry!!.arguments!!
        // The destination gets promotion_id 2 and shop_id 1 from the tapped row and the current
        // shop.
        assertEquals(2 to 1, arguments.getInt("promotion_id") to arguments.getInt("shop_id"))
    }

    @Test
    fun theOverallCashBackListShowsOnlyCashBackPromotionsAndItsFabFiltersIt() {
        // Starts the home graph at the overall list with promo_overall_type "CASH_BACK".
        val fragment = open(R.navigation.nav_graph_main_home, R.id.overallPromotionsFragment, bundleOf("promo_overall_type" to "CASH_BACK"))
            as OverallPromotionsFragment
        selectShop(fragment.viewModel!!, 1)
        val list = fragment.requiredBinding.recyclerView
        // Of shop 1's promotions, only 3 and 4 pass the cash-back type.
        idleUntil { list.promotionIds() == listOf(3, 4) }
        assertEquals(listOf(3, 4), list.promotionIds())

        val fab = fragment.requiredBinding.fab
        // The FAB must carry the scroll behavior through its CoordinatorLayout params.
        assertTrue((fab.layoutParams as CoordinatorLayout.LayoutParams).behavior is FloatingActionButtonScrollBehavior)
        // The FAB opens the same filter; choosing discount alone gives 1 and 2.
        filterWith(fab, R.id.discount_radio_button)
        idleUntil { nav.currentDestination?.id == R.id.overallPromotionsFragment && list.promotionIds() == listOf(1, 2) }
        assertEquals(listOf(1, 2), list.promotionIds())
    }

    companion object {
        private const val PHONE = "+10000001111"
        private lateinit var server: StubServer
        private val URL get() = "http://127.0.0.1:${server.port()}/"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // Set before any screen is built, so code reading "api.base.url" gets this server's
            // address.
            System.setProperty("api.base.url", URL)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
