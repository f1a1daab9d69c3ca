package app.client.core.presentation.base.holders

import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import io.uployal.taistra.BR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Row holder of the app's adapters. The row view is a data-binding layout. While an item is bound
 * the holder is a resumed LifecycleOwner and its coroutine scope is live; recycle() destroys that
 * lifecycle (removing the row's observers) and cancels the row's coroutines.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {

    @JvmField
    val binding: ViewDataBinding = checkNotNull(DataBindingUtil.bind(itemView)) {
        "The row layout is not a data-binding layout"
    }

    @JvmField
    val contentView: View = itemView

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val coroutineScope: CoroutineScope
        get() = scope

    val lifecycleOwner: LifecycleOwner
        get() = this

    val errorHandler: (Throwable) -> Unit = { Log.e("BaseViewHolder", "Row action failed", it) }

    /** The item bound last; row layouts read it through the holder. */
    var item: Any? = null
        private set

    private var lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /** Called by the adapter for each bind; binding variable viewHolder receives this holder. */
    fun bindItem(item: Any?) {
        this.item = item
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        binding.setVariable(BR.viewHolder, this)
        binding.executePendingBindings()
        onSafeBind(item)
    }

    open fun onSafeBind(item: Any?) {
    }

    open fun recycle() {
        scope.coroutineContext.cancelChildren()
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        // A destroyed lifecycle cannot start again, so the next bind gets a new one.
        lifecycleRegistry = LifecycleRegistry(this)
        item = null
    }
}
