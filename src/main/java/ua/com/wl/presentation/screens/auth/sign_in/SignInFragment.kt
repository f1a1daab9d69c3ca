package ua.com.wl.presentation.screens.auth.sign_in

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.data.binding.FragmentSignInBinding
import app.ui.presentation.state.OfferState
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import lib.app.core.ui.events.screens.auth.SignInUiEvent
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.core.di.screen.factory.ViewModelFactories
import ua.com.wl.di.dagger.viewmodel.Injectable
import ua.com.wl.presentation.screens.auth.openMainScreen

@Injectable
class SignInFragment : BaseFragment<FragmentSignInBinding, SignInFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override val layoutId: Int
        get() = R.layout.fragment_sign_in

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentSignInBinding): SignInFragmentVM =
        ViewModelProvider(this, viewModelFactories.create(requireArguments())).get(SignInFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewRecreated) return
        val viewModel = requireNotNull(viewModel)
        val message = view.findViewById<TextView>(R.id.message_text_view)
        val signIn = view.findViewById<View>(R.id.sign_button)
        view.findViewById<TextView>(R.id.phone_text_view).text = viewModel.phoneNumber
        view.findViewById<TextView>(R.id.code_edit_text).doAfterTextChanged {
            signIn.isEnabled = !it.isNullOrBlank()
            viewModel.uiEvents.value = SignInUiEvent.SmsCode(it.toString())
        }
        viewModel.loadingState.observe(this) { view.findViewById<ProgressBar>(R.id.progress_bar).isVisible = it.isLoading }
        signIn.setOnClickListener {
            message.text = null
            lifecycleScope.launch {
                viewModel.signIn()
                when (val state = viewModel.loadingState.value) {
                    is OfferState.Error -> message.text = state.error?.message ?: getString(R.string.sign_in_failure)
                    OfferState.Success -> runCatching { viewModel.fetchProfile() }
                        .onFailure { message.text = it.message }
                        .onSuccess { profile ->
                            // A consumer without a name or an email fills them in first.
                            if (profile.profileName.isNullOrBlank() || profile.email.isNullOrBlank()) {
                                findNavController().navigate(R.id.personalInfo)
                            } else {
                                openMainScreen()
                            }
                        }
                    else -> Unit
                }
            }
        }
    }
}
