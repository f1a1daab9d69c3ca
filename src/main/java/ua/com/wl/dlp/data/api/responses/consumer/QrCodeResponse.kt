package ua.com.wl.dlp.data.api.responses.consumer

/**
 * The text of the consumer's card code, shown as a QR code or barcode.
 */
class QrCodeResponse(val code: String? = null)
