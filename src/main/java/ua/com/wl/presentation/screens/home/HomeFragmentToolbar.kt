package ua.com.wl.presentation.screens.home

import ua.com.wl.presentation.ToolbarContent
import io.uployal.taistra.R

/**
 * Sets up the home toolbar with the app logo and the main menu.
 */
private val homeToolbarContent: ToolbarContent.Builder.() -> Unit = {
    logo { R.drawable.ic_app_logo_toolbar }
    menu { R.menu.menu_main }
}
