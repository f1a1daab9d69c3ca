/*
 * Registers the offer and novelty-offers fragments for injection and binds their view models. The
 * novelty view model is built directly into the plain map. The single-offer view model goes into
 * the factory map through OfferViewModelFactory, so ViewModelFactories builds it with the screen's
 * Bundle handed to that factory.
 */
package ua.com.wl.core.di.screens

import android.app.Application
import androidx.lifecycle.ViewModel
import app.di.viewmodel.ViewModelProviderFactory
import app.offer.screen.OfferViewModelDependencies
import app.offer.screen.OfferViewModelFactory
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Provider
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.OfferRepository
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.offer.OfferFragment
import ua.com.wl.presentation.screens.offer.OfferFragmentVM
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM

/** Injectors (`@ContributesAndroidInjector`) and view models (`@IntoMap @ClassKey`) of the offers screens. */
@Module
abstract class OffersScreensModule {

    @ContributesAndroidInjector
    abstract fun offerFragment(): OfferFragment

    @ContributesAndroidInjector
    abstract fun noveltyOffersFragment(): NoveltyOffersFragment

    companion object {

        /**
         * Takes Providers instead of instances, so this method resolves neither the application
         * nor the repository. When they are fetched is up to OfferViewModelDependencies and the
         * factory.
         */
        @Provides
        @IntoMap
        @ClassKey(OfferFragmentVM::class)
        fun offerViewModel(application: Provider<Application>, repository: Provider<OfferRepository>): ViewModelProviderFactory =
            OfferViewModelFactory(OfferViewModelDependencies(application, repository))

        /**
         * Reads offers, the cart and shops; the cart and shops interactors are singletons shared
         * with the other screens.
         */
        @Provides
        @IntoMap
        @ClassKey(NoveltyOffersFragmentVM::class)
        fun noveltyOffersViewModel(
            application: Application,
            offers: OfferRepository,
            cart: CartInteractor,
            shops: ShopsInteractor
        ): ViewModel = NoveltyOffersFragmentVM(application, offers, cart, shops)
    }
}
