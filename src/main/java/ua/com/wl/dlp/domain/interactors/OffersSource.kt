package ua.com.wl.dlp.domain.interactors

/** Whose offers to load. */
enum class OffersSource {
    SHOP
}
