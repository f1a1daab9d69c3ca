/*
 * Holds the personal info form's fields and saves them. On creation it loads the consumer's
 * profile once and copies its name and email into the fields; if that load fails, they stay empty
 * until the user types. save builds a profile update request from whatever the fields hold at that
 * moment and returns the interactor's Result to the fragment.
 */
package ua.com.wl.presentation.screens.auth.personal_info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.dlp.data.api.requests.consumer.ProfileUpdateRequest
import ua.com.wl.dlp.data.api.responses.consumer.ProfileResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

class PersonalInfoFragmentVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor
) : StatelessFragmentViewModel(application) {

    /** The name and email fields (PersonalInfoFragmentBinding reads them); they start from the profile. */
    @JvmField
    val fullName = MutableLiveData<String>()

    @JvmField
    val email = MutableLiveData<String>()

    /**
     * A value typed before this load finishes is overwritten by the profile's, and viewModelScope
     * cancels the load when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            consumerInteractor.getProfile().onSuccess {
                fullName.value = it.profileName
                email.value = it.email
            }
        }
    }

    /** Saves the name and email to the consumer's profile. */
    suspend fun save(): Result<ProfileResponse> = withContext(AppDispatchers.io) {
        // Either value may be null here, for example when the profile load failed and the field
        // was never edited.
        consumerInteractor.updateProfile(ProfileUpdateRequest.build {
            name { fullName.value }
            // Qualified so that email means this view model's field rather than the builder's
            // email in scope.
            email { this@PersonalInfoFragmentVM.email.value }
        })
    }
}
