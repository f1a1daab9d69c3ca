package ua.com.wl.data.properties

import javax.inject.Inject

/**
 * The app's settings. The API base URL comes from the system property `api.base.url`, so a test or
 * the start command can point the app at the local stand-in server.
 */
class Configurator @Inject constructor() {

    val pageSize: Int = 20

    val isChainSelectionEnabled: Boolean = false

    val barcodeFormat: BarcodeFormat = BarcodeFormat.QR_CODE

    val apiBaseUrl: String = System.getProperty("api.base.url") ?: "http://127.0.0.1:8080/"

    /** Formats a consumer's card code can be drawn in (names as in ZXing). */
    enum class BarcodeFormat { QR_CODE, CODE_128 }
}
