/*
 * Maps sign-up events from the view model's uiEvents flow onto its cityId, phone and
 * progressVisible fields. Any event that matches none of the three branches is ignored.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import kotlinx.coroutines.flow.FlowCollector
import common.kit.android.extensions.state.update
import app.offer.OfferEvent
import core.app.base.presentation.event.auth.signup.SignUpEvent

class UiEventCollector(private val viewModel: SignUpFragmentVM) : FlowCollector<OfferEvent> {

    override suspend fun emit(value: OfferEvent) {
        when (value) {
            is SignUpEvent.CityChanged -> viewModel.cityId.update(value.value)
            is SignUpEvent.PhoneChanged -> viewModel.phone.update(value.value)
            is SignUpEvent.ProgressChanged -> viewModel.progressVisible.update(value.value)
        }
    }
}
