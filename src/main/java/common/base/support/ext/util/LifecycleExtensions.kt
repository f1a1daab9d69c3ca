/*
 * Exposes an owner's lifecycle coroutine scope, which is cancelled when the owner is destroyed.
 */
package common.base.support.ext.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

fun lifecycleScopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
