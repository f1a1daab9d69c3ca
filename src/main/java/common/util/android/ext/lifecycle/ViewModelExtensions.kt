package common.util.android.ext.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext

fun ViewModel.viewModelContext(): CoroutineContext = viewModelScope.coroutineContext
