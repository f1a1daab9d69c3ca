/*
 * Hosts the transactions history layout, with a view model taken from the injected factory. The
 * only setup runs while that view model is created.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.databinding.TransactionsHistoryBinding
import io.uployal.taistra.R
import javax.inject.Inject
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.di.dagger.viewmodel.Injectable

/** Shows fragment_transactions_history; nothing feeds its list, so pulling it does nothing. */
@Injectable
class TransactionsHistoryFragment : BaseFragment<TransactionsHistoryBinding, TransactionsHistoryFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId: Int
        get() = R.layout.fragment_transactions_history

    override fun createViewModel(savedInstanceState: Bundle?, binding: TransactionsHistoryBinding): TransactionsHistoryFragmentVM {
        // Pull-to-refresh is switched off here, before the view model is created, so the gesture
        // can't show a spinner.
        binding.refreshLayout.isEnabled = false
        return ViewModelProvider(this, viewModelFactory).get(TransactionsHistoryFragmentVM::class.java)
    }
}
