package ua.com.wl.dlp.domain.interactors

/** The order of a promotions page. */
enum class PromoOrderBy {
    ACTIVE_DATE,
    PERCENT_DESC
}
