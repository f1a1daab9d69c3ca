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
        internal val request = SignInRequest()

        fun login(block: () -> String) { request.login = block() }
        fun authCode(block: () -> String) { request.authCode = block() }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SignInRequest = Builder().apply(block).request
    }
}
