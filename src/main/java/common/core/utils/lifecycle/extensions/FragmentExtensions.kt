package common.core.utils.lifecycle.extensions

import androidx.lifecycle.ViewModel
import common.util.android.ext.lifecycle.viewModelContext
import kotlin.coroutines.CoroutineContext

/** [viewModelContext] for the Java bindings. */
fun getCoroutineContext(viewModel: ViewModel): CoroutineContext = viewModel.viewModelContext()
