package app.core.base.common.navigation.bottom

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Switches the bottom-navigation tabs, each a NavHostFragment with its own back stack. The first
 * tab stays at the bottom of the activity's back stack: any other tab is shown by a transaction
 * put on the back stack under [firstTag], so Back from a tab's root returns to the first tab.
 */
class NavigationItemSelectedListener(
    private val fm: FragmentManager,
    private val graphIdsTags: SparseArray<String>,
    private val selectedTag: Ref.ObjectRef<String>,
    private val firstTag: String?,
    private val isOnFirst: Ref.BooleanRef,
    private val navController: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (fm.isStateSaved) return false
        val newTag = graphIdsTags[item.itemId]
        if (selectedTag.element == newTag) return false

        // Back to the first tab alone: undoes the switch to the tab being left.
        fm.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fm.findFragmentByTag(newTag) as NavHostFragment
        if (firstTag != newTag) {
            fm.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
                // After the pop above only the first tab's host is attached; detaching any other
                // here would attach it again when this transaction is popped.
                .apply { fm.findFragmentByTag(firstTag)?.let { detach(it) } }
                .addToBackStack(firstTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedTag.element = newTag
        isOnFirst.element = newTag == firstTag
        navController.value = selectedFragment.navController
        return true
    }
}
