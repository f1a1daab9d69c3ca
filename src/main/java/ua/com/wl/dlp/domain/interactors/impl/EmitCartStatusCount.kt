/*
 * Counts a cart as its list size, so an empty cart gives zero.
 */
package ua.com.wl.dlp.domain.interactors.impl

class EmitCartStatusCount(
    val cart: List<*>
) {
    suspend operator fun invoke(): Int {
        return cart.size
    }
}
