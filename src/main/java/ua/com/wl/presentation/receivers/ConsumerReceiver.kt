package ua.com.wl.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * Receives the news that the consumer's bonus balance (`ua.com.wl.dlp.BONUSES_BALANCE`) or profile
 * (`ua.com.wl.dlp.CONSUMER_PROFILE`) changed on the server, and loads the profile again: the
 * screens that show the balance and the profile follow the interactor's flows.
 */
class ConsumerReceiver : BroadcastReceiver() {

    @Inject
    lateinit var consumerInteractor: ConsumerInteractor

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val pending = goAsync()
        CoroutineScope(AppDispatchers.io).launch {
            try {
                consumerInteractor.fetchProfile()
            } finally {
                pending?.finish()
            }
        }
    }
}
