/*
 * Maps the interactor's city stream into items for a city filter list, putting an "all cities"
 * item with id -1 first and marking as selected whichever item's id equals the "city_id" int in
 * extras.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import io.uployal.taistra.R
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import app.core.shared.ui.models.filter.items.CityFilterItem
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

class CitiesFilterFragmentVM(
    extras: Bundle,
    application: Application,
    shopsInteractor: ShopsInteractor
) : StatelessFragmentViewModel(application) {

    /**
     * Rebuilt on every emission of observeCities(), and collected only while the LiveData has active
     * observers.
     */
    val cities: LiveData<List<CityFilterItem>> = shopsInteractor.observeCities()
        .map {
            // The application context is what lets getString resolve the "all cities" label on
            // each emission.
            with(getApplication<Application>()) {
                val cities = mutableListOf<CityFilterItem>()
                // -1 stands for the "all cities" entry
                cities.add(
                    CityFilterItem(
                        -1,
                        getString(R.string.establishments_filter_text_all_cities),
                        -1 == extras.getInt("city_id")
                    )
                )
                // getInt returns 0 when "city_id" is absent, so then nothing is selected unless
                // some city has id 0.
                it.forEach { city ->
                    cities.add(CityFilterItem(city.id, city.name, city.id == extras.getInt("city_id")))
                }
                // The order is the -1 entry first, then the cities in the order they were emitted.
                cities
            }
        }
        .asLiveData(viewModelScope.coroutineContext)
}
