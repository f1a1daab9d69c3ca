package ua.com.wl.presentation

import android.view.MenuItem

/**
 * What the host activity's toolbar shows for a screen: logo, navigation (up) icon, title and menu.
 * A tap on the navigation icon reaches the activity as the android.R.id.home menu item, so
 * onItemSelected hands that item to the navigation listener and every other item to the menu
 * listener.
 */
class ToolbarContent private constructor(
    val icon: Int?,
    val navigationIcon: Int?,
    val title: CharSequence?,
    val menuRes: Int?,
    listener: ((MenuItem) -> Boolean)?,
    navigationListener: (() -> Unit)?
) {

    /** Ids of menu items whose action views handle their own clicks; none are set here. */
    val menuItemIds: List<Int>? = null

    val onItemSelected: ((MenuItem) -> Boolean)? =
        if (listener == null && navigationListener == null) null else { item ->
            if (item.itemId == android.R.id.home && navigationListener != null) {
                navigationListener()
                true
            } else {
                listener?.invoke(item) ?: false
            }
        }

    class Builder {
        private var icon: Int? = null
        private var navigationIcon: Int? = null
        private var title: CharSequence? = null
        private var menuRes: Int? = null
        private var navigationListener: (() -> Unit)? = null

        /** Handles taps on the menu items; returns true when it handled one. */
        var listener: ((MenuItem) -> Boolean)? = null

        fun icon(block: () -> Int) {
            icon = block()
        }

        fun menuId(block: () -> Int) {
            menuRes = block()
        }

        fun navigationIcon(block: () -> Int) {
            navigationIcon = block()
        }

        fun title(block: () -> CharSequence?) {
            title = block()
        }

        fun navigationListener(action: () -> Unit) {
            navigationListener = action
        }

        fun build() = ToolbarContent(icon, navigationIcon, title, menuRes, listener, navigationListener)
    }
}
