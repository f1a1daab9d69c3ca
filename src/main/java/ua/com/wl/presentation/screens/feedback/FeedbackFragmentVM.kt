/*
 * Keeps the feedback form's email, name and message in LiveData and sends them through
 * ConsumerInteractor, reporting progress in sendResult. On ON_CREATE two coroutines start: one
 * copies the observed profile into the form, the other applies field edits arriving through
 * uiEvents. The profile's name travels as a NameChanged event, so it reaches the name field only
 * while collectUiEvents is running.
 */
package ua.com.wl.presentation.screens.feedback

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import app.core.base.data.models.remote.responses.consumer.profile.UserData
import app.offer.OfferEvent
import app.ui.presentation.state.OfferState
import app.core.base.presentation.state.screens.feedback.EmailChanged
import app.core.base.presentation.state.screens.feedback.MessageChanged
import app.core.base.presentation.state.screens.feedback.NameChanged
import common.kit.android.extensions.state.requireValue
import common.ui.lifecycle.state.extensions.setEmptyState
import common.ui.lifecycle.state.extensions.setErrorState
import common.ui.lifecycle.state.extensions.setSuccessState
import common.kit.android.extensions.state.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

class FeedbackFragmentVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor
) : StatelessFragmentViewModel(application) {

    /**
     * Starts at Idle, which the collector ignores. As a StateFlow it skips an event equal to the
     * current one and may conflate fast successive events so that only the latest is handled.
     */
    val uiEvents = MutableStateFlow<OfferEvent>(OfferEvent.Idle)

    val sendResult = MutableStateFlow<OfferState<Unit>>(OfferState.Empty)

    val email = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val message = MutableLiveData<String>()


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun observeProfileChanges() {
        // Runs on the io dispatcher, so email uses postValue rather than setting the value
        // directly.
        viewModelScope.launch(AppDispatchers.io) {
            // collectLatest drops unfinished handling of an older profile. A null profile clears
            // both fields to empty strings.
            consumerInteractor.observeProfile().collectLatest { userData: UserData? ->
                email.postValue(userData?.email ?: "")
                uiEvents.value = NameChanged(userData?.name ?: "")
            }
        }
    }

    /**
     * Sets Loading before the network call, then maps the interactor's result onto sendResult as
     * success, plain error, or error carrying the thrown exception.
     */
    suspend fun sendFeedback() {
        sendResult.value = OfferState.Loading(false)
        val result = withContext(AppDispatchers.io) {
            consumerInteractor.sendFeedback(
                email = email.value?.trim(),
                name = name.value?.trim(),
                message = message.requireValue().trim(),
                screenshot = false,
                appVersion = "2021.11.02.03.11"
            )
        }
        result
            .onSuccess { sendResult.setSuccessState() }
            .onFailure { sendResult.setErrorState() }
            .onException { error -> sendResult.setErrorState(error) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun collectUiEvents() {
        // Collects on viewModelScope's default dispatcher, not io, so the LiveData updates happen
        // there.
        viewModelScope.launch {
            uiEvents.collect { uiEvent ->
                when (uiEvent) {
                    is EmailChanged -> email.update(uiEvent.value)
                    is NameChanged -> name.update(uiEvent.value)
                    is MessageChanged -> message.update(uiEvent.value)
                    else -> { }
                }
            }
        }
    }
}
