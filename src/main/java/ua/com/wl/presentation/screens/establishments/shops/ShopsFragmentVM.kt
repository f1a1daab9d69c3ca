/*
 * Provides the paged shop list for the user's current city. On ON_CREATE, observeCityUpdates
 * collects the interactor's current city and writes its id to filteredCityId. The property
 * delegate pushes only changed values into cityIdState, which shopsFlow follows with
 * flatMapLatest, so a new city cancels the previous paging stream. The result is cached in
 * viewModelScope so later collectors reuse loaded pages.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.common.domain.extensions.shops.defaultFilter
import app.core.common.domain.extensions.shops.getShopsPagingData
import app.core.common.domain.extensions.shops.placeholderFlow
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.core.state.LoadState
import ua.com.wl.coroutines.AppDispatchers
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator

class ShopsFragmentVM(
        application: Application,
        configurator: Configurator,
        private val shopsInteractor: ShopsInteractor
) : StatelessFragmentViewModel(application) {

    private var cityUpdateJob: Job? = null

    /**
     * Starts as null, which yields placeholders only until the first city is known.
     */
    private val cityIdState = MutableStateFlow<Int?>(null)
    private val screenState = MutableStateFlow<LoadState>(LoadState.IdleState)

    /**
     * Outside the null case, flattenMerge(2) collects the placeholder flow and the real paging
     * flow together. Placeholders can show while the real pages load, and the collector keeps
     * whichever emitted last.
     */
    val shopsFlow: Flow<PagingData<ShopInfo>> = cityIdState.flatMapLatest { cityId ->
        when {
            cityId == null -> placeholderFlow()
            // -1 loads shops without passing a city id
            cityId == -1 -> flowOf(
                    placeholderFlow(),
                    shopsInteractor.getShopsPagingData(favouritesOnly = false, filter = defaultFilter())
            ).flattenMerge(2)
            else -> flowOf(
                    placeholderFlow(),
                    shopsInteractor.getShopsPagingData(cityId = cityId, favouritesOnly = false, filter = defaultFilter())
            ).flattenMerge(2)
        }
    }.cachedIn(viewModelScope)

    /**
     * Every assignment runs FilteredCityProperty.afterChange, which is how a city change reaches
     * shopsFlow.
     */
    var filteredCityId: Int? by FilteredCityProperty(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun observeCityUpdates() {
        viewModelScope.launch(AppDispatchers.background) {
            shopsInteractor.observeCurrentCity().collectLatest {
                // A missing city becomes a null id, so the list falls back to placeholders.
                filteredCityId = it?.id
            }
        }
    }

    private class FilteredCityProperty(
            private val vm: ShopsFragmentVM
    ) : ObservableProperty<Int?>(null) {

        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            // Re-emitting the same city is ignored, so the paging stream is not restarted.
            if (newValue != oldValue) {
                // Cancels a still pending update so an older city id cannot overwrite a newer one.
                vm.cityUpdateJob?.cancel()
                vm.cityUpdateJob = vm.viewModelScope.launch(AppDispatchers.background) {
                    vm.cityIdState.value = newValue
                }
            }
        }
    }
}
