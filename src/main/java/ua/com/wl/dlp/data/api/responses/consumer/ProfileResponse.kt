package ua.com.wl.dlp.data.api.responses.consumer

/**
 * The consumer's profile; [balance] is in bonuses of the loyalty [program].
 */
class ProfileResponse(
    val id: Int = 0,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val cityId: Int? = null,
    val rankId: Int? = null,
    val balance: Long? = null,
    val program: String? = null
)
