package ua.com.wl.ktx

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/** The back-stack entry of the screen on top, which is this fragment while it is shown. */
val Fragment.backStackEntry: NavBackStackEntry?
    get() = findNavController().currentBackStackEntry

/** The label of the entry's destination. */
val NavBackStackEntry.entryTitle: CharSequence?
    get() = destination.label

/**
 * Hands [value] under [key] to the screen below this one, which reads it with
 * getFragmentResultLiveData(key) once it is on top again.
 */
fun Fragment.sendResult(key: String, value: Any?) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
