/*
 * Shows the map tab wired to MapFragmentVM: the view model's shops and selectedShop LiveData drive
 * the ShopsMapView, and a marker click goes back to updateSelectedShop. The city filter and the
 * location handling work as on the list tab, but the location goes into the view model's location
 * LiveData.
 */
package ua.com.wl.presentation.screens.establishments

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.data.binding.FragmentMapBinding
import io.uployal.taistra.R
import javax.inject.Inject
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.core.di.screen.Screen
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM
import ua.com.wl.presentation.screens.establishments.map.ShopsMapView

/** The map tab: the filtered city's shops as markers; a chosen marker shows its shop's card. */
@Screen
class EstablishmentsMapFragment : BaseFragment<FragmentMapBinding, MapFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId: Int = R.layout.fragment_map

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentMapBinding): MapFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(MapFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewRecreated) {
            val map = ViewCompat.requireViewById<ShopsMapView>(view, R.id.map_view)
            // A marker click goes to the view model, whose selectedShop observer below then shows
            // the shop on the map.
            map.onMarkerClick = { viewModel?.updateSelectedShop(it) }
            viewModel?.shops?.observe(this, map::showShops)
            viewModel?.selectedShop?.observe(this, map::showShop)
            // The current city is passed as a lambda, so filteredCityId is read at the moment the
            // filter opens.
            setUpCitiesFilter(ViewCompat.requireViewById(view, R.id.filter), { viewModel?.filteredCityId }) { viewModel?.filteredCityId = it }
        }
    }

    /** Only the tab shown is resumed, so only it asks for the location. */
    override fun onResume() {
        super.onResume()
        // Runs on every resume; with a null view model the location is dropped.
        requestLocation { viewModel?.location?.value = it }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // requestCode is not checked; a grant in the first result is enough to try again.
        if (isLocationGiven(grantResults)) requestLocation { viewModel?.location?.value = it }
    }
}
