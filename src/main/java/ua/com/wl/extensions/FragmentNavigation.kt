package ua.com.wl.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import ua.com.wl.ktx.backStackEntry
import ua.com.wl.ktx.entryTitle
import ua.com.wl.presentation.ToolbarHost

/** Results sent under [key] to this screen by a screen above it (see sendResult). */
fun <T> Fragment.getFragmentResultLiveData(key: String): LiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)

/** Where the screen's title comes from: its back-stack entry. */
val Fragment.titleSource: NavBackStackEntry?
    get() = backStackEntry

fun titleText(entry: NavBackStackEntry): CharSequence? = entry.entryTitle

/** The fragment as the provider of its toolbar, when it is one. */
fun Fragment.getToolbarHost(): ToolbarHost? = this as? ToolbarHost
