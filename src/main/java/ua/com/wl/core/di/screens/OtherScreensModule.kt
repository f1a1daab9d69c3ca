package ua.com.wl.core.di.screens

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM

/** Injectors (`@ContributesAndroidInjector`) and view models (`@IntoMap @ClassKey`) of the other screens. */
@Module
abstract class OtherScreensModule {

    @ContributesAndroidInjector
    abstract fun transactionsHistoryFragment(): TransactionsHistoryFragment

    companion object {

        @Provides
        @IntoMap
        @ClassKey(TransactionsHistoryFragmentVM::class)
        fun transactionsHistoryFragmentVM(): ViewModel = TransactionsHistoryFragmentVM()
    }
}
