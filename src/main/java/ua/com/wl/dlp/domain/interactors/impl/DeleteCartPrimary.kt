/*
 * Gives impl.prohibitConcurrent two steps for one shop: removing its pre-order record, and
 * deleting its cart and resetting pre-order params.
 */
package ua.com.wl.dlp.domain.interactors.impl

class DeleteCartPrimary(
    val impl: CartInteractorImpl,
    val shopId: Int
) {
    suspend operator fun invoke() {
        impl.prohibitConcurrent(
            { DeleteCartRemovePreOrder(impl, shopId)() },
            { DeleteCartShopSteps(impl, shopId)() }
        )
    }
}
