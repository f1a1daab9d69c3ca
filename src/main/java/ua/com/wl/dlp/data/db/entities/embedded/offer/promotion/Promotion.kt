/*
 * One promotion slot of an offer: its type, name, percent as text and the criteria it applies
 * under, embedded with the prefix criteria_.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.promotion

import androidx.room.Embedded

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

class Promotion(
    val id: Int?,
    @JvmField val type: PromotionType?,
    val name: String?,
    val percent: String?,
    @Embedded(prefix = "criteria_") val criteria: PromotionCriteria?
)
