package ua.com.wl.dlp.domain.interactors.impl

class DeleteCartPreOrderReset(
    val impl: CartInteractorImpl,
    val shopId: Int
) {
    suspend operator fun invoke(): Any? {
        // The existing record is read first so the update changes only its cart field.
        val shopInfo = impl.dbQuery { impl.getPreOrderDao().getByShop(shopId) }
        // Clear the cart reference on the shop's pre-order record before saving it back
        shopInfo.preOrderParams = null
        return impl.getPreOrderDao().update(shopInfo)
    }
}
