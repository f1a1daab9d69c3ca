package ua.com.wl.dlp.data.store

import android.app.Application
import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in consumer's API token, kept in SharedPreferences; null when signed out.
 */
@Singleton
class SessionStore @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("session", Context.MODE_PRIVATE)

    var token: String?
        get() = preferences.getString("token", null)
        set(value) = preferences.edit().putString("token", value).apply()
}
