package ua.com.wl.presentation.screens.main

import androidx.lifecycle.ViewModel
import app.core.base.arch.mvvm.events.EventBus
import kotlinx.coroutines.flow.first
import ua.com.wl.dlp.data.db.entities.consumer.balance.CashBackState
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/** View model of the tab host: the consumer's balance for the toolbar, and the app's event bus. */
class MainActivityVM(
    private val consumerInteractor: ConsumerInteractor,
    val eventBus: EventBus?
) : ViewModel() {

    /** The consumer's wallet as the backend has it now; null when the profile can't be loaded. */
    suspend fun loadCurrentBalance(): CashBackState? =
        consumerInteractor.fetchProfile().getOrNull()?.let { consumerInteractor.balanceFlow().first() }
}
