/*
 * Turns the map of per-class factories into a ViewModelProvider.Factory bound to one screen's
 * arguments.
 */
package ua.com.wl.core.di.screen.factory

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.viewmodel.ViewModelProviderFactory
import javax.inject.Inject
import javax.inject.Provider

/** Per-screen view-model factories: each VM class is built by its factory from the Dagger map. */
class ViewModelFactories @Inject constructor(
    private val factories: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModelProviderFactory>>
) {

    /**
     * Each call wraps one Bundle. The lookup and build wait until ViewModelProvider asks for a
     * class; a class with no key raises an error, and cast throws if the built model is not of the
     * requested class.
     */
    fun create(extras: Bundle): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val factory = factories[modelClass] ?: error("No view-model factory for $modelClass")
            return modelClass.cast(factory.get().create(extras))
        }
    }
}
