/*
 * Runs the primary cart deletion for one shop through impl.non_ui.
 */
package ua.com.wl.dlp.domain.interactors.impl

class DeleteCartBlock(
    val impl: CartInteractorImpl,
    val shopId: Int
) {
    suspend operator fun invoke() =
        impl.non_ui { DeleteCartPrimary(impl, shopId)() }
}
