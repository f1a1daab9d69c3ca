package ua.com.wl.dlp.domain.interactors.impl

class DeleteCartShopSteps(
    val impl: CartInteractorImpl,
    val shopId: Int
) {
    suspend operator fun invoke() {
        // The number of rows deleted is discarded, and the pre-order reset runs afterwards.
        impl.dbCall(false) { impl.getCartDao().deleteByShop(shopId) }
        impl.dbUpdate { DeleteCartPreOrderReset(impl, shopId)() }
    }
}
