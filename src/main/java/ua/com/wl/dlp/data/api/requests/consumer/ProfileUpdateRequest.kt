/*
 * Profile changes assembled through a builder lambda. The fields are read-only outside, and build
 * returns the filled object.
 */
package ua.com.wl.dlp.data.api.requests.consumer

/**
 * Changes to the consumer's profile; a field left null is not changed.
 */
class ProfileUpdateRequest private constructor() {
    var fcmToken: String? = null
        private set
    var name: String? = null
        private set
    var email: String? = null
        private set

    class Builder {
        internal val built = ProfileUpdateRequest()

        /**
         * Calling a setter twice keeps the second value; a setter that is never called leaves its
         * field null.
         */
        fun fcmToken(block: () -> String?) { built.fcmToken = block() }
        fun name(block: () -> String?) { built.name = block() }
        fun email(block: () -> String?) { built.email = block() }
    }

    companion object {
        fun build(block: Builder.() -> Unit): ProfileUpdateRequest = Builder().apply(block).built
    }
}
