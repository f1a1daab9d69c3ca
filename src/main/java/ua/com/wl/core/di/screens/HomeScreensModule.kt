/*
 * Registers the home fragment for injection and binds its view model. That view model gathers the
 * coupons, offers, news, promotions, cart, shops and consumer interactors together with the
 * application and settings.
 */
package ua.com.wl.core.di.screens

import android.app.Application
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OfferRepository
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.home.HomeFragment
import ua.com.wl.presentation.screens.home.HomeFragmentVM

/** Injectors (`@ContributesAndroidInjector`) and view models (`@IntoMap @ClassKey`) of the home screens. */
@Module
abstract class HomeScreensModule {

    @ContributesAndroidInjector
    abstract fun homeFragment(): HomeFragment

    companion object {

        /**
         * Arguments go to the constructor by position, so their order must match HomeFragmentVM's;
         * the offers one is an OfferRepository despite its parameter name. The method is unscoped,
         * so a new view model is built on each Provider.get. The shops and cart interactors inside
         * it are the singletons every other screen shares.
         */
        @Provides
        @IntoMap
        @ClassKey(HomeFragmentVM::class)
        fun homeFragmentVM(
            application: Application,
            configurator: Configurator,
            couponsInteractor: CouponsInteractor,
            offersInteractor: OfferRepository,
            newsFeedInteractor: NewsFeedInteractor,
            promotionsInteractor: PromotionsInteractor,
            cartInteractor: CartInteractor,
            shopsInteractor: ShopsInteractor,
            consumerInteractor: ConsumerInteractor
        ): ViewModel = HomeFragmentVM(
            application, configurator, couponsInteractor, offersInteractor, newsFeedInteractor,
            promotionsInteractor, cartInteractor, shopsInteractor, consumerInteractor
        )
    }
}
