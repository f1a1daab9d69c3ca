package ua.com.wl.dlp.data.db.entities.shop

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import app.core.common.data.local.db.entities.embedded.shop.GeoPoint
import app.core.common.data.local.db.entities.embedded.shop.ServiceItem
import app.core.common.data.local.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.ContactInfo
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entity.chain.ChainItem

/**
 * One shop row. The row mappers build it from the first 14 values; a shop response fills in the
 * rest by name (ToShopLambda).
 */
@Entity(tableName = "shops")
data class ShopInfo @JvmOverloads constructor(
    @PrimaryKey val id: Int,
    @JvmField val name: String? = null,
    val about: String? = null,
    val address: String? = null,
    @Embedded(prefix = "location_") val location: GeoPoint? = null,
    val schedule: String? = null,
    @Embedded(prefix = "contact_") val contact: ContactInfo? = null,
    val isPending: Boolean? = null,
    @Embedded(prefix = "permission_") @JvmField val availability: ShopPermissions? = null,
    val thumbLogoUrl: String? = null,
    val thumbPhotoUrl: String? = null,
    val thumbPhotoUrls: List<String>? = null,
    val services: List<ServiceItem>? = null,
    val distance: String? = null,
    val phone: String? = null,
    val isOpened: Boolean? = null,
    val hours: String? = null,
    val displayQrCode: Boolean? = null,
    val isTablet: Boolean? = null,
    val invisibleBarcodeList: ArrayList<String> = ArrayList()
) {
    @JvmField var isCurrent: Boolean = false
    @JvmField var indexInResponse: Int = 0
    @Embedded(prefix = "booking_param_") @JvmField var bookingParams: BookingParams? = null
    @Embedded(prefix = "pre_order_param_") @JvmField var preOrderParams: ShopPreOrderParams? = null
    var chain: ChainItem? = null
    /** Written with the row only: a shop saved without it keeps the city it had. */
    @JvmField var cityId: Int? = null

    /** The location under the name the location bindings read. */
    @Ignore @JvmField val geoPoint: GeoPoint? = location
}
