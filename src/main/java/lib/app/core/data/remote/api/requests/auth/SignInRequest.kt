package lib.app.core.data.remote.api.requests.auth

/**
 * Sign in with the phone ([login]) and the SMS code sent to it ([authCode]).
 */
class SignInRequest private constructor() {
    var login: String? = null
        private set
    var authCode: String? = null
        private set

    class Builder {
        internal val built = SignInRequest()

        fun login(block: () -> String) { built.login = block() }
        fun authCode(block: () -> String) { built.authCode = block() }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SignInRequest = Builder().apply(block).built
    }
}
