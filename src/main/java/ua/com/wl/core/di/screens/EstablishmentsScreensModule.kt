/*
 * Registers the establishments screens for injection and binds their view models by class. The
 * shops, map and shop-selector view models need only graph objects, so they go into the plain
 * ViewModel map. The cities filter needs the screen's Bundle, so it goes into the factory map and
 * its screen must use ViewModelFactories.
 */
package ua.com.wl.core.di.screens

import android.app.Application
import androidx.lifecycle.ViewModel
import app.di.viewmodel.ViewModelProviderFactory
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.establishments.EstablishmentsFragment
import ua.com.wl.presentation.screens.establishments.EstablishmentsListFragment
import ua.com.wl.presentation.screens.establishments.EstablishmentsMapFragment
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragment
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM

/** Injectors (`@ContributesAndroidInjector`) and view models (`@IntoMap @ClassKey`) of the establishments screens. */
@Module
abstract class EstablishmentsScreensModule {

    /**
     * The three establishments fragments get injectors but no view model is keyed under their
     * names. The view models below are keyed by their own classes, so any fragment may ask for
     * them.
     */
    @ContributesAndroidInjector
    abstract fun establishmentsFragment(): EstablishmentsFragment

    @ContributesAndroidInjector
    abstract fun establishmentsListFragment(): EstablishmentsListFragment

    @ContributesAndroidInjector
    abstract fun establishmentsMapFragment(): EstablishmentsMapFragment

    @ContributesAndroidInjector
    abstract fun citiesFilterFragment(): CitiesFilterFragment

    @ContributesAndroidInjector
    abstract fun shopSelectorFragment(): ShopSelectorFragment

    companion object {

        /**
         * Built anew on each Provider.get, since the method is unscoped. ViewModelProvider stores
         * the result per owner, so the owner decides how long one instance is reused.
         */
        @Provides
        @IntoMap
        @ClassKey(ShopsFragmentVM::class)
        fun shopsFragmentVM(application: Application, configurator: Configurator, shopsInteractor: ShopsInteractor): ViewModel =
            ShopsFragmentVM(application, configurator, shopsInteractor)

        @Provides
        @IntoMap
        @ClassKey(MapFragmentVM::class)
        fun mapFragmentVM(application: Application, configurator: Configurator, shopsInteractor: ShopsInteractor): ViewModel =
            MapFragmentVM(application, configurator, shopsInteractor)

        /**
         * extras is the Bundle passed to ViewModelFactories.create and goes to the view model
         * first. The shops interactor is captured now; the Bundle arrives only when the view model
         * is built.
         */
        @Provides
        @IntoMap
        @ClassKey(CitiesFilterFragmentVM::class)
        fun citiesFilterFragmentVM(application: Application, shopsInteractor: ShopsInteractor): ViewModelProviderFactory =
            ViewModelProviderFactory { extras -> CitiesFilterFragmentVM(extras, application, shopsInteractor) }

        /**
         * Takes the same dependencies as the shops and map view models, so all three read the one
         * singleton shops interactor and the same settings.
         */
        @Provides
        @IntoMap
        @ClassKey(ShopSelectorFragmentVM::class)
        fun shopSelectorFragmentVM(application: Application, configurator: Configurator, shopsInteractor: ShopsInteractor): ViewModel =
            ShopSelectorFragmentVM(application, configurator, shopsInteractor)
    }
}
