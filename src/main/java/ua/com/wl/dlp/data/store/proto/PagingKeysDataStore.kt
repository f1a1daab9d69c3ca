package ua.com.wl.dlp.data.store.proto

import android.app.Application
import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The page keys of the remote mediators: for each list, the next server page to load, kept in
 * SharedPreferences (DataStore is not among the app's libraries).
 */
@Singleton
class PagingKeysDataStore @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("paging_keys", Context.MODE_PRIVATE)

    /** The next page of the list [key], null when its last page is loaded. */
    fun nextPage(key: String): Int? = preferences.getInt(key, 0).takeIf { it > 0 }

    fun saveNextPage(key: String, page: Int?) = preferences.edit().putInt(key, page ?: 0).apply()
}
