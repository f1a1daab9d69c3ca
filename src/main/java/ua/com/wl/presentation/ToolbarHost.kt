package ua.com.wl.presentation

/** A screen that tells the host activity what its toolbar shows. */
interface ToolbarHost {
    fun getToolbarContent(): ToolbarContent?
}
