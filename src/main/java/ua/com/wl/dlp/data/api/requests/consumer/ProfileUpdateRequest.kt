package ua.com.wl.dlp.data.api.requests.consumer

/**
 * Changes to the consumer's profile; a field left null is not changed.
 */
class ProfileUpdateRequest private constructor() {
    var fcmToken: String? = null
        private set

    class Builder {
        internal val built = ProfileUpdateRequest()

        fun fcmToken(block: () -> String?) { built.fcmToken = block() }
    }

    companion object {
        fun build(block: Builder.() -> Unit): ProfileUpdateRequest = Builder().apply(block).built
    }
}
