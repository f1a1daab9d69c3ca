package core.app.shared.modules.data.local.model.cart

/** The state of a shop's cart: how many offers it holds. */
class CartStatus(
    val count: Int
)
