/*
 * Drives the sync worker, shop selection, push intents, view-model navigation and the balance
 * broadcast against a StubServer that the companion starts once for the whole class on a free
 * port. Before each test, signIn gets an SMS code, signs in and stores the token in SessionStore.
 * Tests that need WorkManager install one through workManager(), and reset() removes it
 * afterwards. idleUntil and finished poll the main looper while giving other threads time, so a
 * test can wait for asynchronous results. The server keeps its in-memory data between tests, so
 * what one test changes there is seen by later ones.
 */
package ua.com.wl.data

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.core.base.arch.mvvm.events.EventLiveData
import app.core.base.domain.events.models.consumer.ConsumerEvent
import app.core.base.screen.host.navigation.NavigationEvent
import app.core.common.features.data.api.errors.ErrorMapper
import io.uployal.taistra.R
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import ua.com.wl.UployalApp
import ua.com.wl.core.di.modules.DataModule
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.workers.AppWorkerFactory
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dlp.data.api.AuthApi
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.store.SessionStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.presentation.screens.home.HomeFragment
import ua.com.wl.presentation.screens.main.MainActivity

/** The sync worker, the shop-change event, the consumer broadcasts and push routing, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UployalApp::class)
class BackgroundTest {

    private val app = ApplicationProvider.getApplicationContext<UployalApp>()
    /**
     * Created on first use, by shops(), from the test's application context.
     */
    private val db by lazy { DataModule.database(app) }
    private lateinit var token: String
    /**
     * Set only by the tests that start MainActivity; reading host in any other test fails.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * A getter, so each read finds the fragment that is current after navigation.
     */
    private val host get() = main.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment

    @Before
    fun signIn() {
        // A plain client with no SessionStore, since no token exists yet; the server answers
        // sms-code and sign-in without one.
        val auth = Retrofit.Builder().baseUrl(URL).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        // The server keeps one code per phone and removes it when sign-in succeeds, so a fresh
        // code is requested before every sign-in.
        token = runBlocking {
            auth.requestSmsCode(SmsCodeRequest(PHONE))
            auth.signIn(SignInRequest.build { login { PHONE }; authCode { server.codeFor(PHONE) } }, "1").token!!
        }
        // retrofit() also passes a SessionStore(app) to DataModule.retrofit.
        SessionStore(app).token = token
    }

    /**
     * Clears the instance that workManager() installed, so the next test doesn't get this test's
     * WorkManager.
     */
    @After
    fun reset() = WorkManagerImpl.setDelegate(null)

    /** WorkManager running its tasks on the calling thread, its workers built by [factory]. */
    private fun workManager(factory: WorkerFactory): WorkManager {
        // Both executors run each task inline on the thread that submits it, so WorkManager uses
        // no thread pool of its own here.
        val config = Configuration.Builder().setWorkerFactory(factory).setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        // WorkManager.getInstance returns this delegate until reset() clears it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        return WorkManager.getInstance(app)
    }

    private fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds with a 25 ms sleep, about 5 s. On timeout it returns quietly and the
        // caller's assertion reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun finished(work: WorkManager, name: String): List<WorkInfo> {
        // Done only when the unique work has at least one entry and every entry is SUCCEEDED,
        // FAILED or CANCELLED; an empty list counts as not done.
        idleUntil { work.getWorkInfosForUniqueWork(name).get().run { isNotEmpty() && all { it.state.isFinished } } }
        // Read again, so the result shows the state after polling even when the wait timed out.
        return work.getWorkInfosForUniqueWork(name).get()
    }

    /**
     * Texts of every TextView under the view, depth-first in child order; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /**
     * Tests pass MainActivity's events center when the app must see the interactor's events, and a
     * dead url when the calls must fail.
     */
    private fun shops(events: EventsCenter<ConsumerEvent> = EventsCenter(), url: String = URL) =
        DataModule.shopsInteractor(ErrorMapper(), DataModule.apiV2(retrofit(url)), db, PagingKeysDataStore(app), events)

    private fun retrofit(url: String) =
        DataModule.retrofit(run { System.setProperty("api.base.url", url); Configurator() }, SessionStore(app))
            .also { System.setProperty("api.base.url", URL) }

    @Test
    fun choosingAShopEnqueuesTheSyncOnceAndItStoresTheShopFromTheServer() = runBlocking {
        // The factory from the app's own WorkManager configuration.
        val work = workManager(app.workManagerConfiguration.workerFactory)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // What an earlier MainActivity's onDestroy did leaves the app-wide bus working.
        main.get().eventsCenter.cancelScope()
        // Sharing the activity's events center lets MainActivity see what selectShop publishes.
        val shops = shops(main.get().eventsCenter)
        shops.loadShops(1, null, false, 1, 0, null, null, null).value()
        // Gives shop 1 a local name that differs from the server's; the last assertion expects it
        // to be replaced.
        db.shopDao().run { update(getShopById(1)!!.copy(name = "Stale")) }
        shops.selectShop(1).value()
        val runs = finished(work, "ConsumerSyncWorker")
        // One entry means the sync was enqueued once under that unique name.
        assertEquals(1, runs.size)
        assertEquals(WorkInfo.State.SUCCEEDED, runs.single().state)
        assertTrue(ConsumerSyncWorker.WorkStep.CURRENT_SHOP_DATA_SYNC.name in runs.single().tags)
        assertEquals("Green Leaf Central", shops.fetchShop(1).value().name)
    }

    @Test
    fun allStepsStoreTheRankAndTheCitysShops() = runBlocking {
        // The worker gets these exact instances through the Providers below, so the test reads
        // what the worker stored.
        val consumer = ConsumerInteractorImpl(ErrorMapper(), DataModule.consumerApi(retrofit(URL)))
        val shops = shops()
        val work = workManager(AppWorkerFactory(Provider { shops }, Provider { consumer }))
        // No INPUT_WORK_STEP is set, and this run is expected to do every step.
        work.enqueueUniqueWork("all", androidx.work.ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<ConsumerSyncWorker>().build())
        assertEquals(WorkInfo.State.SUCCEEDED, finished(work, "all").single().state)
        // The server's rank is the highest one whose minSpent the seeded consumer's spending has
        // reached.
        assertEquals("Silver", consumer.rankFlow().first().rankName)
        // Sorted, so only the set of stored ids is compared, not their order.
        assertEquals(listOf(1, 2, 3), shops.observeShops(1, null, false).first().map { it.id }.sorted())
    }

    @Test
    fun aStepThatFailsReportsItsError() {
        // Starting and then stopping a server leaves a port with nothing listening, so every call
        // from both interactors fails to connect.
        val dead = StubServer.start(0).apply { stop() }
        val url = "http://127.0.0.1:${dead.port()}/"
        val consumer = ConsumerInteractorImpl(ErrorMapper(), DataModule.consumerApi(retrofit(url)))
        val work = workManager(AppWorkerFactory(Provider { shops(url = url) }, Provider { consumer }))
        val request = OneTimeWorkRequestBuilder<ConsumerSyncWorker>()
            .setInputData(workDataOf(ConsumerSyncWorker.INPUT_WORK_STEP to "CONSUMER_DATA_SYNC")).build()
        work.enqueueUniqueWork("profile", androidx.work.ExistingWorkPolicy.KEEP, request)
        val run = finished(work, "profile").single()
        assertEquals(WorkInfo.State.FAILED, run.state)
        assertTrue(run.outputData.getString(ConsumerSyncWorker.OUTPUT_ERROR_MSG)!!.startsWith(app.getString(R.string.alert_error)))
    }

    @Test
    fun eachPushOpensItsTabAndScreen() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val bar = main.get().requiredBinding.navigationView
        // Delivers the extras to the running activity as a new intent, idles so navigation
        // completes, and checks tab and destination. The extras serve as the failure message,
        // naming the push that failed.
        fun push(vararg extras: Pair<String, Any>, tab: Int, screen: Int) {
            main.newIntent(Intent(app, MainActivity::class.java).putExtras(bundleOf(*extras)))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(extras.toList().toString(), tab, bar.selectedItemId)
            assertEquals(extras.toList().toString(), screen, host.navController.currentDestination?.id)
        }
        push("show_push_type" to "show_news_item", "news_item_id" to "7", tab = R.id.nav_item_other, screen = R.id.articleFragment)
        // The id arrived as the string "7" and is expected here as an Int argument.
        assertEquals(7, host.navController.currentBackStackEntry?.arguments?.getInt("news_item_id"))
        push("show_push_type" to "new_order", "rate_id" to "1", tab = R.id.nav_item_orders, screen = R.id.orderRateFragment)
        push("show_push_type" to "show_offer", "offer_id" to "1", tab = R.id.nav_item_promos, screen = R.id.offerFragment)
        push("show_push_type" to "show_coupon", "coupon_id" to "1", tab = R.id.nav_item_home, screen = R.id.couponFragment)
        // Here the ids are Ints, not strings.
        push("show_push_type" to "show_promotion", "promotion_id" to 1, "shop_id" to 1, tab = R.id.nav_item_promos, screen = R.id.promotionFragment)
        push("show_push_type" to "show_shop", "shop_id" to "2", tab = R.id.nav_item_home, screen = R.id.shopFragment)
        listOf("bonuses_reward", "rank_reached", "cash_back", "shop_reward", "show_qr_code").forEach {
            push("show_push_type" to it, tab = R.id.nav_item_other, screen = R.id.otherFragment)
        }
        push("show_push_type" to "show_notification", "click_action" to "NOTIFICATIONS_CATEGORY", tab = R.id.nav_item_other, screen = R.id.notificationsHistoryFragment)
        push("click_action" to "YOU_BLOCKED", tab = R.id.nav_item_card, screen = R.id.cardFragment)
    }

    @Test
    fun aViewModelsNavigationCommandIsCarriedOut() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        @Suppress("UNCHECKED_CAST")
        val commands = main.get().viewModel!!.eventBus!!.events[NavigationEvent.Command::class] as EventLiveData<NavigationEvent.Command>
        commands.value = NavigationEvent.Command(R.id.ranksFragment)
        // Asserted with no looper idle, so the navigation must happen while the value is being
        // set.
        assertEquals(R.id.ranksFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aBalanceBroadcastUpdatesTheShownBalance() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Reads HomeFragment's balance card afresh on each call; the cast works only while home is
        // the shown destination.
        val balance = { texts((host.childFragmentManager.primaryNavigationFragment as HomeFragment).binding!!.balanceCard) }
        idleUntil { "250" in balance() }
        // Viewing offer 1 earns 5 bonuses on the server.
        OkHttpClient().newCall(
            Request.Builder().url(URL + "v1/offers/1/bonuses").header("Authorization", "Token $token").post(RequestBody.create(null, ByteArray(0))).build()
        ).execute().close()
        // The call above went around the app, and its response was closed unchecked, so the app
        // learns of the change only through this broadcast: 250 + 5 = 255. The server records
        // offer 1 as collected for its whole lifetime, so a second collection in the same class
        // run would get 409.
        app.sendBroadcast(Intent("ua.com.wl.dlp.BONUSES_BALANCE").setPackage(app.packageName))
        idleUntil { "255" in balance() }
        assertTrue(balance().toString(), "255" in balance())
    }

    companion object {
        /**
         * Must be a consumer in the server's seed data, since sign-in answers 404 for unknown
         * phones.
         */
        private const val PHONE = "+10000001111"
        private lateinit var server: StubServer
        /**
         * Built from the running server's port; Retrofit needs the trailing slash in a base URL.
         */
        private val URL get() = "http://127.0.0.1:${server.port()}/"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // Set before any test starts, so every Configurator built later reads the server's
            // address.
            System.setProperty("api.base.url", URL)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
