/*
 * Hosts five bottom-navigation tabs, each with its own navigation host, and switches tabs for deep
 * links and push-notification extras. It also turns shop-change events into a one-time sync job
 * and registers a broadcast receiver for balance and profile actions. setupBottomNavigation builds
 * the tab hosts and fills navControllerLiveData, which the options menu, selectTab, navigateUp and
 * handleIntent all read. Until it runs, those calls do nothing or return false. It runs from
 * onCreate on a fresh start and from onRestoreInstanceState after recreation. Because handleIntent
 * needs navControllerLiveData, the setup must always come before it.
 */
package ua.com.wl.presentation.screens.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.View
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.core.base.arch.mvvm.events.EventLiveData
import app.core.base.arch.mvvm.view.activity.BaseActivity
import app.core.base.common.config.annotations.AppScreen
import app.core.base.common.navigation.bottom.BackStackListener
import app.core.base.common.navigation.bottom.NavigationItemReselectedListener
import app.core.base.common.navigation.bottom.NavigationItemSelectedListener
import app.core.base.databinding.ActivityMainBinding
import app.core.base.domain.events.models.consumer.ConsumerEvent
import app.core.base.domain.events.models.consumer.ShopEvent
import ua.com.wl.extensions.ui.toolbar.buildToolbarContent
import app.core.base.screen.TabSelector
import app.core.base.screen.host.navigation.ActivityBackStackListener
import app.core.base.screen.host.navigation.NavObserver
import app.core.base.screen.host.navigation.NavigationEvent
import app.core.base.screen.host.navigation.NavigationEventObserver
import com.google.android.material.bottomnavigation.BottomNavigationView
import ua.com.wl.core.extensions.secondsToMillis
import common.extensions.android.ui.utils.peekExtra
import common.extensions.android.ui.utils.enqueueUniqueWork
import common.extensions.android.ui.utils.findNavHostFragment
import common.extensions.android.ui.utils.resetNavigation
import common.extensions.android.ui.utils.selectTab
import ua.com.wl.core.extensions.throttleClicks
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.uployal.taistra.BR
import io.uployal.taistra.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dlp.core.update.UpdateManager
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.presentation.receivers.ConsumerReceiver

@AppScreen
class MainActivity :
    BaseActivity<ActivityMainBinding, MainActivityVM>(),
    HasAndroidInjector,
    TabSelector {

    override fun getLayoutId() = R.layout.activity_main

    override fun getBindingVariable() = BR.viewModel

    /**
     * Handed out through androidInjector(), so dagger.android can inject fragments hosted by this
     * activity.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Collected in onCreate; its scope is cancelled in onDestroy through releaseEventsCenter.
     */
    @Inject
    lateinit var eventsCenter: EventsCenter<ConsumerEvent>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Added as a lifecycle observer at the end of onCreate, so it follows this activity's
     * lifecycle.
     */
    @Inject
    lateinit var updateManager: UpdateManager

    /**
     * Set in onCreate and cleared in onDestroy after it is unregistered.
     */
    private var consumerReceiver: ConsumerReceiver? = null

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    val booleanState = MutableLiveData(false)

    /**
     * A var, so it can be replaced; its menuRes and onItemSelected are read each time the menu is
     * created or an item is picked.
     */
    var toolbarContent = buildToolbarContent {
        menuId { R.menu.menu_main }
    }

    /**
     * Built through the injected factory with ViewModelProvider, so the same instance is returned
     * after a configuration change.
     */
    override fun createViewModel(savedInstanceState: Bundle?): MainActivityVM {
        return ViewModelProvider(this, viewModelFactory).get(MainActivityVM::class.java)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With no menuRes nothing is inflated and the balance view is never set up; finally still
        // wires the balance item if inflation throws, and the exception then propagates.
        toolbarContent.menuRes?.let {
            try {
                menuInflater.inflate(it, menu)
            } finally {
                handleOptionsMenu(menu)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The map item returns true even when no tab controller is published yet, so the click is
        // consumed without navigating; other items go to toolbarContent.onItemSelected, or false
        // if it is absent.
        return when (item.itemId) {
            R.id.menu_item_map -> {
                navControllerLiveData?.value?.navigate(R.id.action_global_establishments)
                true
            }
            else -> toolbarContent.onItemSelected?.invoke(item) ?: false
        }
    }

    private fun handleOptionsMenu(menu: Menu?) {
        // Does nothing unless the inflated menu holds the balance item.
        menu?.findItem(R.id.menu_item_balance)?.let { balanceMenuItem ->
            lifecycleScope.launch {
                // Both !! throw if the balance item has no action view or the view lacks
                // balance_text_view.
                val view = balanceMenuItem.actionView!!
                val textView = view.findViewById<AppCompatTextView>(R.id.balance_text_view)!!
                // The text becomes null when the view model or the loaded balance is null.
                textView.text = viewModel?.loadCurrentBalance()?.balance?.toString()

                // An action view does not forward clicks to the menu item by itself
                toolbarContent.menuItemIds?.find { it == R.id.menu_item_balance } ?: run {
                    view.throttleClicks(
                        secondsToMillis(1),
                        lifecycleScope = lifecycleScope
                    ) {
                        onOptionsItemSelected(balanceMenuItem)
                    }
                }
            }
        }
    }

    /**
     * Filled only at the end of setupBottomNavigation, after every listener is wired.
     */
    private var navControllerLiveData: LiveData<NavController>? = null

    /**
     * tabPosition is treated as a menu item id, not an index; with goBack the current tab first
     * pops one destination, then the new selection switches tabs.
     */
    override fun selectTab(tabPosition: Int, goBack: Boolean) {
        if (goBack) {
            navControllerLiveData?.value?.navigateUp()
        }

        binding?.navigationView?.selectedItemId = tabPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies when the layout is inflated.
        setTheme(R.style.AppTheme_Main)
        super.onCreate(savedInstanceState)

        // Each CurrentShopChanged event enqueues one job; every such job uses the worker's simple
        // class name as its unique work name.
        lifecycleScope.launch {
            eventsCenter.consume().collect { event ->
                if (event is ShopEvent.CurrentShopChanged) {
                    // The step name is used both as the tag and as the worker's input, and retries
                    // back off linearly from 10000 ms.
                    val workStep = ConsumerSyncWorker.WorkStep.CURRENT_SHOP_DATA_SYNC
                    val workRequest = OneTimeWorkRequestBuilder<ConsumerSyncWorker>()
                        .addTag(workStep.name)
                        .setInputData(workDataOf(ConsumerSyncWorker.INPUT_WORK_STEP to workStep.name))
                        .setConstraints(Constraints.NONE)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                        .build()
                    applicationContext.enqueueUniqueWork(
                        ConsumerSyncWorker::class.java.simpleName,
                        workRequest
                    )
                }
            }
        }

        viewModel?.eventBus?.let { eventBus ->
            val observer = NavigationEventObserver<NavigationEvent.Command>(this)
            val events = eventBus.events
            val eventClass = NavigationEvent.Command::class
            // A fresh live event is stored only when none is there, so a pending one is kept
            var liveEvent: Any = EventLiveData<NavigationEvent.Command>()
            eventBus.events.getOrPut(NavigationEvent.Command::class) { liveEvent }
            liveEvent = events.getOrElse(eventClass) { liveEvent }
            (liveEvent as? EventLiveData<NavigationEvent.Command>)?.observe(this, observer)
        }

        // Listens for the bonus-balance and consumer-profile actions until onDestroy unregisters
        // it.
        consumerReceiver = ConsumerReceiver()
        registerReceiver(
            consumerReceiver,
            IntentFilter().apply {
                addAction("ua.com.wl.dlp.BONUSES_BALANCE")
                addAction("ua.com.wl.dlp.CONSUMER_PROFILE")
            }
        )

        // Registered with recursive set to true, so nested child fragments are reported as well.
        supportFragmentManager.registerFragmentLifecycleCallbacks(ActivityBackStackListener(this), true)

        // After recreation the saved selected item must be restored first, so setup waits for
        // onRestoreInstanceState.
        if (null == savedInstanceState) {
            setupBottomNavigation()
        }

        lifecycle.addObserver(updateManager)
    }

    private fun setupBottomNavigation() {
        val bottomNavigationView: BottomNavigationView = requiredBinding.navigationView

        // The list order sets each host's tag, so index 0 (home) becomes "bottomNavigation#0" and
        // counts as the first tab.
        val navGraphIds = listOf(
            R.navigation.nav_graph_main_home,
            R.navigation.nav_graph_main_promos,
            R.navigation.nav_graph_main_card,
            R.navigation.nav_graph_main_orders,
            R.navigation.nav_graph_main_other
        )

        val fragmentManager = supportFragmentManager
        // Shared with the listeners below, which read and update it
        val selectedNavControllerItemId = Ref.IntRef()
        // Stays 0 until the first graph's id replaces it in the loop below.
        selectedNavControllerItemId.element = 0
        val graphIdsTagsMap = SparseArray<String>()
        val navController = MutableLiveData<NavController>()
        navGraphIds.forEachIndexed { index: Int, navGraphId: Int ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment = findNavHostFragment(
                navGraphId,
                R.id.main_host_fragment,
                fragmentTag,
                fragmentManager
            )
            // The graph id is compared with selectedItemId, so each tab's menu item id must equal
            // its graph id.
            val graphId = navHostFragment.navController.graph.id

            if (index == 0) {
                selectedNavControllerItemId.element = graphId
            }

            graphIdsTagsMap.put(graphId, fragmentTag)
            // Only the selected tab's host stays attached and has its controller published; all
            // other hosts are detached. The host is made primary only when it is index 0, so
            // selecting promos (index 1) leaves it attached but not primary.
            if (bottomNavigationView.selectedItemId == graphId) {
                navController.value = navHostFragment.navController
                val topLevel = index == 0
                fragmentManager.beginTransaction().apply {
                    attach(navHostFragment)
                    if (topLevel) {
                        setPrimaryNavigationFragment(navHostFragment)
                    }
                }.commit()
            } else {
                fragmentManager.beginTransaction().apply {
                    detach(navHostFragment)
                }.commit()
            }
        }
        // Runs after the detaches above; the last hidden host's view going cleared the container's
        // NavController, so the selected host's is set on it again.
        fragmentManager.beginTransaction().runOnCommit {
            navController.value?.let { Navigation.setViewNavController(findViewById<View>(R.id.main_host_fragment)!!, it) }
        }.commit()

        val selectedNavGraphTag = Ref.ObjectRef<String>()
        // Null when the selected item id matches no graph id.
        selectedNavGraphTag.element = graphIdsTagsMap[bottomNavigationView.selectedItemId]
        val selectedNavigationItemTag = graphIdsTagsMap[selectedNavControllerItemId.element]
        val isOnFirstFragment = Ref.BooleanRef()
        // On a fresh start the home tab is selected, so both tags are "bottomNavigation#0" and
        // this is true.
        isOnFirstFragment.element = selectedNavGraphTag.element == selectedNavigationItemTag

        // The listener gets the same refs and LiveData, so its tab switches update the state that
        // the back stack listener and navControllerLiveData read.
        bottomNavigationView.setOnNavigationItemSelectedListener(
            NavigationItemSelectedListener(
                fragmentManager,
                graphIdsTagsMap,
                selectedNavGraphTag,
                selectedNavigationItemTag,
                isOnFirstFragment,
                navController
            )
        )

        bottomNavigationView.setOnNavigationItemReselectedListener(
            NavigationItemReselectedListener(graphIdsTagsMap, fragmentManager)
        )

        // Runs after the listeners are set, so a host that handles the launching intent's deep
        // link switches tabs through them. If several hosts handle it, the last one wins.
        navGraphIds.forEachIndexed { index, navGraphId ->
            findNavHostFragment(
                navGraphId,
                R.id.main_host_fragment,
                "bottomNavigation#$index",
                fragmentManager
            ).also { navHostFragment ->
                val deepLinkHandled = navHostFragment.navController.handleDeepLink(intent)
                if (deepLinkHandled &&
                    bottomNavigationView.selectedItemId != navHostFragment.navController.graph.id
                ) {
                    bottomNavigationView.selectedItemId = navHostFragment.navController.graph.id
                }
            }
        }

        // Shares isOnFirstFragment, the first tab's tag and id, and the controller LiveData with
        // the selection listener.
        fragmentManager.addOnBackStackChangedListener(
            BackStackListener(
                bottomNavigationView = bottomNavigationView,
                isOnFirstFragment = isOnFirstFragment,
                fragmentManager = fragmentManager,
                firstFragmentTag = selectedNavigationItemTag,
                firstFragmentGraphId = selectedNavControllerItemId,
                navController = navController
            )
        )

        // Published last, so handleIntent and the menu see it only once the tabs are fully wired.
        navControllerLiveData = navController

        // Also runs again after a restore, so the launching intent's extras are handled a second
        // time then.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Nothing happens without extras, a binding or a published controller.
        intent?.extras?.also { extras ->
            binding?.navigationView?.let { bottomNavigationView ->
                navControllerLiveData?.let { liveNavController ->

                    liveNavController.takeIf { it.hasObservers() }?.removeObservers(this)

                    // The current tab is reset before a tab is picked. An unknown push type then
                    // leaves it reset without observing.
                    liveNavController.value?.resetNavigation()

                    val clickAction = extras.getString("click_action")
                    val showPush = extras.getString("show_push_type")
                    // show_push_type picks the tab; for example "show_offer" selects promos and
                    // "show_shop" selects home.
                    when (showPush) {
                        "show_news_item" -> {
                            extras.peekExtra("news_item_id")
                            bottomNavigationView.selectTab(R.id.nav_item_other)
                        }
                        "new_order" -> {
                            extras.peekExtra("rate_id")
                            bottomNavigationView.selectTab(R.id.nav_item_orders)
                        }
                        "show_offer" -> {
                            extras.peekExtra("offer_id")
                            bottomNavigationView.selectTab(R.id.nav_item_promos)
                        }
                        "show_coupon" -> {
                            extras.peekExtra("coupon_id")
                            bottomNavigationView.selectTab(R.id.nav_item_home)
                        }
                        "show_promotion" -> {
                            extras.peekExtra("promotion_id")
                            extras.peekExtra("shop_id")
                            bottomNavigationView.selectTab(R.id.nav_item_promos)
                        }
                        "show_shop" -> {
                            extras.peekExtra("shop_id")
                            bottomNavigationView.selectTab(R.id.nav_item_home)
                        }
                        "bonuses_reward",
                        "rank_reached",
                        "cash_back",
                        "shop_reward",
                        "show_qr_code" -> {
                            bottomNavigationView.selectTab(R.id.nav_item_other)
                        }
                        "show_notification" -> {
                            // Only NOTIFICATIONS_CATEGORY switches tabs; any other click action
                            // keeps the current tab but still reaches the observer below.
                            when (clickAction) {
                                "NOTIFICATIONS_CATEGORY" -> {
                                    bottomNavigationView.selectTab(R.id.nav_item_other)
                                }
                                else -> Unit
                            }
                        }
                        else -> {
                            // YOU_BLOCKED and YOU_UNBLOCKED open the card tab; any other pair
                            // returns before an observer is added.
                            when (clickAction) {
                                "YOU_BLOCKED",
                                "YOU_UNBLOCKED" -> {
                                    bottomNavigationView.selectTab(R.id.nav_item_card)
                                }
                                else -> return
                            }
                        }
                    }

                    // Applies the fragment transactions queued by the tab switch before the
                    // observer is added, so it starts from the switched state.
                    supportFragmentManager.executePendingTransactions()

                    // LiveData hands its current controller to a newly started observer at once,
                    // along with the push type, click action and extras.
                    liveNavController.observe(
                        this,
                        NavObserver(showPush, clickAction, extras, liveNavController, this)
                    )
                }
            }
        }
    }

    /**
     * Pops only the current tab's stack and returns false when no controller is published.
     */
    override fun navigateUp(): Boolean {
        return navControllerLiveData?.value?.popBackStack() ?: false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handled like the launching intent, but the activity's intent property still holds the
        // launching one.
        handleIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The listeners, refs and navControllerLiveData are not saved, so they are rebuilt around
        // the restored selected item.
        setupBottomNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unregistering is swallowed, and finally still cancels the events
        // scope and drops the receiver.
        try {
            unregisterReceiver(consumerReceiver)
        } catch (e: Exception) {
        } finally {
            releaseEventsCenter()
            consumerReceiver = null
        }
    }

    /**
     * Called only from onDestroy.
     */
    private fun releaseEventsCenter() {
        eventsCenter.cancelScope()
    }
}
