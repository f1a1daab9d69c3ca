package ua.com.wl.presentation.screens.promotions

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.uployal.taistra.R
import kotlinx.coroutines.runBlocking
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.promotions.overall.OverallPromotionsFragment

/** The promotions tab, its filter, the overall lists and the details destination, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class)
class PromotionsScreensTest {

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

    private val tab get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    private val screen: Fragment get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun RecyclerView.promotionIds() = ((adapter as ConcatAdapter).adapters[0] as PromosAdapter).snapshot().items.map { it.id }

    /** Opens the promotions tab with [shopId] as the current shop, the shops cached as the app caches them. */
    private fun openTab(shopId: Int): PromotionsFragment {
        activity.requiredBinding.navigationView.selectedItemId = R.id.nav_item_promos
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = screen as PromotionsFragment
        selectShop(fragment.viewModel!!, shopId)
        return fragment
    }

    private fun selectShop(viewModel: AbsPromotionsFragmentVM, shopId: Int) = runBlocking {
        val shops = AbsPromotionsFragmentVM::class.java.getDeclaredField("shopsInteractor")
            .apply { isAccessible = true }.get(viewModel) as ShopsInteractor
        shops.loadShops(null, null, false, 1, 0, null, null, null)
        shops.selectShop(shopId)
    }

    @Test
    fun theTabListsTheCurrentShopsPromotionsAndFollowsTheShop() {
        val fragment = openTab(1)
        val list = fragment.requiredBinding.list
        idleUntil { list.promotionIds() == listOf(1, 2, 3, 4) }
        assertEquals(listOf(1, 2, 3, 4), list.promotionIds())

        selectShop(fragment.viewModel!!, 3)
        idleUntil { list.promotionIds() == listOf(4, 5) }
        assertEquals(listOf(4, 5), list.promotionIds())
    }

    @Test
    fun aDiscountFilterByPercentShowsJustThoseInThatOrder() {
        val fragment = openTab(1)
        idleUntil { fragment.requiredBinding.list.promotionIds().size == 4 }
        fragment.requiredBinding.filter.performClick()
        idleUntil { tab.currentDestination?.id == R.id.promotionsFilterFragment }
        activity.findViewById<android.view.View>(R.id.discount_radio_button).performClick()
        activity.findViewById<android.view.View>(R.id.percent_radio_button).performClick()
        activity.findViewById<android.view.View>(R.id.apply_button).performClick()
        idleUntil { tab.currentDestination?.id == R.id.promotionsFragment && fragment.requiredBinding.list.promotionIds() == listOf(1, 2) }
        assertEquals(listOf(1, 2), fragment.requiredBinding.list.promotionIds())
    }

    @Test
    fun aTapOpensThePromotionWithItsIdAndShop() {
        val list = openTab(1).requiredBinding.list
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { tab.currentDestination?.id == R.id.promotionFragment }
        val arguments = tab.currentBackStackEntry!!.arguments!!
        assertEquals(2 to 1, arguments.getInt("promotion_id") to arguments.getInt("shop_id"))
    }

    @Test
    fun theOverallCashBackListShowsOnlyCashBackPromotions() {
        openTab(1)
        activity.requiredBinding.navigationView.selectedItemId = R.id.nav_item_home
        tab.navigate(R.id.overallPromotions, bundleOf("promo_overall_type" to "CASH_BACK"))
        activity.supportFragmentManager.executePendingTransactions()
        val list = (screen as OverallPromotionsFragment).requiredBinding.recyclerView
        idleUntil { list.promotionIds() == listOf(3, 4) }
        assertEquals(listOf(3, 4), list.promotionIds())
    }

    companion object {
        private const val PHONE = "+10000001111"
        private lateinit var server: StubServer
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
