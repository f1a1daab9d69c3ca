/*
 * Builder lambda that gives the home toolbar the app logo icon and main menu.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.presentation.ToolbarContent
import io.uployal.taistra.R

internal val homeToolbarContent: ToolbarContent.Builder.() -> Unit = {
    icon { R.drawable.ic_app_logo_toolbar }
    menuId { R.menu.menu_main }
}
