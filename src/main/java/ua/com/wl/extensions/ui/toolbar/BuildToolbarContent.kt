/*
 * Builds a ToolbarContent by running the block on a fresh Builder.
 */
package ua.com.wl.extensions.ui.toolbar

import ua.com.wl.presentation.ToolbarContent

fun buildToolbarContent(block: ToolbarContent.Builder.() -> Unit): ToolbarContent =
    ToolbarContent.Builder().apply(block).build()
