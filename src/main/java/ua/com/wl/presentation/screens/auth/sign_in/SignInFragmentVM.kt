/*
 * ViewModel for the sign-in screen. It reads the auth way and phone number from the screen extras
 * once, at construction. On lifecycle create, it may request an SMS code and starts turning
 * incoming SmsCode UI events into smsCode. signIn later sends the login and the trimmed code on
 * the IO dispatcher, then maps the outcome onto the inherited loadingState.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import common.kit.android.extensions.state.requireValue
import common.kit.android.extensions.state.toError
import common.kit.android.extensions.state.toFailure
import common.kit.android.extensions.state.toIdle
import common.kit.android.extensions.state.toLoading
import common.kit.android.extensions.state.toReady
import common.kit.android.extensions.state.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.coroutines.AppDispatchers
import app.core.base.features.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import app.data.model.consumer.profile.ProfileState
import lib.app.core.data.util.validation.ValidationUtils
import app.offer.OfferEvent
import lib.app.core.ui.events.screens.auth.SignInEvent
import lib.app.core.ui.events.screens.auth.SignInUiEvent
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM

class SignInFragmentVM(
    extras: Bundle,
    application: Application,
    configurator: Configurator,
    private val authInteractor: AuthInteractor,
    private val consumerInteractor: ConsumerInteractor,
) : BaseSignFragmentVM(
    extras,
    application,
    configurator,
    authInteractor
) {

    /**
     * Guards requestSmsCode so a recreated lifecycle owner does not trigger a second code request.
     */
    private var codeRequested = false

    private val authWay: AuthWayEnum

    val phoneNumber: String?

    val uiEvents = MutableStateFlow<OfferEvent>(OfferEvent.Idle)

    val smsCode = MutableLiveData<String>()

    init {
        // A missing extra falls back to ALWAYS_SEND_SMS, but any present string that matches no
        // constant name makes valueOf throw IllegalArgumentException.
        authWay = AuthWayEnum.valueOf(extras.getString("auth_way") ?: AuthWayEnum.ALWAYS_SEND_SMS.value)

        phoneNumber = extras.getString("phone_number")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun requestSmsCode() {
        // When phoneNumber is null, toString yields the text "null", so the validator sees that
        // string rather than a null.
        val phoneNumberValidated =
            ValidationUtils.isPhoneValid(phoneNumber.toString())

        if (!codeRequested &&
            authWay == AuthWayEnum.ALWAYS_SEND_SMS &&
            phoneNumberValidated
        ) {
            // invokeOnCompletion runs on success, failure or cancellation alike, so the flag is
            // set even if the request did not go through.
            viewModelScope.launch {
                requestCode(false)
            }.invokeOnCompletion {
                // The code is sent only once per screen
                codeRequested = true
            }
        }
    }

    suspend fun fetchProfile(): ProfileState = consumerInteractor.getProfile().value()

    suspend fun signIn() {
        loadingState.toLoading()

        // The request is built and sent off the main thread; the result is then handled back in
        // the caller's context.
        val result = withContext(AppDispatchers.io) {
            val signInRequest = SignInRequest.build {
                login { this@SignInFragmentVM.login.requireValue() }
                // Trimming drops stray spaces or newlines from pasted codes before they are sent.
                authCode { smsCode.requireValue().trim() }
            }
            authInteractor.authenticate(signInRequest, "2021.11.02.03.11")
        }

        // Each handler maps one outcome of the call onto loadingState, so observers see the
        // loading state end.
        result
            .onResult { loadingState.toIdle() }
            .onFailure { loadingState.toFailure(SignInEvent.Failure) }
            .onError { error -> loadingState.toError(error) }
            .onSuccess { loadingState.toReady() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun collectUiEvents() {
        viewModelScope.launch {
            // collect suspends until viewModelScope is cancelled, and every event other than
            // SignInUiEvent.SmsCode is ignored.
            uiEvents.collect { event ->
                when (event) {
                    is SignInUiEvent.SmsCode -> smsCode.update(event.code)
                }
            }
        }
    }
}
