package core.app.base.data.remote.dto.request.auth

/**
 * A new consumer: home city, name and phone.
 */
class SignUpRequest private constructor() {
    var cityId: Int? = null
        private set
    var name: String? = null
        private set
    var phone: String? = null
        private set

    class Builder {
        internal val built = SignUpRequest()

        fun cityId(block: () -> Int) { built.cityId = block() }
        fun name(block: () -> String) { built.name = block() }
        fun phone(block: () -> String) { built.phone = block() }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SignUpRequest = Builder().apply(block).built
    }
}
