package ua.com.wl.presentation.screens.establishments.map

import android.app.Application
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import app.shared.core.features.extensions.defaultSortOrder
import app.shared.core.features.extensions.updateShops
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator

class MapFragmentVM(
    application: Application,
    configurator: Configurator,
    private val shopsInteractor: ShopsInteractor
) : StatelessFragmentViewModel(application) {

    private var fetchJob: Job? = null

    private val mutex = Mutex()

    /**
     * Current location.
     */
    val location = MutableLiveData<Location>()

    /**
     * Id of city that shops list is filtered for.
     */
    var filteredCityId by FilteredCityObservable(this)

    /**
     * Shop info that could be selected on the map.
     */
    val selectedShop = MutableLiveData<ShopInfo?>()

    /**
     * Shop info list that could be mapped.
     */
    val shops = MutableLiveData<List<ShopInfo>>()

    /**
     * Observes city updates from the creation stage of lifecycle and filters shops by the current city.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun observeCityUpdates() {
        viewModelScope.launch(AppDispatchers.io) {
            // Re-emitting the same city id does not refetch, since the observable ignores equal
            // values.
            shopsInteractor.observeCurrentCity().collectLatest { city ->
                filteredCityId = city?.id
            }
        }
    }

    fun updateSelectedShop(shopId: Int?) {
        // A null id, or one absent from the current list, clears the selection.
        selectedShop.value = shops.value?.firstOrNull { it.id == shopId }
    }

    private suspend fun loadShops(filteredCityId: Int?) {
        // The lock is held for as long as the shop flow is collected, so a new load waits until
        // the previous job is cancelled.
        mutex.withLock {
            shopsInteractor.updateShops(
                cityId = filteredCityId,
                isOpenNow = false,
                order = defaultSortOrder()
            )

            shopsInteractor
                .observeShops(
                    cityId = filteredCityId,
                    chainId = null,
                    isPending = false
                )
                .onCompletion {
                    // Runs on cancellation as well, so switching city clears the selection made
                    // for the old list.
                    selectedShop.value = null
                }
                .collectLatest {
                    shops.value = it
                }
        }
    }

    private suspend fun fetchShops(filteredCityId: Int?) {
        // A null id means no city is known yet, so one is fetched instead of loading shops.
        if (filteredCityId != null) {
            // -1 stands for "no city filter"
            loadShops(if (filteredCityId != -1) filteredCityId else null)
        } else {
            val cityId = shopsInteractor.fetchNativeCity().data?.id
            if (cityId == null) {
                selectedShop.value = null
                shops.value = null
            } else {
                // Assigning the property re-enters the observable and launches a new fetch for
                // this id, cancelling the current job.
                this.filteredCityId = cityId
            }
        }
    }

    //region Helper classes

    /** Starts at no id a city can have, so a first null city also runs fetchShops and fetches one. */
    private class FilteredCityObservable(
        private val vm: MapFragmentVM
    ) : ObservableProperty<Int?>(Int.MIN_VALUE) {

        /**
         * Only a changed id starts work; cancelling the previous job first keeps a single shop
         * collection running per city.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            if (newValue != oldValue) {
                vm.fetchJob?.cancel()
                // On the main thread, where the shops and the selection LiveData are set.
                vm.fetchJob = vm.viewModelScope.launch(AppDispatchers.main) {
                    vm.fetchShops(newValue)
                }
            }
        }
    }

    //endregion
}
