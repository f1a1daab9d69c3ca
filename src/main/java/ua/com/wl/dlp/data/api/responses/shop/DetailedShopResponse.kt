package ua.com.wl.dlp.data.api.responses.shop

/**
 * A shop's details: the list item plus the barcodes the shop does not show.
 */
class DetailedShopResponse : ShopResponse() {
    val invisibleBarcodeList: List<String> = emptyList()
}
