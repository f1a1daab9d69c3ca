package app.core.base.arch.mvvm.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Activity whose content is a data-binding layout with its view model set as a variable.
 * Dagger fills the subclass's fields from the app's activity callbacks, which run inside
 * super.onCreate, so they are set before createViewModel is called.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    var binding: B? = null
        private set

    val requiredBinding: B
        get() = checkNotNull(binding)

    var viewModel: VM? = null
        private set

    abstract fun getLayoutId(): Int

    /** Data-binding variable id that receives the view model. */
    abstract fun getBindingVariable(): Int

    abstract fun createViewModel(savedInstanceState: Bundle?): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: B = DataBindingUtil.setContentView(this, getLayoutId())
        this.binding = binding
        val viewModel = createViewModel(savedInstanceState)
        this.viewModel = viewModel
        binding.setVariable(getBindingVariable(), viewModel)
        binding.lifecycleOwner = this
    }

    /** Goes one step back in the screen's own navigation; false when nothing was popped. */
    open fun navigateUp(): Boolean = false

    override fun onSupportNavigateUp(): Boolean = navigateUp() || super.onSupportNavigateUp()
}
