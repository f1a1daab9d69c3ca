package ua.com.wl.core.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import ua.com.wl.UployalApp
import ua.com.wl.core.di.modules.BackgroundModule
import ua.com.wl.core.di.modules.DataModule
import ua.com.wl.core.di.screens.AuthScreensModule
import ua.com.wl.core.di.screens.EstablishmentsScreensModule
import ua.com.wl.core.di.screens.HomeScreensModule
import ua.com.wl.core.di.screens.MainScreensModule
import ua.com.wl.core.di.screens.OffersScreensModule
import ua.com.wl.core.di.screens.OtherScreensModule
import ua.com.wl.core.di.screens.PromotionsScreensModule

/** The app's graph: the data layer, and an injector and view models for each screen. */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class, AppModule::class, DataModule::class, BackgroundModule::class,
        AuthScreensModule::class, MainScreensModule::class, HomeScreensModule::class, OffersScreensModule::class,
        PromotionsScreensModule::class, EstablishmentsScreensModule::class, OtherScreensModule::class
    ]
)
interface AppComponent : AndroidInjector<UployalApp> {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): AppComponent
    }
}
