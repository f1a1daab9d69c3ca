package app.core.main.data.local.db.entities.embedded.history.details

/** The shop of an order in the order history. */
class ShopInfo(
    val id: Int?,
    val name: String?,
    val address: String?,
    val thumbLogoUrl: String?
)
