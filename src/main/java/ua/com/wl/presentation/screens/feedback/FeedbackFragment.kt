/*
 * Binds the feedback form to its view model. Each of the three text fields mirrors a LiveData of
 * the view model and posts its edits to uiEvents, and the send button runs sendFeedback in the
 * lifecycle scope. The sendResult flow drives the progress bar, the button's enabled state and the
 * result text. A failure thrown by sendFeedback is written back into that same flow, so it reaches
 * the screen only through the collector.
 */
package ua.com.wl.presentation.screens.feedback

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.base.presentation.state.screens.feedback.EmailChanged
import app.core.base.presentation.state.screens.feedback.MessageChanged
import app.core.base.presentation.state.screens.feedback.NameChanged
import app.offer.OfferEvent
import app.ui.data.binding.FragmentFeedbackBinding
import app.ui.presentation.state.OfferState
import common.ui.lifecycle.state.extensions.setErrorState
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.di.dagger.viewmodel.Injectable

@Injectable
class FeedbackFragment : BaseFragment<FragmentFeedbackBinding, FeedbackFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId: Int
        get() = R.layout.fragment_feedback

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentFeedbackBinding): FeedbackFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(FeedbackFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early on a recreated view, so the field observers, the button listener and the
        // collector are registered only once.
        if (viewRecreated) return
        val viewModel = requireNotNull(viewModel)
        val binding = requiredBinding
        binding.emailEditText.follow(viewModel.email, ::EmailChanged)
        binding.nameEditText.follow(viewModel.name, ::NameChanged)
        binding.messageEditText.follow(viewModel.message, ::MessageChanged)
        lifecycleScope.launch {
            viewModel.sendResult.collect { state ->
                binding.progressBar.isVisible = state.isLoading
                binding.sendButton.isEnabled = !state.isLoading
                binding.resultTextView.text = when (state) {
                    OfferState.Success -> getString(R.string.feedback_sent)
                    is OfferState.Error -> state.error?.message ?: getString(R.string.feedback_error)
                    else -> null
                }
            }
        }
        binding.sendButton.setOnClickListener {
            lifecycleScope.launch {
                // The view model refuses a message that was never written: it throws before sending.
                runCatching { viewModel.sendFeedback() }.onFailure {
                    // The failure is written as an Error state, so the collector above shows
                    // feedback_message_required; the message of the exception that was thrown is
                    // not used.
                    viewModel.sendResult.setErrorState(IllegalStateException(getString(R.string.feedback_message_required)))
                }
            }
        }
    }

    /**
     * Shows the view model's [value] in this field and hands each edit back to it as an event; the
     * text set from [value] is not handed back, as it would take the place of an event not yet read.
     */
    private fun EditText.follow(value: LiveData<String>, event: (String) -> OfferEvent) {
        // Compares before setting, so when the LiveData echoes back the text just typed, setText
        // is not called again on the field.
        value.observe(this@FeedbackFragment) { if (it != text.toString()) setText(it) }
        // Skips text equal to the current value, which covers the setText above, so only user
        // edits become events: with a value of "Bo", typing "b" posts event("Bob"). With no view
        // model, nothing is posted.
        doAfterTextChanged { if (it.toString() != value.value) viewModel?.uiEvents?.value = event(it.toString()) }
    }
}
