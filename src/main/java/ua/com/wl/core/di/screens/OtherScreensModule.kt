/*
 * Registers the other, feedback and transactions-history fragments for injection. Their view
 * models all go into the plain ViewModel map, so each is built from graph objects alone, with no
 * screen Bundle.
 */
package ua.com.wl.core.di.screens

import android.app.Application
import androidx.lifecycle.ViewModel
import app.core.base.features.domain.interactors.AuthInteractor
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.feedback.FeedbackFragment
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM
import ua.com.wl.presentation.screens.other.OtherFragment
import ua.com.wl.presentation.screens.other.OtherFragmentVM

/** Injectors (`@ContributesAndroidInjector`) and view models (`@IntoMap @ClassKey`) of the other screens. */
@Module
abstract class OtherScreensModule {

    /**
     * Injectors for three fragments; their view models are keyed separately below, by their own
     * classes.
     */
    @ContributesAndroidInjector
    abstract fun otherFragment(): OtherFragment

    @ContributesAndroidInjector
    abstract fun feedbackFragment(): FeedbackFragment

    @ContributesAndroidInjector
    abstract fun transactionsHistoryFragment(): TransactionsHistoryFragment

    companion object {

        /**
         * The only view model in this module that needs the auth interactor as well as the
         * consumer one.
         */
        @Provides
        @IntoMap
        @ClassKey(OtherFragmentVM::class)
        fun otherFragmentVM(application: Application, authInteractor: AuthInteractor, consumerInteractor: ConsumerInteractor): ViewModel =
            OtherFragmentVM(application, authInteractor, consumerInteractor)

        @Provides
        @IntoMap
        @ClassKey(FeedbackFragmentVM::class)
        fun feedbackFragmentVM(application: Application, consumerInteractor: ConsumerInteractor): ViewModel =
            FeedbackFragmentVM(application, consumerInteractor)

        /**
         * Takes no dependencies, but is keyed here anyway: AppViewModelFactory fails on any class
         * without an entry.
         */
        @Provides
        @IntoMap
        @ClassKey(TransactionsHistoryFragmentVM::class)
        fun transactionsHistoryFragmentVM(): ViewModel = TransactionsHistoryFragmentVM()
    }
}
