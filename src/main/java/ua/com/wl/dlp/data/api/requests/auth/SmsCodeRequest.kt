package ua.com.wl.dlp.data.api.requests.auth

/**
 * Asks for an SMS code to be sent to [phone].
 */
class SmsCodeRequest(val phone: String)
