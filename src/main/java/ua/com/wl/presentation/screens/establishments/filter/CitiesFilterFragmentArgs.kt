package ua.com.wl.presentation.screens.establishments.filter

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the city filter (Safe-Args shape): the city selected so far, -1 for all. */
data class CitiesFilterFragmentArgs(val cityId: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CitiesFilterFragmentArgs {
            bundle.classLoader = CitiesFilterFragmentArgs::class.java.classLoader
            require(bundle.containsKey("city_id")) {
                "Required argument \"city_id\" is missing and does not have an android:defaultValue"
            }
            return CitiesFilterFragmentArgs(bundle.getInt("city_id"))
        }
    }
}
