/*
 * Lets the user pick one city from a list and returns its id to the previous screen. The selection
 * starts from the navigation argument. Every change re-submits the adapter items with only the
 * matching city flagged. The view model is built from a factory given the incoming id, and its
 * cities data reaches the adapter through CitiesObserver. The apply button sends the current id
 * under "city_id" and navigates up, while the toolbar icon navigates up without sending anything.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.uployal.taistra.BR
import io.uployal.taistra.R
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.databinding.FragmentCitiesFilterBinding
import ua.com.wl.di.dagger.viewmodel.Injectable
import ua.com.wl.core.di.screen.factory.ViewModelFactories
import ua.com.wl.extensions.ui.toolbar.buildToolbarContent
import ua.com.wl.ktx.backStackEntry
import ua.com.wl.ktx.entryTitle
import ua.com.wl.extensions.fragmentScope
import ua.com.wl.core.extensions.throttleClicks
import ua.com.wl.ktx.sendResult
import ua.com.wl.core.extensions.secondsToMillis
import javax.inject.Inject
import ua.com.wl.presentation.ToolbarHost

@Injectable
class CitiesFilterFragment : BaseFragment<FragmentCitiesFilterBinding, CitiesFilterFragmentVM>(), ToolbarHost {

    /**
     * Only assignments fire this, not the initial -1. Each one maps every item to selected only
     * when its id equals the new one. For example, with ids 3, 5 and 7, setting 5 flags just 5. If
     * no items have arrived yet, an empty list is submitted.
     */
    private var cityId by Delegates.observable(-1) { _: KProperty<*>, _: Int, new: Int ->
        citiesAdapter.submitItems(citiesAdapter.items.map { it.copy(isSelected = it.id == new) })
    }

    @Inject lateinit var viewModelFactories: ViewModelFactories
    private val navArgs by navArgs<CitiesFilterFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_cities_filter

    // Data binding variable id
    override val variableId: Int
        get() = BR.viewModel

    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: FragmentCitiesFilterBinding
    ): CitiesFilterFragmentVM {
        // The factory gets the incoming city id under the key "city_id".
        val factory = viewModelFactories.create(
            Bundle().apply {
                putInt("city_id", navArgs.cityId)
            }
        )
        return ViewModelProvider(this, factory).get(CitiesFilterFragmentVM::class.java)
    }

    internal val citiesAdapter: CitiesFilterAdapter = CitiesFilterAdapter().apply {
        // A tap assigns cityId, which runs the observer above and updates the selection.
        onCityClick = { cityId = it.id }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after the properties are initialised, so citiesAdapter exists when the
        // observer fires.
        cityId = navArgs.cityId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicks go through throttleClicks with a one-second window tied to fragmentScope.
        requiredBinding.applyButton.throttleClicks(1.secondsToMillis(), lifecycleScope = fragmentScope) {
            sendResult("city_id", cityId)
            findNavController().navigateUp()
        }
        // The adapter and the observer are attached only on first view creation. The observer's
        // lifecycle owner is the fragment, not the view.
        if (!viewRecreated) {
            requiredBinding.recyclerView.adapter = citiesAdapter
            viewModel?.cities?.observe(this, CitiesObserver(this))
        }
    }

    override fun getToolbarContent() = buildToolbarContent {
        navigationIcon { R.drawable.ic_nav_close }
        title {
            backStackEntry?.entryTitle
        }
        navigationListener {
            findNavController().navigateUp()
        }
    }
}
