/*
 * Broad kind of a promotion: discount, cash back or UNDEFINED.
 */
package ua.com.wl.dlp.data.db.entities.embedded.promotion

enum class PromotionOverallType {
    UNDEFINED,
    DISCOUNT,
    CASH_BACK
}
