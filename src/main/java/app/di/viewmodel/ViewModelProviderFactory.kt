package app.di.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * Builds one kind of view model from the screen's arguments, its other dependencies already at hand.
 */
fun interface ViewModelProviderFactory {
    fun create(bundle: Bundle): ViewModel
}
