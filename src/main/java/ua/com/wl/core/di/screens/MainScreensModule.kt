/*
 * Registers MainActivity for injection and binds its view model, which is built from the consumer
 * interactor and an event bus taken from the graph.
 */
package ua.com.wl.core.di.screens

import androidx.lifecycle.ViewModel
import app.core.base.arch.mvvm.events.EventBus
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.MainActivityVM

/** Injectors (`@ContributesAndroidInjector`) and view models (`@IntoMap @ClassKey`) of the main screens. */
@Module
abstract class MainScreensModule {

    @ContributesAndroidInjector
    abstract fun mainActivity(): MainActivity

    companion object {

        /**
         * Goes into the plain ViewModel map, so MainActivity must get it through a factory that
         * reads that map, such as AppViewModelFactory. It takes no Application.
         */
        @Provides
        @IntoMap
        @ClassKey(MainActivityVM::class)
        fun mainActivityVM(consumerInteractor: ConsumerInteractor, eventBus: EventBus): ViewModel =
            MainActivityVM(consumerInteractor, eventBus)
    }
}
