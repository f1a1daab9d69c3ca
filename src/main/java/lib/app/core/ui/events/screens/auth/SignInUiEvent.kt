package lib.app.core.ui.events.screens.auth

import app.offer.OfferEvent

sealed class SignInUiEvent : OfferEvent() {

    class SmsCode(val code: String) : SignInUiEvent()
}
