/*
 * Backs the sign-up screen. It loads a list of cities to pick from and keeps the chosen city and
 * phone as LiveData. signUp sends them, with the name field it inherits, through the auth
 * interactor. Once collectUiEvents has run, UiEventCollector takes the events pushed into uiEvents
 * and writes them back into those fields.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import common.util.android.ext.lifecycle.hideLoading
import common.util.android.ext.lifecycle.postError
import common.util.android.ext.lifecycle.postEvent
import common.kit.android.extensions.state.requireValue
import common.util.android.ext.lifecycle.resetMessages
import common.util.android.ext.lifecycle.showLoading
import common.util.android.ext.lifecycle.viewModelContext
import kotlinx.coroutines.withContext
import core.app.base.data.remote.dto.request.auth.SignUpRequest
import core.common.app.features.data.remote.models.shops.cities.CityResponse
import app.core.base.features.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import app.offer.OfferEvent
import core.app.base.presentation.event.auth.signup.ServerErrorEvent
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM

class SignUpFragmentVM(
    extras: Bundle,
    application: Application,
    configurator: Configurator,
    private val authInteractor: AuthInteractor,
    private val shopsInteractor: ShopsInteractor,
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

    /**
     * Starts at Idle. As a StateFlow it only passes on a value that differs from the current one,
     * so an event equal to the last one is not collected again.
     */
    val uiEvents = MutableStateFlow<OfferEvent>(OfferEvent.Idle)

    /**
     * Fetches the city page on the IO dispatcher once observed. A null success result still emits
     * an empty list, so observers get a value.
     */
    val cities: LiveData<List<CityResponse>> = liveData(viewModelContext()) {
        withContext(AppDispatchers.io) {
            shopsInteractor.fetchCitiesPage(1, 128)
        }.onSuccess {
            if (it == null) emit(listOf())
            else emit(it.items())
        }
    }

    val cityId = MutableLiveData<Int>()
    val phone = MutableLiveData<String>()
    val progressVisible = MutableLiveData<Boolean>(false)

    /**
     * Clears earlier messages before showing loading, so an old error does not linger into the new
     * attempt. The phone is trimmed of surrounding whitespace before it goes into the request.
     */
    suspend fun signUp() {
        messages.resetMessages()
        messages.showLoading()
        withContext(AppDispatchers.io) {
            val request = SignUpRequest.build {
                cityId { this@SignUpFragmentVM.cityId.requireValue() }
                name { this@SignUpFragmentVM.name.requireValue() }
                phone { this@SignUpFragmentVM.phone.requireValue().trim() }
            }
            authInteractor.signUp(request, "2021.11.02.03.11")
        }.onLoadingChanged {
            messages.showLoading()
        }.onServerError {
            messages.postEvent(ServerErrorEvent.Show)
        }.onException {
            messages.postError(it)
        }.onLoadingChanged {
            messages.hideLoading()
        }
    }

    /**
     * Only runs if this view model is registered as a lifecycle observer. Each call launches
     * another collector in viewModelScope.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun collectUiEvents() {
        viewModelScope.launch {
            uiEvents.collect(UiEventCollector(this@SignUpFragmentVM))
        }
    }
}
