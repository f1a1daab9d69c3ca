package ua.com.wl.dlp.data.api.responses.promotions

import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum

/** One promotion of a promotions page. */
class PromotionItem(
    val id: Int,
    @get:JvmName("promotionType") val promotionType: PromotionTypeEnum?,
    val name: String?,
    val percent: String?
)
