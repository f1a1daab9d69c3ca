package ua.com.wl.archetype.mvvm.view.fragment

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * View model of a screen fragment. BaseFragment registers it as an observer of the fragment's
 * lifecycle, so subclass methods marked @OnLifecycleEvent run with the screen; bindings register
 * on it as an Observable.
 */
abstract class StatelessFragmentViewModel(application: Application) :
    AndroidViewModel(application), LifecycleObserver, Observable {

    private val callbacks = PropertyChangeRegistry()

    /** Runs each time the screen starts. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
