/*
 * A shop's phone, web, Facebook and Instagram pages and hours; every value defaults to null.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

data class ContactInfo @JvmOverloads constructor(
    val phone: String? = null,
    val homePageUrl: String? = null,
    val facebookPageUrl: String? = null,
    val instagramPageUrl: String? = null,
    val availableHours: String? = null
)
