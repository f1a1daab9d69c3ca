package ua.com.wl.dlp.data.api.responses.embedded.auth

/**
 * How the consumer signs in. Parsed with valueOf, so the value is the constant's name.
 */
enum class AuthWayEnum {
    ALWAYS_SEND_SMS;

    val value: String get() = name
}
