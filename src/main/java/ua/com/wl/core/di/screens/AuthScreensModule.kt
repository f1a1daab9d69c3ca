/*
 * Registers the auth screens with dagger-android and puts their view models into the graph's two
 * maps. Splash and personal info go into the plain ViewModel map that AppViewModelFactory reads.
 * Sign-up and sign-in go into the factory map that ViewModelFactories reads, because they are
 * built with the screen's Bundle. A screen must ask the factory whose map holds its key, or
 * creation ends in an error.
 */
package ua.com.wl.core.di.screens

import android.app.Application
import androidx.lifecycle.ViewModel
import app.core.base.features.domain.interactors.AuthInteractor
import app.di.viewmodel.ViewModelProviderFactory
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.auth.personal_info.PersonalInfoFragment
import ua.com.wl.presentation.screens.auth.personal_info.PersonalInfoFragmentVM
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.presentation.screens.auth.splash.SplashFragment
import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM

/** Injectors (`@ContributesAndroidInjector`) and view models (`@IntoMap @ClassKey`) of the auth screens. */
@Module
abstract class AuthScreensModule {

    /**
     * Each of these generates a subcomponent, so AndroidInjection can fill the fragment's injected
     * fields from the app graph.
     */
    @ContributesAndroidInjector
    abstract fun splashFragment(): SplashFragment

    @ContributesAndroidInjector
    abstract fun signUpFragment(): SignUpFragment

    @ContributesAndroidInjector
    abstract fun signInFragment(): SignInFragment

    @ContributesAndroidInjector
    abstract fun personalInfoFragment(): PersonalInfoFragment

    /**
     * The provider methods live in the companion because an abstract module can only hold them as
     * static methods; Dagger calls them without an instance.
     */
    companion object {

        @Provides
        @IntoMap
        @ClassKey(SplashFragmentVM::class)
        fun splashFragmentVM(application: Application, consumerInteractor: ConsumerInteractor): ViewModel =
            SplashFragmentVM(application, consumerInteractor)

        @Provides
        @IntoMap
        @ClassKey(PersonalInfoFragmentVM::class)
        fun personalInfoFragmentVM(application: Application, consumerInteractor: ConsumerInteractor): ViewModel =
            PersonalInfoFragmentVM(application, consumerInteractor)

        /**
         * The interactors are captured when this factory is provided. The lambda's it is the
         * screen's Bundle, which goes to the view model as its first argument.
         */
        @Provides
        @IntoMap
        @ClassKey(SignUpFragmentVM::class)
        fun signUpFragmentVM(
            application: Application,
            configurator: Configurator,
            authInteractor: AuthInteractor,
            shopsInteractor: ShopsInteractor
        ) = ViewModelProviderFactory { SignUpFragmentVM(it, application, configurator, authInteractor, shopsInteractor) }

        @Provides
        @IntoMap
        @ClassKey(SignInFragmentVM::class)
        fun signInFragmentVM(
            application: Application,
            configurator: Configurator,
            authInteractor: AuthInteractor,
            consumerInteractor: ConsumerInteractor
        ) = ViewModelProviderFactory { SignInFragmentVM(it, application, configurator, authInteractor, consumerInteractor) }
    }
}
