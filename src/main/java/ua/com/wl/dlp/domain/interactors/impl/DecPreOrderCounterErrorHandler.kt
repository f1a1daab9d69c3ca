/*
 * Error callback that re-emits the shop's cart status only when the failure's cause reports the
 * entity no longer exists; every other error is ignored.
 */
package ua.com.wl.dlp.domain.interactors.impl

class DecPreOrderCounterErrorHandler(
    val impl: CartInteractorImpl,
    val shopId: Int
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (error.cause?.message == "ENTITY_IS_NOT_EXISTS_ANYMORE") {
            impl.emitCartStatus(shopId)
        }
    }
}
