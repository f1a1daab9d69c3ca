package helpers.extensions.common.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import ua.com.wl.extensions.fragmentScope

val Fragment.uiContext: CoroutineContext
    get() = fragmentScope.coroutineContext
