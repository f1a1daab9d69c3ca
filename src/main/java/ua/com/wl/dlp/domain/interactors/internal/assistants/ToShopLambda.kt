/*
 * Merges a shop received from the API into the locally stored ShopInfo, as a function from the
 * cached row, or null when none exists, to the row to keep. Detailed responses also carry the
 * invisible barcode list, while plain responses leave it untouched. When a row already exists,
 * values from the server overwrite its fields and values held only locally are carried over, so
 * repeated syncs do not erase them.
 */
package ua.com.wl.dlp.domain.interactors.internal.assistants

import java.util.ArrayList

import ua.com.wl.dlp.core.mappers.toGeoPoint
import ua.com.wl.dlp.core.mappers.toShopHours
import ua.com.wl.dlp.data.api.responses.shop.DetailedShopResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopResponse
import ua.com.wl.dlp.data.db.entities.embedded.shop.ContactInfo
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo

/**
 * Holds one response and can be applied to any cached value, which lets callers pass it wherever a
 * (ShopInfo?) -> ShopInfo is expected.
 */
class ToShopLambda(
    private val shopResponse: ShopResponse
) : (ShopInfo?) -> ShopInfo {

    /**
     * The response type picks which fields are written; a null argument picks between building
     * from scratch and updating the existing row.
     */
    override fun invoke(shopInfo: ShopInfo?): ShopInfo = when (shopResponse) {
        is DetailedShopResponse -> {
            if (shopInfo == null) {
                ShopInfo(
                    id = shopResponse.id,
                    name = shopResponse.name,
                    address = shopResponse.address,
                    location = shopResponse.location.toGeoPoint(),
                    phone = shopResponse.phone,
                    contact = ContactInfo(availableHours = shopResponse.availableHours),
                    isOpened = shopResponse.isOpened,
                    hours = shopResponse.hours.toShopHours(),
                    displayQrCode = shopResponse.displayQrCode,
                    availability = shopResponse.availability,
                    isTablet = shopResponse.isTablet,
                    invisibleBarcodeList = ArrayList(shopResponse.invisibleBarcodeList)
                )
            } else {
                // Passing the old hours to toShopHours lets the mapper merge them with the cached
                // ones. contact?.copy keeps a null contact null, so availableHours is dropped when
                // the cached row had no contact.
                shopInfo.copy(
                    id = shopResponse.id,
                    name = shopResponse.name,
                    address = shopResponse.address,
                    location = shopResponse.location.toGeoPoint(),
                    phone = shopResponse.phone,
                    contact = shopInfo.contact?.copy(
                        availableHours = shopResponse.availableHours
                    ),
                    isOpened = shopResponse.isOpened,
                    hours = shopResponse.hours.toShopHours(shopInfo.hours),
                    displayQrCode = shopResponse.displayQrCode,
                    availability = shopResponse.availability,
                    isTablet = shopResponse.isTablet,
                    invisibleBarcodeList = ArrayList(shopResponse.invisibleBarcodeList)
                ).apply {
                    // These are not copy arguments, so they are carried over from the cached row
                    // after the copy. Both parameter objects get their own copy() instead of being
                    // shared, and a null value stays null.
                    chain = shopInfo.chain
                    bookingParams = shopInfo.bookingParams?.copy()
                    preOrderParams = shopInfo.preOrderParams?.copy()
                }
            }
        }
        else -> {
            // Without invisibleBarcodeList, a new row takes the constructor's default for it.
            if (shopInfo == null) {
                ShopInfo(
                    id = shopResponse.id,
                    name = shopResponse.name,
                    address = shopResponse.address,
                    location = shopResponse.location.toGeoPoint(),
                    phone = shopResponse.phone,
                    contact = ContactInfo(availableHours = shopResponse.availableHours),
                    isOpened = shopResponse.isOpened,
                    hours = shopResponse.hours.toShopHours(),
                    displayQrCode = shopResponse.displayQrCode,
                    availability = shopResponse.availability,
                    isTablet = shopResponse.isTablet
                )
            } else {
                // The barcode list is not passed here, so copy keeps whatever list the cached row
                // already had.
                shopInfo.copy(
                    id = shopResponse.id,
                    name = shopResponse.name,
                    address = shopResponse.address,
                    location = shopResponse.location.toGeoPoint(),
                    phone = shopResponse.phone,
                    contact = shopInfo.contact?.copy(
                        availableHours = shopResponse.availableHours
                    ),
                    isOpened = shopResponse.isOpened,
                    hours = shopResponse.hours.toShopHours(shopInfo.hours),
                    displayQrCode = shopResponse.displayQrCode,
                    availability = shopResponse.availability,
                    isTablet = shopResponse.isTablet
                ).apply {
                    // These are carried over for the same reason as in the detailed branch.
                    chain = shopInfo.chain
                    bookingParams = shopInfo.bookingParams?.copy()
                    preOrderParams = shopInfo.preOrderParams?.copy()
                }
            }
        }
    }
}
