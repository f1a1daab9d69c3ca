package app.core.base.common.navigation.bottom

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.extensions.android.ui.utils.resetNavigation

/** A tap on the current tab's item brings that tab back to its root screen. */
class NavigationItemReselectedListener(
    private val graphIdsTags: SparseArray<String>,
    private val fm: FragmentManager
) : BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        (fm.findFragmentByTag(graphIdsTags[item.itemId]) as NavHostFragment?)
            ?.navController
            ?.resetNavigation()
    }
}
