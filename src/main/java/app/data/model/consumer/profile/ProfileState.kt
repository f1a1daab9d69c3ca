package app.data.model.consumer.profile

/**
 * The consumer's profile as the Other tab shows it.
 */
class ProfileState(
    val profileName: String?,
    @JvmField val program: String?,
    @JvmField val bonusCount: Long?,
    @JvmField val email: String?,
    @JvmField val rankName: String?
)
