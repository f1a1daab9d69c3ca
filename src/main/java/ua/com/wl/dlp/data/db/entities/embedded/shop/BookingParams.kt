package ua.com.wl.dlp.data.db.entities.embedded.shop

/**
 * A booking being filled in for a shop. The row mappers set the first nine values; the booking
 * request also reads the guest's name, phone and the booking options.
 */
data class BookingParams @JvmOverloads constructor(
    val date: String?,
    val timeFrom: String?,
    val timeTo: String?,
    val reserveOneTable: Boolean?,
    val guestsCount: String?,
    val childGuestsCount: String?,
    val preOrderFlag: Boolean?,
    val smokingPlaceFlag: Boolean?,
    val comment: String?,
    val name: String? = null,
    val surname: String? = null,
    val phone: String? = null,
    val confirmed: Boolean? = null,
    val typeCode: String? = null,
    val quantity: String? = null,
    val isNew: Boolean? = null,
    val isPaid: Boolean? = null
)
