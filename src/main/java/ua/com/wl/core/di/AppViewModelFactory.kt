package ua.com.wl.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/** Builds the view models that the graph holds, each by its class. */
class AppViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(viewModels[modelClass]?.get() ?: error("No view model for $modelClass"))
}
