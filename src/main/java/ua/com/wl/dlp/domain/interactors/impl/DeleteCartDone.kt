/*
 * Success callback for cart deletion that re-emits the shop's cart status.
 */
package ua.com.wl.dlp.domain.interactors.impl

class DeleteCartDone(
    val impl: CartInteractorImpl,
    val shopId: Int
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        impl.emitCartStatus(shopId)
    }
}
