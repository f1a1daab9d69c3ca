package ua.com.wl.core.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.viewmodel.ViewModelProviderFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds

/**
 * Screens' view models go into two maps, keyed by their class with `@ClassKey`: a [ViewModel] for
 * one built from the graph alone, a [ViewModelProviderFactory] for one built from its screen's
 * arguments (`ViewModelFactories.create(bundle)`).
 */
@Module
abstract class AppModule {

    @Binds
    abstract fun context(application: Application): Context

    @Binds
    abstract fun viewModelFactory(factory: AppViewModelFactory): ViewModelProvider.Factory

    @Multibinds
    abstract fun viewModels(): Map<Class<*>, ViewModel>

    @Multibinds
    abstract fun viewModelProviderFactories(): Map<Class<*>, ViewModelProviderFactory>
}
