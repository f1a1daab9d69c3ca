/*
 * Deletes the shop's pre-order records through the pre-order DAO and returns the DAO's result.
 */
package ua.com.wl.dlp.domain.interactors.impl

class DeleteCartRemovePreOrder(
    val impl: CartInteractorImpl,
    val shopId: Int
) {
    suspend operator fun invoke() =
        impl.getPreOrderDao().deleteByShop(shopId)
}
