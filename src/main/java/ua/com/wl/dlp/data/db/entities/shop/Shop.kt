package ua.com.wl.dlp.data.db.entities.shop

/**
 * The current shop as the shops interactor hands it out.
 */
class Shop(
    val id: Int,
    val chainId: Int?
)
