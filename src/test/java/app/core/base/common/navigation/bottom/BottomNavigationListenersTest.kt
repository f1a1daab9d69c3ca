package app.core.base.common.navigation.bottom

import android.util.SparseArray
import android.view.Menu
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavigationListenersTest {

    @Test
    fun eachTabKeepsItsStack() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.setup()
        val container = FrameLayout(activity).apply { id = 1000 }
        val bar = BottomNavigationView(activity)
        activity.setContentView(LinearLayout(activity).apply { addView(container); addView(bar) })
        val fm = activity.supportFragmentManager

        // Two tabs as MainActivity builds them: a host per graph, the graph id being the item id.
        val tabs = listOf(100, 200)
        val tags = SparseArray<String>()
        val hosts = tabs.mapIndexed { index, tabId ->
            bar.menu.add(Menu.NONE, tabId, index, "tab $index")
            tags.put(tabId, "bottomNavigation#$index")
            NavHostFragment().also { host ->
                fm.beginTransaction().add(container.id, host, "bottomNavigation#$index").commitNow()
                host.navController.graph = host.navController.createGraph(tabId, tabId + 1) {
                    fragment<Fragment>(tabId + 1)
                    fragment<Fragment>(tabId + 2)
                }
            }
        }
        fm.beginTransaction().detach(hosts[1]).setPrimaryNavigationFragment(hosts[0]).commitNow()
        val selectedTag = Ref.ObjectRef<String>().apply { element = tags[100] }
        val isOnFirst = Ref.BooleanRef().apply { element = true }
        val firstGraphId = Ref.IntRef().apply { element = 100 }
        val navController = MutableLiveData<NavController>(hosts[0].navController)
        bar.setOnNavigationItemSelectedListener(
            NavigationItemSelectedListener(fm, tags, selectedTag, tags[100], isOnFirst, navController)
        )
        fm.addOnBackStackChangedListener(BackStackListener(bar, isOnFirst, fm, tags[100], firstGraphId, navController))

        hosts[0].navController.navigate(102)
        bar.selectedItemId = 200
        fm.executePendingTransactions()
        hosts[1].navController.navigate(202)
        bar.selectedItemId = 100
        fm.executePendingTransactions()

        assertEquals(102, hosts[0].navController.currentDestination?.id)
        assertEquals(202, hosts[1].navController.currentDestination?.id)

        // Back from the second tab's root returns to the first tab.
        bar.selectedItemId = 200
        fm.executePendingTransactions()
        hosts[1].navController.popBackStack()
        activity.onBackPressed()
        fm.executePendingTransactions()
        assertEquals(100, bar.selectedItemId)
        assertEquals(hosts[0].navController, navController.value)
    }
}
