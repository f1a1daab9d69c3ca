package app.shared.core.domain.data.prefs.store

import android.app.Application
import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The shops whose work-schedule warning Home has already shown, kept in SharedPreferences.
 */
@Singleton
class WarnScheduleDataStore @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("warn_schedule", Context.MODE_PRIVATE)

    fun shouldWarn(shopId: Int): Boolean = !preferences.getBoolean(shopId.toString(), false)

    fun markWarned(shopId: Int) = preferences.edit().putBoolean(shopId.toString(), true).apply()
}
