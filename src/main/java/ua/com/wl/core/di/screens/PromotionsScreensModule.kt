/*
 * Registers the promotions list, overall promotions and single promotion fragments for injection
 * and binds their view models. Two of them need only graph objects and go into the plain map. The
 * overall promotions view model needs the screen's Bundle, so it goes into the factory map and its
 * screen must create it through ViewModelFactories.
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
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.promotion.PromotionFragment
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM
import ua.com.wl.presentation.screens.promotions.PromotionsFragment
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM
import ua.com.wl.presentation.screens.promotions.overall.OverallPromotionsFragment
import ua.com.wl.presentation.screens.promotions.overall.OverallPromotionsFragmentVM

/** Injectors (`@ContributesAndroidInjector`) and view models (`@IntoMap @ClassKey`) of the promotions screens. */
@Module
abstract class PromotionsScreensModule {

    @ContributesAndroidInjector
    abstract fun promotionsFragment(): PromotionsFragment

    @ContributesAndroidInjector
    abstract fun overallPromotionsFragment(): OverallPromotionsFragment

    @ContributesAndroidInjector
    abstract fun promotionFragment(): PromotionFragment

    companion object {

        @Provides
        @IntoMap
        @ClassKey(PromotionsFragmentVM::class)
        fun promotionsFragmentVM(
            application: Application,
            shopsInteractor: ShopsInteractor,
            promotionsInteractor: PromotionsInteractor
        ): ViewModel = PromotionsFragmentVM(application, shopsInteractor, promotionsInteractor)

        /**
         * The lambda runs inside ViewModelFactories' create with that screen's Bundle. The shops
         * and promotions interactors are captured when this factory is provided, not when the view
         * model is built.
         */
        @Provides
        @IntoMap
        @ClassKey(OverallPromotionsFragmentVM::class)
        fun overallPromotionsFragmentVM(
            application: Application,
            shopsInteractor: ShopsInteractor,
            promotionsInteractor: PromotionsInteractor
        ): ViewModelProviderFactory = ViewModelProviderFactory { extras ->
            OverallPromotionsFragmentVM(extras, application, shopsInteractor, promotionsInteractor)
        }

        /**
         * Has no dependencies; the entry exists so the plain map's factory finds the class instead
         * of raising its no-view-model error.
         */
        @Provides
        @IntoMap
        @ClassKey(PromotionFragmentVM::class)
        fun promotionFragmentVM(): ViewModel = PromotionFragmentVM()
    }
}
