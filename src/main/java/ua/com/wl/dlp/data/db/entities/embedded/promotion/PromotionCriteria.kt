/*
 * When a promotion applies: its date range and a receipt total, as text.
 */
package ua.com.wl.dlp.data.db.entities.embedded.promotion

import androidx.room.Embedded

class PromotionCriteria(
    @Embedded(prefix = "dates_range_") val datesRange: DateRange?,
    val receiptTotalPrice: String?
)
