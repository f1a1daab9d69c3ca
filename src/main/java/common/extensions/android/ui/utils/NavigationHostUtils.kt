package common.extensions.android.ui.utils

import android.content.Context
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The tab host fragment tagged [tag]; when there is none yet, one for [navGraphId] is added to
 * [containerId] at once, so its NavController is ready on return.
 */
fun findNavHostFragment(
    @NavigationRes navGraphId: Int,
    @IdRes containerId: Int,
    tag: String,
    fm: FragmentManager
): NavHostFragment {
    (fm.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    fm.beginTransaction().add(containerId, navHostFragment, tag).commitNow()
    return navHostFragment
}

/** Pops the stack back to the graph's start destination. */
fun NavController.resetNavigation() {
    popBackStack(graph.startDestination, false)
}

/** Selects the bottom item [itemId], which runs the item-selected listener. */
fun BottomNavigationView.selectTab(itemId: Int) {
    selectedItemId = itemId
}

/**
 * The extra under [key]. The bundle keeps it: MainActivity hands this same bundle (a copy of the
 * intent's extras) to NavObserver, which reads the ids once the tab is switched.
 */
fun Bundle.peekExtra(key: String): Any? = get(key)

/** Enqueues [request] as the only work named [uniqueWorkName], replacing work queued before. */
fun Context.enqueueUniqueWork(uniqueWorkName: String, request: OneTimeWorkRequest) {
    WorkManager.getInstance(this).enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request)
}
