/*
 * Drives HomeFragment inside MainActivity against a StubServer shared by the class, after each
 * test signs the seeded consumer in through AuthApi and stores the token. Tests cache shops and
 * pick the current one through the shopsInteractor of Home's own offers adapter, then wait until
 * Home's bound views and paged adapters show that shop. They cover the header and lists, links and
 * their arguments, row heights, the cart's plus and minus, the schedule warning, the empty and
 * error stubs and the shop selector. Every fragment and binding lookup is a getter, so it finds
 * whatever Home is current.
 */
package ua.com.wl.presentation.screens.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.data.binding.ItemOfferBinding
import app.ui.databinding.HomeFragmentBindingImpl
import io.uployal.taistra.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import ua.com.wl.UployalApp
import ua.com.wl.dlp.data.api.AuthApi
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.store.SessionStore
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragment

/** Home in MainActivity against the stand-in server, signed in as the seeded consumer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class)
class HomeScreenTest {

    private lateinit var activity: MainActivity

    @Before
    fun signInAndOpen() {
        val auth = Retrofit.Builder().baseUrl(URL).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        SessionStore(ApplicationProvider.getApplicationContext()).token = runBlocking {
            auth.requestSmsCode(SmsCodeRequest(PHONE))
            auth.signIn(SignInRequest.build { login { PHONE }; authCode { server.codeFor(PHONE) } }, "2021.11.02.03.11").token
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val host get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private val tab get() = host.navController
    /**
     * single() throws while Home is not among the nav host's fragments, for example when another
     * destination has replaced it.
     */
    private val home get() = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    /**
     * Cast to the generated class so its mboundView fields can be read.
     */
    private val binding get() = home.requiredBinding as HomeFragmentBindingImpl
    /**
     * The same interactor object the offers adapter holds.
     */
    private val shops get() = home.offersAdapter.shopsInteractor

    /**
     * Up to 300 rounds, about 15 s of real sleep; idle runs only tasks already due, and a timeout
     * returns quietly, leaving the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Waits in 50 ms steps while running due tasks: 500 gives 10 steps.
     */
    private fun idleFor(millis: Long) = repeat((millis / 50).toInt()) { idleUntil { true }; Thread.sleep(50) }

    /** Caches the shops as the app does and makes [shopId] the current one. */
    private fun openShop(shopId: Int, cache: Boolean = true) = runBlocking {
        if (cache) cacheShops()
        shops.selectShop(shopId)
    }

    /**
     * First page of shops with no city given, at the same argument positions the app uses.
     */
    private fun cacheShops() = runBlocking { shops.loadShops(null, null, false, 1, 0, null, null, null) }

    /**
     * The holder at position must already be laid out; a missing one fails the cast.
     */
    private fun offerCard(position: Int) =
        (binding.noveltyOffersRv.findViewHolderForAdapterPosition(position) as OffersAdapter.OfferItemViewHolder).binding as ItemOfferBinding

    /**
     * Each loaded offer's quantity in the cart, in list order.
     */
    private fun quantities() = home.offersAdapter.snapshot().items.map { it.quantity }

    @Test
    fun showsTheRankBalanceShopAndTheFirstItemsOfEachList() {
        openShop(1)
        val firsts = {
            home.run {
                listOf(articlesAdapter.snapshot().items.firstOrNull()?.id, offersAdapter.snapshot().items.firstOrNull()?.id,
                    cashBackPromosAdapter.snapshot().items.firstOrNull()?.id, discountPromosAdapter.snapshot().items.firstOrNull()?.id,
                    couponsAdapter.snapshot().items.firstOrNull()?.id)
            }
        }
        // Waits for the shop name, the rank and a first item in each of the five lists.
        idleUntil { binding.mboundView3.text.toString() == "Green Leaf Central" && binding.rankValueView.text.isNotEmpty() && null !in firsts() }
        assertEquals("Silver", binding.rankValueView.text.toString())
        assertEquals("250", binding.mboundView2.text.toString())
        assertEquals("Green Leaf Central", binding.mboundView3.text.toString())
        // First ids in order: articles 3, offers 1, cash-back promos 4, discount promos 1, coupons
        // 1.
        assertEquals(listOf(3, 1, 4, 1, 1), firsts())
        // With content shown, the empty stub and the error stub are both hidden.
        assertEquals(View.GONE to View.GONE, binding.emptyPageStub.root.visibility to binding.mboundView81.root.visibility)
    }

    @Test
    fun aMoreLinkAndAnItemOpenTheirDestinationOnceWithTheirArguments() {
        openShop(1)
        val binding = binding
        idleUntil { binding.couponsRv.findViewHolderForAdapterPosition(0) != null }
        binding.discountPromosMoreTextView.performClick()
        // A second tap must not push a second destination: one pop returns to Home.
        binding.discountPromosMoreTextView.performClick()
        idleUntil { tab.currentDestination?.id == R.id.overallPromotionsFragment }
        assertEquals("DISCOUNT", tab.currentBackStackEntry!!.arguments!!.getString("promo_overall_type"))
        tab.popBackStack()
        idleUntil { true }
        assertEquals(R.id.homeFragment, tab.currentDestination?.id)

        binding.consumerCard.performClick()
        idleUntil { tab.currentDestination?.id == R.id.ranksFragment }
        assertEquals(R.id.ranksFragment, tab.currentDestination?.id)
        tab.popBackStack()
        idleUntil { true }

        idleUntil { binding.couponsRv.findViewHolderForAdapterPosition(1) != null }
        // The coupon at position 1 opens with coupon_id 2.
        binding.couponsRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { tab.currentDestination?.id == R.id.couponFragment }
        assertEquals(2, tab.currentBackStackEntry!!.arguments!!.getInt("coupon_id"))
    }

    @Test
    fun theFirstNewsCashBackAndCouponRowsShowTheirTextAtAHeightAFingerCanTap() {
        openShop(1)
        val binding = binding
        // A row is null until its list has laid it out.
        val rows = { listOf(binding.newsFeedRv, binding.cashBackPromosRv, binding.couponsRv).map { it.findViewHolderForAdapterPosition(0)?.itemView as ViewGroup? } }
        // Treats every child of a row as a TextView.
        val texts = { rows().map { row -> row?.run { (0 until childCount).map { (getChildAt(it) as TextView).text.toString() } } } }
        val shown = listOf(listOf("Autumn tasting"), listOf("Juice cash back", "8%"), listOf("Free coffee"))
        idleUntil { texts() == shown }
        assertEquals(shown, texts())
        // 48 dp converted to pixels by density: at density 2 a row needs at least 96 px.
        rows().forEach { assertTrue(it!!.height >= 48 * it.resources.displayMetrics.density) }
    }

    /** Waits for Home to show [name]'s first novelty offer and its shop, then taps + on it. */
    private fun tapPlus(name: String) {
        idleUntil { binding.mboundView3.text.toString() == name && binding.noveltyOffersRv.findViewHolderForAdapterPosition(0) != null }
        // A further half second before tapping +.
        idleFor(500)
        offerCard(0).incTextView.performClick()
    }

    @Test
    fun plusAndMinusChangeTheCartOnlyWhereTheShopTakesPreOrders() {
        // Shop 2 does not take pre-orders, so + leaves the quantity at 0.
        openShop(2)
        tapPlus("Green Leaf Riverside")
        idleFor(500)
        assertEquals(0, quantities()[0])

        // Shops are still cached from the first openShop.
        openShop(1, cache = false)
        tapPlus("Green Leaf Central")
        idleUntil { quantities()[0] == 1 }
        assertEquals(1, quantities()[0])
        offerCard(0).decTextView.performClick()
        idleUntil { quantities()[0] == 0 }
        assertEquals(0, quantities()[0])
    }

    @Test
    fun theScheduleWarningShowsOncePerShop() {
        openShop(7) // closed all week, takes pre-orders
        tapPlus("Corner Coffee Kiosk")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val warning = ShadowDialog.getLatestDialog()
        warning.dismiss()
        idleFor(1200) // past the + throttle
        offerCard(0).incTextView.performClick()
        // 2 shows the tap before the warning was counted too.
        idleUntil { quantities()[0] == 2 }
        assertEquals(2, quantities()[0])
        // Still the same dialog, now dismissed, so the second tap showed no new one.
        assertSame(warning, ShadowDialog.getLatestDialog())
        assertFalse(warning.isShowing)
    }

    @Test
    fun aShopWhoseListsTheServerReturnsEmptyShowsTheEmptyStub() {
        // Shop 6 is one whose lists the server returns empty.
        openShop(6)
        idleUntil { binding.mboundView3.text.isNotEmpty() && binding.emptyPageStub.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.emptyPageStub.root.visibility)
    }

    /** Taps Home's shop row and returns the shop selector's rows (on a phone-sized screen) once its search's wait has passed. */
    private fun openShopSelector(): List<View> {
        binding.shopsLayout.performClick()
        idleUntil { tab.currentDestination?.id == R.id.shopSelectorFragment }
        // Moves the looper clock one second past the selector's search wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = (host.childFragmentManager.primaryNavigationFragment as ShopSelectorFragment).requiredBinding.recyclerView
        // children holds only laid-out rows, so this waits for at least one.
        idleUntil { list.childCount > 0 }
        return list.children.toList()
    }

    private fun View.name() = findViewById<TextView>(R.id.name_text_view)!!.text.toString()

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aConsumerWhoNeverOpenedTheMapFindsTheirCitysShopsInTheShopSelector() {
        // Without a map visit the selector still lists the city's three shops, in this order.
        assertEquals(listOf("Corner Coffee Station", "Green Leaf Riverside", "Green Leaf Central"), openShopSelector().map { it.name() })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun choosingAShopOnAnOpenHomeHidesTheEmptyStub() {
        // With no shop chosen Home shows its empty stub.
        idleUntil { binding.emptyPageStub.root.visibility == View.VISIBLE }
        // Captured while Home is showing, since the getters cannot find Home while the selector is
        // on top.
        val (home, binding) = home to binding
        openShopSelector().first { it.name() == "Green Leaf Central" }.findViewById<View>(R.id.select_button)!!.performClick()
        idleUntil { home.offersAdapter.itemCount > 0 && binding.emptyPageStub.root.visibility == View.GONE }
        // Four offers once the chosen shop's data arrives.
        assertEquals(4 to View.GONE, home.offersAdapter.itemCount to binding.emptyPageStub.root.visibility)
    }

    @Test
    fun theServerDownShowsTheErrorStub() {
        // Shops are cached while the server is up, so only the later requests meet the stopped
        // server.
        cacheShops()
        server.stop()
        try {
            openShop(1, cache = false)
            idleUntil { binding.mboundView81.root.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, binding.mboundView81.root.visibility)
        } finally {
            // startServer starts a new server and points the base URL property at its port, so
            // stopServer and later tests have one running.
            startServer()
        }
    }

    companion object {
        private const val PHONE = "+10000001111"
        private lateinit var server: StubServer
        /**
         * Read on each use, so after a restart it names the new port.
         */
        private val URL get() = "http://127.0.0.1:${server.port()}/"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("api.base.url", URL)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
