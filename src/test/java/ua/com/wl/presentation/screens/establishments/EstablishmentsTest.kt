/*
 * Signs the seeded consumer in directly through AuthApi, stores the token in SessionStore and
 * launches MainActivity with location permission granted and a simulated GPS fix, against a
 * StubServer shared by the class. Tests move the activity's nav host to the establishments screen
 * or the shop selector and inspect what is shown there. Fragments are found through a chain of
 * lookups: host is the activity's nav host, screen is that host's current fragment, and page picks
 * a tab page inside screen. Every lookup is a getter, so it follows navigation, and all waiting
 * goes through idleUntil.
 */
package ua.com.wl.presentation.screens.establishments

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import io.uployal.taistra.R
import java.time.Duration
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
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.data.store.SessionStore
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment
import ua.com.wl.presentation.screens.establishments.map.ShopsMapView
import ua.com.wl.presentation.screens.home.HomeFragment
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragment

/** Establishments and the shop selector, from MainActivity signed in as the seeded consumer (city Riverton). */
@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class)
class EstablishmentsTest {

    /**
     * Replaced before each test by signInAndOpen.
     */
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    /**
     * Null while the nav host shows no fragment.
     */
    private val screen get() = host.childFragmentManager.primaryNavigationFragment

    @Before
    fun signInAndOpen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Permission plus a simulated fix give the app a location to read; the shops tab test
        // expects a distance on every row.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.45; longitude = 30.52 })
        // A separate Retrofit client to the same server obtains a token without going through the
        // sign-in screens.
        val auth = Retrofit.Builder().baseUrl(URL).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        // The code is requested first so the server has one to report through codeFor.
        SessionStore(app).token = runBlocking {
            auth.requestSmsCode(SmsCodeRequest(PHONE))
            auth.signIn(SignInRequest.build { login { PHONE }; authCode { server.codeFor(PHONE) } }, "2021.11.02.03.11").token
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper (its clock too) until [done] holds, while the server answers on its own threads. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 200 rounds, about 10 s of looper clock and 5 s of real sleep; it returns quietly
        // when done never holds, so the assertion that follows reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Collects every TextView's text, EditTexts included, depth-first in child order; a row gives
     * its texts top to bottom.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it).asSequence() }.toList()
        else -> emptyList()
    }

    private fun <T : View> View.find(id: Int): T = ViewCompat.requireViewById(this, id)

    /**
     * Reads the shops the adapter has loaded, whether or not their rows are laid out.
     */
    private fun names(list: RecyclerView) = (list.adapter as PagingDataAdapter<*, *>).snapshot().map { (it as ShopInfo).name }

    /**
     * single() throws when the current screen holds no page of type F or more than one.
     */
    private inline fun <reified F : Fragment> page(): F = screen!!.childFragmentManager.fragments.filterIsInstance<F>().single()

    private fun shopsList() = page<EstablishmentsListFragment>().requireView().find<RecyclerView>(R.id.recycler_view)

    private fun openEstablishments() {
        host.navController.navigate(R.id.action_global_establishments)
        // Waits for data as well as the destination, so tests start with shops loaded.
        idleUntil { screen is EstablishmentsFragment && names(shopsList()).isNotEmpty() }
    }

    @Test
    fun shopsTabListsTheCitysShopsWithTheirDistance() {
        openEstablishments()
        // Selecting tab 1 makes the list page lay out rows; childCount counts laid-out rows,
        // unlike names().
        activity.window.decorView.find<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idleUntil { shopsList().childCount == 3 }
        assertEquals(setOf("Green Leaf Central", "Green Leaf Riverside", "Corner Coffee Station"), names(shopsList()).toSet())
        // The last text of each row must look like a distance, such as "1.2 km" or "850 m".
        assertTrue(shopsList().children.all { texts(it).last().matches(Regex("[\\d.]+ k?m")) })
    }

    /** Chooses [city] in the shops tab's filter and applies it; returns the cities the filter listed. */
    private fun filterTo(city: String): List<String> {
        val filter = page<EstablishmentsListFragment>().requireView().find<View>(R.id.filter)
        // The button lets one click a second through, so it is clicked until the filter opens.
        idleUntil { filter.performClick(); screen is CitiesFilterFragment }
        // Four rows: "All cities" and the three cities.
        idleUntil { (screen as CitiesFilterFragment).citiesAdapter.itemCount == 4 }
        val cities = screen!!.requireView().find<RecyclerView>(R.id.recycler_view)
        // Texts in on-screen order, taken before a city is chosen.
        val listed = cities.children.map { texts(it).single() }.toList()
        cities.children.first { texts(it).single() == city }.performClick()
        screen!!.requireView().find<View>(R.id.apply_button).performClick()
        // Applying returns to the establishments screen, where the list reloads for the chosen
        // city.
        idleUntil { screen is EstablishmentsFragment }
        return listed
    }

    @Test
    fun filteringToOneCityListsOnlyItsShops() {
        openEstablishments()
        assertEquals(listOf("All cities", "Hillford", "Lakeside", "Riverton"), filterTo("Hillford"))
        idleUntil { names(shopsList()) == listOf("Green Leaf Hillford") }
        assertEquals(listOf("Green Leaf Hillford"), names(shopsList()))
    }

    /** Each city, and each cache write after it, hands the shops list a newer PagingData while the last one may still be diffing. */
    @Test
    fun switchingCitiesInARowListsTheLastCitysShops() {
        openEstablishments()
        activity.window.decorView.find<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Seven switches in a row ending on Hillford; the lists filterTo returns are not used
        // here.
        listOf("Lakeside", "Hillford", "Riverton", "Lakeside", "Hillford", "Riverton", "Hillford").forEach(::filterTo)
        idleUntil { shopsList().childCount == 1 }
        // The first text of each row is the shop's name.
        assertEquals(listOf("Green Leaf Hillford"), shopsList().children.map { texts(it).first() }.toList())
    }

    @Test
    fun mapTabShowsAMarkerPerShopAndTheChosenShopsCard() {
        openEstablishments()
        // The map page is reached without selecting a tab.
        val map = page<EstablishmentsMapFragment>().requireView().find<ShopsMapView>(R.id.map_view)
        idleUntil { map.markers.childCount == 3 }
        // Each marker carries one text, the shop's name.
        map.markers.children.first { texts(it).single() == "Green Leaf Riverside" }.performClick()
        idleUntil { map.card.isVisible }
        // The card shows the name and the address on separate lines.
        assertEquals("Green Leaf Riverside\n14 River Street", map.card.text.toString())
    }

    @Test
    fun selectorSearchNarrowsTheListAndAnUnmatchedOneShowsTheEmptySearchStub() {
        val selector = openSelector()
        val list = selector.requiredBinding.recyclerView
        selector.requireView().find<EditText>(R.id.search_field).setText("Corner")
        idleUntil { names(list) == listOf("Corner Coffee Station") }
        assertEquals(listOf("Corner Coffee Station"), names(list))
        selector.requireView().find<EditText>(R.id.search_field).setText("Nowhere")
        // An unmatched search leaves the list empty and shows the stub instead.
        idleUntil { selector.requiredBinding.emptySearchStub.root.isVisible }
        assertTrue(selector.requiredBinding.emptySearchStub.root.isVisible)
    }

    @Test
    fun choosingAShopMakesHomeShowIt() {
        val list = openSelector().requiredBinding.recyclerView
        idleUntil { list.childCount == 3 }
        // Chooses the shop through the select button of the row holding its name, not the row
        // itself.
        list.children.first { "Corner Coffee Station" in texts(it) }.find<View>(R.id.select_button).performClick()
        idleUntil { screen is HomeFragment && "Corner Coffee Station" in texts(screen!!.requireView()) }
        assertTrue("Corner Coffee Station" in texts(screen!!.requireView()))
    }

    /** The selector from Home, once the establishments have cached the consumer's city. */
    private fun openSelector(): ShopSelectorFragment {
        openEstablishments()
        // Popping establishments returns to the previous destination, from which the selector is
        // opened.
        host.navController.popBackStack()
        host.navController.navigate(R.id.selectShop)
        // Three items: the shops of the consumer's city.
        idleUntil { (screen as? ShopSelectorFragment)?.requiredBinding?.recyclerView?.adapter?.itemCount == 3 }
        return screen as ShopSelectorFragment
    }

    companion object {
        private const val PHONE = "+10000001111"
        private lateinit var server: StubServer
        /**
         * Read on each use, so it gives the current server's port and holds only once startServer
         * has run.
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
