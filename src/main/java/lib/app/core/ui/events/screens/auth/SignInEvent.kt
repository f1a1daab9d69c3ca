package lib.app.core.ui.events.screens.auth

sealed class SignInEvent {

    /**
     * The server refused the sign-in.
     */
    object Failure : SignInEvent()
}
