package ua.com.wl.dlp.domain.interactors

/** Whose promotions to load. */
enum class PromoSource {
    SHOP
}
