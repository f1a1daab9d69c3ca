/*
 * What an offer sells and at what price, embedded in the offer row. OfferEntity.price() takes
 * discountPrice first, then productPrice, then tradeItemPriceInMoney; type says which set of
 * values applies.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.variety

import androidx.room.Embedded

import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.category.VariantCategory

class OfferVariant(
    val id: Int?,
    val type: OfferVariantType?,
    val discountPrice: String?,
    val productName: String?,
    val productPrice: String?,
    val productImgUrl: String?,
    @Embedded(prefix = "product_category_") val productCategory: VariantCategory?,
    val tradeItemPriceInMoney: String?,
    val tradeItemPriceInBonuses: Long?,
    val tradeItemCashBackPercentage: Int?
)
