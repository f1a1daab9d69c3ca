/*
 * Runs a shop's cart deletion inside impl.performTransaction on impl.database, and on success
 * emits that shop's cart status through DeleteCartDone.
 */
package ua.com.wl.dlp.domain.interactors.impl

class DeleteCartTransaction(
    val impl: CartInteractorImpl
) {
    suspend fun run(shopId: Int) =
        impl.performTransaction(impl.database) {
            DeleteCartBlock(impl, shopId)()
        }.onSuccess(DeleteCartDone(impl, shopId))
}
