package core.app.base.presentation.event.auth.signup

sealed class ServerErrorEvent {

    /**
     * Show that the server refused the sign-up.
     */
    object Show : ServerErrorEvent()
}
