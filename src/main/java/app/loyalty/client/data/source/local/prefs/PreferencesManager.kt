package app.loyalty.client.data.source.local.prefs

import javax.inject.Inject
import javax.inject.Singleton

/** The app's preferences as Home receives them; Home reads nothing from it. */
@Singleton
class PreferencesManager @Inject constructor()
