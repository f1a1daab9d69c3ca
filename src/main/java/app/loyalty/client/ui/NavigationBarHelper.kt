package app.loyalty.client.ui

/** Host activity's bottom bar, as seen by its screens. */
interface NavigationBarHelper {
    fun setItemEnabled(itemId: Int, enabled: Boolean)
}
