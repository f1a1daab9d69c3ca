/*
 * Shows a screen with two tabs, a map page and a list page, inside a pager with a tab strip, plus
 * a toolbar whose close item navigates up. The binding is kept for the fragment's whole life, so
 * later view creations return the same root view. The viewRecreated flag then tells onViewCreated
 * to skip building the pager adapter and the tab mediator a second time.
 */
package ua.com.wl.presentation.screens.establishments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.taistra.R
import ua.com.wl.archkit.android.ui.base.fragment.SimpleFragment
import ua.com.wl.databinding.FragmentEstablishmentsBinding
import ua.com.wl.extensions.ui.toolbar.buildToolbarContent
import ua.com.wl.presentation.ScreenMarker
import ua.com.wl.presentation.ToolbarHost
import ua.com.wl.presentation.common.view.recycler.scroll.SingleScrollDirectionListener

class EstablishmentsFragment : SimpleFragment(), ToolbarHost, ScreenMarker {

    /**
     * Outlives the view. Once inflated, the same binding and root are returned on every later
     * onCreateView.
     */
    private lateinit var binding: FragmentEstablishmentsBinding

    /**
     * Becomes true on the second and later onCreateView calls and is never reset, so the pager is
     * set up once per fragment instance.
     */
    private var viewRecreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_establishments, container, false)
        } else {
            viewRecreated = true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!viewRecreated) {
            // Position 0 is the map and 1 is the list. Any other position throws, which matches
            // the item count of 2.
            val pagerAdapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = 2

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> EstablishmentsMapFragment()
                        1 -> EstablishmentsListFragment()
                        else -> throw IllegalStateException()
                    }
                }
            }

            binding.viewPager.apply {
                // The pager does not save or restore its own view state.
                isSaveEnabled = false
                // Swiping is off, so pages change only through the tabs.
                isUserInputEnabled = false
                // With two pages and a limit of 2, both pages are kept alive, so switching tabs
                // does not recreate the map or the list.
                offscreenPageLimit = 2
                // Keeps the pager's inner RecyclerView scrolling along one axis at a time
                (this[0] as RecyclerView).apply {
                    // This relies on the pager's first child being a RecyclerView. The cast throws
                    // otherwise.
                    val scrollDirectionListener = SingleScrollDirectionListener()
                    addOnScrollListener(scrollDirectionListener)
                    addOnItemTouchListener(scrollDirectionListener)
                }
                adapter = pagerAdapter
            }

            // Titles use the same position order as createFragment. attach() runs after the
            // adapter is set, because the mediator needs one.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = getString(
                    when (position) {
                        0 -> R.string.establishments_title_tab_map
                        1 -> R.string.establishments_title_tab_shops
                        else -> throw IllegalStateException("Invalid view pager position")
                    }
                )
            }.attach()
        }
    }

    override fun getToolbarContent() = buildToolbarContent {
        icon { R.drawable.ic_app_logo_toolbar }
        menuId { R.menu.menu_close }
        // Returns true, consuming the click, only for the close item. Other items return false.
        listener = { menuItem ->
            if (menuItem.itemId == R.id.menu_item_close) {
                findNavController().navigateUp()
                true
            } else {
                false
            }
        }
    }
}
