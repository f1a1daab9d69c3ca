package ua.com.wl.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the consumer's balance and profile broadcasts for MainActivity. What each does for the
 * screens is still to come; for now they are received and dropped.
 */
class ConsumerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) = Unit
}
