package app.core.base.common.navigation.bottom

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Keeps the bottom bar in step with the activity's back stack: once Back has popped the switch
 * away from the first tab, the first tab's item is selected again.
 */
class BackStackListener(
    private val bottomNavigationView: BottomNavigationView,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String?,
    private val firstFragmentGraphId: Ref.IntRef,
    private val navController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        val firstTagOnBackStack = (0 until fragmentManager.backStackEntryCount)
            .any { fragmentManager.getBackStackEntryAt(it).name == firstFragmentTag }
        if (!isOnFirstFragment.element && !firstTagOnBackStack) {
            bottomNavigationView.selectedItemId = firstFragmentGraphId.element
        }
        // A controller left without a destination (its stack popped empty) starts its graph again.
        navController.value?.let { controller ->
            if (controller.currentDestination == null) controller.navigate(controller.graph.id)
        }
    }
}
