package ua.com.wl.presentation.screens.auth

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.core.base.features.domain.interactors.AuthInteractor
import app.ui.presentation.state.OfferState
import common.kit.android.extensions.state.requireValue
import common.util.android.ext.lifecycle.postError
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.data.properties.Configurator

/** What the sign-in and sign-up screens share: the consumer's login and name, and the SMS code. */
abstract class BaseSignFragmentVM(
    extras: Bundle,
    application: Application,
    configurator: Configurator,
    private val authInteractor: AuthInteractor
) : StatelessFragmentViewModel(application) {

    /** The consumer's phone number as the server knows it; starts from the "phone_number" extra. */
    val login = MutableLiveData<String>().apply { value = extras.getString("phone_number") }

    val name = MutableLiveData<String>()

    /** Progress and outcome of the sign request (toLoading, toReady, toError, ...). */
    val loadingState = MutableLiveData<OfferState<Unit>>(OfferState.Empty)

    /** Messages for the screen: the progress flag, server events and errors (showLoading, postError, ...). */
    val messages = MutableLiveData<Any>()

    /** Asks the server to send the SMS code to [login]; [resend] when the consumer asks again. */
    suspend fun requestCode(resend: Boolean) {
        withContext(AppDispatchers.io) { authInteractor.sendSmsCode(login.requireValue(), resend) }
            .onError { messages.postError(it) }
    }
}
