/*
 * Shows the shop list tab wired to ShopsFragmentVM. Paged shops from shopsFlow go into
 * ShopsAdapter, and the city filter reads and writes the view model's filteredCityId. Each resume
 * feeds the device location into the adapter's locationData for the distances, and a permission
 * result that grants location repeats that request. A tap on a row opens the shop screen with the
 * shop's id.
 */
package ua.com.wl.presentation.screens.establishments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.data.binding.FragmentShopsBinding
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.core.di.screen.Screen
import ua.com.wl.presentation.screens.establishments.shops.ShopsAdapter
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM

/** The shops tab: the filtered city's shops, each with its distance from the device; a tap opens the shop. */
@Screen
class EstablishmentsListFragment : BaseFragment<FragmentShopsBinding, ShopsFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created with the fragment rather than its view, so the same adapter and its data outlive
     * view recreation; navigation is looked up at tap time.
     */
    private val shopsAdapter = ShopsAdapter().apply {
        onItemClick = { findNavController().navigate(R.id.shopFragment, bundleOf("shop_id" to it.id)) }
    }

    override val layoutId: Int = R.layout.fragment_shops

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentShopsBinding): ShopsFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(ShopsFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewRecreated) {
            // requireViewById throws if the layout lacks the id.
            ViewCompat.requireViewById<RecyclerView>(view, R.id.recycler_view).adapter = shopsAdapter
            // The current city is passed as a lambda, so filteredCityId is read at the moment the
            // filter opens.
            setUpCitiesFilter(ViewCompat.requireViewById(view, R.id.filter), { viewModel?.filteredCityId }) { viewModel?.filteredCityId = it }
            // collectLatest cancels an unfinished submitData call when a newer shops value
            // arrives, for example after a city change.
            lifecycleScope.launch { viewModel?.shopsFlow?.collectLatest(shopsAdapter::submitData) }
        }
    }

    /** Only the tab shown is resumed, so only it asks for the location. */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the tab refreshes the distances; without the
        // permission it asks for it instead.
        requestLocation { shopsAdapter.locationData.value = it }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // requestCode is not checked; a grant in the first result is enough to try again.
        if (isLocationGiven(grantResults)) requestLocation { shopsAdapter.locationData.value = it }
    }
}
