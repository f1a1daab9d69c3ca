package ua.com.wl.presentation.screens.auth.sign_up

import kotlinx.coroutines.flow.FlowCollector
import common.kit.android.extensions.state.update as updateValue
import app.offer.OfferEvent
import core.app.base.presentation.event.auth.signup.SignUpEvent

class UiEventCollector(private val viewModel: SignUpFragmentVM) : FlowCollector<OfferEvent> {

    /**
     * Only the three SignUpEvent cases copy their value into matching LiveData. Idle and other
     * OfferEvents are ignored.
     */
    override suspend fun emit(value: OfferEvent) {
        when (value) {
            is SignUpEvent.CityChanged -> viewModel.cityId.updateValue(value.value)
            is SignUpEvent.PhoneChanged -> viewModel.phone.updateValue(value.value)
            is SignUpEvent.ProgressChanged -> viewModel.progressVisible.updateValue(value.value)
        }
    }
}
