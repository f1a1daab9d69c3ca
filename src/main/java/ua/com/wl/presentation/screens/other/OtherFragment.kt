/*
 * Runs the "other" menu tab. On the first view creation it fetches the rank in the lifecycle scope
 * and points each menu row at its navigation destination. Signing out waits for the view model's
 * signOut. It then starts AuthActivity in a cleared new task and finishes the host activity.
 */
package ua.com.wl.presentation.screens.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.databinding.OtherFragmentBinding
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.di.dagger.viewmodel.Injectable
import ua.com.wl.presentation.screens.auth.AuthActivity

@Injectable
class OtherFragment : BaseFragment<OtherFragmentBinding, OtherFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId: Int
        get() = R.layout.fragment_other

    override fun createViewModel(savedInstanceState: Bundle?, binding: OtherFragmentBinding): OtherFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(OtherFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewRecreated) return
        val viewModel = requireNotNull(viewModel)
        val binding = requiredBinding
        // The rank fetch runs alongside the setup below and does not delay the row listeners.
        lifecycleScope.launch { viewModel.fetchRank() }
        // Settings and the privacy policy have no destination in the graph.
        mapOf(
            binding.profileLayout to R.id.profileFragment,
            binding.newsFeedLayout to R.id.newsFeed,
            binding.notificationsLayout to R.id.notificationsHistoryFragment,
            binding.establishmentsLayout to R.id.action_global_establishments,
            binding.faqLayout to R.id.faqFragment,
            binding.feedbackLayout to R.id.feedbackFragment,
            binding.inviteCardView to R.id.inviteFragment
        ).forEach { (row, destination) -> row.setOnClickListener { findNavController().navigate(destination) } }
        binding.signOutLayout.setOnClickListener {
            lifecycleScope.launch {
                viewModel.signOut()
                // NEW_TASK with CLEAR_TASK removes every activity of the task before AuthActivity
                // starts, so it becomes the only one.
                startActivity(Intent(requireContext(), AuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                // If the lifecycle ends while signOut suspends, the coroutine is cancelled, and
                // neither the start nor the finish runs.
                requireActivity().finish()
            }
        }
    }
}
