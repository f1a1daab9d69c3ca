package app.core.base.screen

/** Host of the bottom-navigation tabs, as seen by its screens. */
interface TabSelector {
    /**
     * Switches to the tab of the bottom-menu item [tabPosition] (an item id); with [goBack] the
     * current tab first goes one step up.
     */
    fun selectTab(tabPosition: Int, goBack: Boolean)
}
