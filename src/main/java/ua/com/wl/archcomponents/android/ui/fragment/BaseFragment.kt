package ua.com.wl.archcomponents.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import io.uployal.taistra.BR

/**
 * Fragment whose view is a data-binding layout inflated once: the binding is kept when the view
 * is destroyed (e.g. while the fragment waits on the back stack) and its root is handed back on
 * the next onCreateView, so adapters and observers set on the first view stay in place.
 * Dagger fills the subclass's fields from the app's fragment callbacks before the view is made.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    abstract val layoutId: Int

    /** Data-binding variable id that receives the view model (BR.viewModel). */
    open val variableId: Int
        get() = BR.viewModel

    abstract fun createViewModel(savedInstanceState: Bundle?, binding: B): VM

    var binding: B? = null
        private set

    val requiredBinding: B
        get() = checkNotNull(binding)

    var viewModel: VM? = null
        private set

    /** True when the current view is the one kept from an earlier onCreateView. */
    var viewRecreated = false
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = this.binding?.also { viewRecreated = true }
            ?: DataBindingUtil.inflate<B>(inflater, layoutId, container, false).also {
                this.binding = it
                val viewModel = createViewModel(savedInstanceState, it)
                this.viewModel = viewModel
                it.setVariable(variableId, viewModel)
                // Methods of the view model marked @OnLifecycleEvent follow this fragment.
                (viewModel as? LifecycleObserver)?.let(lifecycle::addObserver)
            }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
