/*
 * Backs the other screen: it exposes consumer rank and consumer data as LiveData bound to the view
 * model's scope, starts a QR code load on the IO dispatcher when the screen starts, and offers
 * suspend calls for sign-out and rank fetching.
 */
package ua.com.wl.presentation.screens.other

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ua.com.wl.coroutines.AppDispatchers
import app.core.base.features.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

class OtherFragmentVM(
    application: Application,
    private val authInteractor: AuthInteractor,
    private val consumerInteractor: ConsumerInteractor
) : StatelessFragmentViewModel(application) {
    /**
     * The flow is collected only while the LiveData has active observers, in viewModelScope's
     * context.
     */
    val rank = consumerInteractor.rankFlow().asLiveData(viewModelScope.coroutineContext)
    val consumerData = consumerInteractor.consumerDataFlow().asLiveData(viewModelScope.coroutineContext)

    override fun onStart() {
        // This is fire-and-forget, so onStart returns before the load finishes.
        viewModelScope.launch {
            withContext(AppDispatchers.io) {
                consumerInteractor.loadQrCode()
            }
        }
    }

    /**
     * The call moves to the IO dispatcher, so callers may invoke it from the main thread.
     */
    suspend fun signOut() = withContext(AppDispatchers.io) {
        authInteractor.signOut(true)
    }

    /**
     * Unlike signOut, this stays on the caller's dispatcher and returns only the data() of
     * loadRank's result.
     */
    suspend fun fetchRank() = consumerInteractor.loadRank().data()
}
