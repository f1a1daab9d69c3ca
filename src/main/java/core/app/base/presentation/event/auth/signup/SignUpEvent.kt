package core.app.base.presentation.event.auth.signup

import app.offer.OfferEvent

sealed class SignUpEvent : OfferEvent() {

    class CityChanged(val value: Int) : SignUpEvent()

    class PhoneChanged(val value: String) : SignUpEvent()

    class ProgressChanged(val value: Boolean) : SignUpEvent()
}
