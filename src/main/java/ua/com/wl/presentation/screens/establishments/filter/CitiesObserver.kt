package ua.com.wl.presentation.screens.establishments.filter

import androidx.lifecycle.Observer
import app.core.shared.ui.models.filter.items.CityFilterItem

/**
 * Shows the cities on the filter's list. The view model marks the city the screen was opened
 * with; once the list shows a choice of the user's, a new list keeps that choice.
 */
class CitiesObserver(private val fragment: CitiesFilterFragment) : Observer<List<CityFilterItem>> {

    override fun onChanged(value: List<CityFilterItem>?) {
        val adapter = fragment.citiesAdapter
        val selectedId = adapter.items.firstOrNull { it.isSelected }?.id
        val cities = value.orEmpty()
        adapter.submitItems(
            if (selectedId == null) cities else cities.map { it.copy(isSelected = it.id == selectedId) }
        )
    }
}
