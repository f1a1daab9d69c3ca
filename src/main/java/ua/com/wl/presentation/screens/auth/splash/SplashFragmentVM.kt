package ua.com.wl.presentation.screens.auth.splash

import android.app.Application
import app.data.model.consumer.profile.ProfileState
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

class SplashFragmentVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor
) : StatelessFragmentViewModel(application) {

    /** The profile of a signed-in consumer; a failure when no one is signed in, an error when the server can't be reached. */
    suspend fun fetchProfile(): Result<ProfileState> = withContext(AppDispatchers.io) { consumerInteractor.getProfile() }
}
