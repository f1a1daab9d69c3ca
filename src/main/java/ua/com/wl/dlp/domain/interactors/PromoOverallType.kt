package ua.com.wl.dlp.domain.interactors

/** The kind of promotions to load. Its name travels as the navigation argument promo_overall_type. */
enum class PromoOverallType {
    DISCOUNT,
    CASH_BACK
}
