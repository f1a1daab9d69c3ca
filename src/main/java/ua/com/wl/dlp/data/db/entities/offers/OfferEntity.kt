package ua.com.wl.dlp.data.db.entities.offers

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import ua.com.wl.dlp.data.db.entities.embedded.offer.NoveltyDateRange
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotions
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant

/**
 * One offer row: the paging lists, the offer details screen and the cart lines all use it.
 */
@Entity(tableName = "offers")
class OfferEntity(
    @PrimaryKey val id: Int,
    val name: String?,
    val about: String?,
    @JvmField val imageUrl: String?,
    val thumbImageUrl: String?,
    val outcome: String?,
    val ingredients: String?,
    @JvmField val description: String?,
    val pubStartDate: String?,
    val pubFinalDate: String?,
    val isNovelty: Boolean?,
    @Embedded(prefix = "novelty_date_range_") val noveltyDateRange: NoveltyDateRange?,
    val isFavourite: Boolean?,
    val isPriceHidden: Boolean?,
    @Embedded(prefix = "variant_") val variant: OfferVariant?,
    @Embedded(prefix = "promotions_") @JvmField val promotions: OfferPromotions?,
    @Embedded(prefix = "permission_") val permission: OfferPermissions?,
    val amountPerView: String?,
    val isBonusesPerViewAvailable: Boolean?,
    val isBonusesPerViewCollected: Boolean?,
    val isWeight: Boolean?,
    val weightUnit: Float?
) {
    /** Units of this offer in the cart; the cart query fills it from the cart row. */
    @JvmField var preOrderCounter: Int = 0
    @JvmField var preOrderCounterWeight: Float = 0f

    // Read by the offer screen; no column holds them.
    @JvmField var shopName: String? = null
    @JvmField var address: String? = null
    @JvmField var details: String? = null
    @JvmField var limited: Boolean? = null
    @JvmField var expired: Boolean? = null

    // Other names the screens and requests read for the values above.
    @Ignore @JvmField val title: String? = name
    @Ignore @JvmField val subtitle: String? = about
    @Ignore @JvmField val promo: Boolean? = promotions?.isExists
    val image: String? get() = thumbImageUrl
    val isWeighted: Boolean? get() = isWeight
    val step: Float? get() = weightUnit
    val quantity: Int get() = preOrderCounter
    val weight: Float get() = preOrderCounterWeight

    /** The cart weight of one unit: the weight step of a weighted offer, null for the others. */
    val counterStep: Float? get() = if (isWeight == true) weightUnit else null

    /** Whether the offer can be pre-ordered. */
    @get:JvmName("getIsInStock")
    val isInStock: Boolean get() = permission?.isPreOrderAllowed == true

    /** The price a pre-order request sends; only asked for offers that have one. */
    val price: String get() = requireNotNull(price())

    /** The price to pay: the discount price if there is one. */
    fun price(): String? = variant?.discountPrice ?: totalPrice()

    /** The price before discount. */
    fun totalPrice(): String? = variant?.productPrice ?: variant?.tradeItemPriceInMoney

    fun hasPromotions(): Boolean = promotions?.isExists == true

    fun hasFirstPromotion(): Boolean = promotions?.first != null

    fun hasSecondPromotion(): Boolean = promotions?.second != null

    fun hasPromo(): Boolean = hasPromotions()

    fun hasLimit(): Boolean = limited == true
}
