package app.core.base.screen.host.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ua.com.wl.extensions.getToolbarHost
import ua.com.wl.presentation.screens.main.MainActivity

/**
 * Puts the toolbar of each screen on the activity's action bar when the screen resumes, first
 * shown or returned to with Back; the menu is then rebuilt from the screen's menu resource.
 */
class ActivityBackStackListener(private val activity: MainActivity) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        val content = f.getToolbarHost()?.getToolbarContent() ?: return
        activity.toolbarContent = content
        activity.supportActionBar?.apply {
            title = content.title
            setLogo(content.icon ?: 0)
            setDisplayUseLogoEnabled(content.icon != null)
            setHomeAsUpIndicator(content.navigationIcon ?: 0)
            setDisplayHomeAsUpEnabled(content.navigationIcon != null)
            setDisplayShowHomeEnabled(content.icon != null || content.navigationIcon != null)
        }
        activity.invalidateOptionsMenu()
    }
}
