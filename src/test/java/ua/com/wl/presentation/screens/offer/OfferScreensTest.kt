/*
 * Hosts single destinations of the home tab's graph in a bare FragmentActivity and checks the
 * offer details screen and the novelty offers list against a StubServer. Each test signs in first
 * and then calls open(). It builds a new activity, adds a NavHostFragment as the primary
 * navigation fragment, and inflates nav_graph_main_home with the wanted start destination and
 * arguments. It then returns the fragment shown. Tests change server data with server.put, act
 * through clicks, refresh listeners or view-model state, and poll with idleUntil until views show
 * the expected text. The novelty tests also make shop 1 current through the view model's
 * ShopsInteractor, read by reflection.
 */
package ua.com.wl.presentation.screens.offer

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.offer.screen.OfferPromosAdapter
import app.offer.screen.OfferRefreshListener
import app.ui.databinding.FragmentOfferBinding
import io.uployal.taistra.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM
import app.loyalty.core.ui.state.offer.OfferScreenEvent

/** The offer details and the novelty offers, in the home tab's graph, signed in as the seeded consumer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class)
class OfferScreensTest {

    /**
     * Assigned by open(), so it is only usable after a test has opened a screen; each call
     * replaces it.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun signIn() {
        // Built per test because URL depends on the port the server picked.
        val auth = Retrofit.Builder().baseUrl(URL).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        // Only the token is stored here; each test opens its own screen afterwards, so the screen
        // starts signed in.
        SessionStore(ApplicationProvider.getApplicationContext()).token = runBlocking {
            auth.requestSmsCode(SmsCodeRequest(PHONE))
            auth.signIn(SignInRequest.build { login { PHONE }; authCode { server.codeFor(PHONE) } }, "2021.11.02.03.11").token
        }
    }

    /**
     * Builds a fresh activity on every call, so each screen a test opens gets a host of its own.
     */
    private fun open(start: Int, arguments: Bundle? = null): Fragment {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so navController exists when setGraph runs below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        // The start destination is changed on the inflated graph before setGraph, so the graph
        // opens straight at start with arguments. For example, openOffer(2) opens offerFragment
        // with offer_id 2 and shop_id 1.
        host.navController.run { setGraph(navInflater.inflate(R.navigation.nav_graph_main_home).apply { startDestination = start }, arguments) }
        // Running pending transactions makes the start destination's fragment the child manager's
        // primary navigation fragment; the !! fails the test if none is shown.
        return host.childFragmentManager.apply { executePendingTransactions() }.primaryNavigationFragment!!
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            // The clock moves on too, so that layout passes (frame callbacks) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * shop_id is always 1 here; the bonuses test calls open() without it.
     */
    private fun openOffer(offerId: Int) = open(R.id.offerFragment, bundleOf("offer_id" to offerId, "shop_id" to 1)) as OfferFragment

    private val OfferFragment.views get() = requiredBinding as FragmentOfferBinding

    /**
     * Title and ribbon texts in that order; the ribbon carries the price, so offer 2 gives ["Apple
     * Pie", "6.90 UAH"].
     */
    private fun FragmentOfferBinding.shown() = listOf(titleText, ribbonText).map { it.text.toString() }

    /**
     * Null while no dialog exists or the latest one is no longer showing, so polling on it waits
     * for a visible dialog's message.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun anOfferShowsItsTitlePriceDescriptionAndPromotionsAndATapOpensOne() {
        val fragment = openOffer(2)
        val binding = fragment.views
        // Waits for the texts and for one promotion in the adapter, since they can arrive at
        // different times.
        idleUntil { binding.shown() == listOf("Apple Pie", "6.90 UAH") && binding.imagesRecycler.adapter?.itemCount == 1 }
        assertEquals(listOf("Apple Pie", "6.90 UAH"), binding.shown())
        assertEquals("A whole pie with cinnamon.", binding.descriptionText.text.toString())
        assertEquals(listOf(1), (binding.imagesRecycler.adapter as OfferPromosAdapter).currentList.map { (it as Promotion).id })

        // The row as the list builds it (the list may not have laid out yet on a busy machine).
        val promos = binding.imagesRecycler.adapter as OfferPromosAdapter
        // Binding position 0 gives the row the first promotion, whose child TextViews are read in
        // order; every child must be a TextView or the cast fails.
        val row = promos.createViewHolder(binding.imagesRecycler, promos.getItemViewType(0)).also { promos.bindViewHolder(it, 0) }
        assertEquals(listOf("Pie week", "12%"), (row.itemView as ViewGroup).run { (0 until childCount).map { (getChildAt(it) as TextView).text.toString() } })
        row.itemView.performClick()
        // The click is expected to navigate the same controller that shows the offer.
        idleUntil { fragment.findNavController().currentDestination?.id == R.id.promotionFragment }
        assertEquals(R.id.promotionFragment, fragment.findNavController().currentDestination?.id)
    }

    @Test
    fun refreshPicksUpAChangedPrice() {
        val fragment = openOffer(5)
        val binding = fragment.views
        // Waits for the first price of 4.50, so the change below is seen as a change and not as
        // the initial load.
        idleUntil { binding.shown()[1] == "4.50 UAH" }
        // Makes the server answer offer 5 with a productPrice of 4.90.
        server.put("offers", 5, """{"variant": {"id": 5, "type": "PRODUCT", "productPrice": "4.90"}}""")
        // The refresh listener is built on the fragment and called directly, without a swipe
        // gesture.
        OfferRefreshListener(fragment).onRefresh()
        idleUntil { binding.shown()[1] == "4.90 UAH" }
        assertEquals("4.90 UAH", binding.shown()[1])
    }

    @Test
    fun anUnknownOfferShowsTheErrorStubAndRetryRecoversOnceItExists() {
        // Offer 60 has no server data until the put below, so the first load fails.
        val binding = openOffer(60).views
        idleUntil { binding.errorPageStub.root.isShown }
        // While the error stub is showing, the content scroll view is gone.
        assertEquals(View.GONE, binding.scrollView.visibility)
        server.put("offers", 60, """{"name": "Oat Milk", "variant": {"id": 60, "type": "PRODUCT", "productPrice": "1.90"},
            "promotions": {"isExists": false}, "isBonusesPerViewAvailable": false, "shopIds": [1]}""")
        // The retry button lives inside the error stub's root view.
        binding.errorPageStub.root.findViewById<View>(R.id.retry_button)!!.performClick()
        // Also waits for the scroll view to show again, so the content has replaced the stub.
        idleUntil { binding.shown() == listOf("Oat Milk", "1.90 UAH") && binding.scrollView.isShown }
        assertEquals(listOf("Oat Milk", "1.90 UAH"), binding.shown())
        assertEquals(false, binding.errorPageStub.root.isShown)
    }

    @Test
    fun aPromotedOfferOutOfStockShowsTheBottomBarOnceLimited() {
        // Put before opening, so the first load already has promotions and pre-ordering turned
        // off.
        server.put("offers", 61, """{"name": "Pear Tart", "variant": {"id": 61, "type": "PRODUCT", "productPrice": "5.00"},
            "promotions": {"isExists": true}, "permission": {"isPreOrderAllowed": false}, "isBonusesPerViewAvailable": false, "shopIds": [1]}""")
        val fragment = openOffer(61)
        val binding = fragment.views
        idleUntil { binding.shown()[0] == "Pear Tart" }
        // The bottom bar stays hidden while the offer is not limited.
        assertEquals(View.GONE, binding.bottomLayout.visibility)
        // Changes the loaded offer in place. invalidateAll makes every binding expression
        // re-evaluate, and executePendingBindings runs that now rather than on a later frame.
        fragment.viewModel!!.offer.value!!.limited = true
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.bottomLayout.visibility)
    }

    @Test
    fun bonusesAreCollectedOnceAndASecondTryIsRefused() {
        // Opened without shop_id, unlike openOffer.
        val fragment = open(R.id.offerFragment, bundleOf("offer_id" to 1)) as OfferFragment
        // Waits until the offer reports the per-view bonuses as collected and fragment.dialog is
        // null.
        idleUntil { fragment.viewModel!!.offer.value?.isBonusesPerViewCollected == true && fragment.dialog == null }
        assertEquals(true, fragment.viewModel!!.offer.value?.isBonusesPerViewCollected)

        // Pushing CollectBonuses into stateFlow asks for the bonuses again; the server refuses
        // with a 409, whose text is expected in the dialog.
        fragment.viewModel!!.stateFlow.value = OfferScreenEvent.CollectBonuses
        val refusal = "HTTP 409 Conflict"
        idleUntil { dialogText() == refusal }
        assertEquals(refusal, dialogText())
    }

    /**
     * Opens the list with no shop current and then loads the shops and makes shop 1 current, which
     * the list follows.
     */
    private fun openNoveltyOffersOfShop1(): NoveltyOffersFragment {
        val fragment = open(R.id.noveltyOffersFragment) as NoveltyOffersFragment
        // getDeclaredField only sees fields declared in NoveltyOffersFragmentVM itself, not
        // inherited ones.
        val shops = NoveltyOffersFragmentVM::class.java.getDeclaredField("shopsInteractor")
            .apply { isAccessible = true }.get(fragment.viewModel) as ShopsInteractor
        runBlocking { shops.loadShops(null, null, false, 1, 0, null, null, null); shops.selectShop(1) }
        return fragment
    }

    @Test
    fun theNoveltyListShowsTheShopsOffersAndPlusAddsToACounter() {
        val fragment = openNoveltyOffersOfShop1()
        // The RecyclerView is taken as the first child of the fragment's root view.
        val list = (fragment.view as android.view.ViewGroup).getChildAt(0) as RecyclerView
        val adapter = list.adapter as OffersAdapter
        // Also waits for a view holder at position 0, so the first row has been laid out.
        idleUntil { adapter.snapshot().items.map { it.id } == listOf(1, 2, 3, 5) && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf(1, 2, 3, 5), adapter.snapshot().items.map { it.id })

        // The row's "+" runs this once the shop allows pre-orders, which no shop response says yet.
        adapter.onItemLongClick!!(adapter.snapshot().items[0]!!)
        // snapshot() is read again on each poll, since the adapter's items change once the counter
        // updates.
        idleUntil { adapter.snapshot().items[0].preOrderCounter == 1 }
        assertEquals(1, adapter.snapshot().items[0].preOrderCounter)
    }

    @Test
    fun theNoveltyListIsCachedForASecondCollector() {
        val fragment = openNoveltyOffersOfShop1()
        val offers = fragment.viewModel!!.offers
        val collected = mutableListOf<Any>()
        // Two first() calls in sequence on the fragment's lifecycle scope, each a separate
        // collection of the same flow.
        fragment.lifecycleScope.launch { collected += offers.first(); collected += offers.first() }
        idleUntil { collected.size == 2 }
        // assertSame passes only when both collections receive the very same object, not an equal
        // one loaded again.
        assertSame(collected[0], collected[1])
    }

    companion object {
        private const val PHONE = "+10000001111"
        private lateinit var server: StubServer
        private val URL get() = "http://127.0.0.1:${server.port()}/"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // Set before any screen is built, so code reading "api.base.url" targets this server.
            System.setProperty("api.base.url", URL)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
