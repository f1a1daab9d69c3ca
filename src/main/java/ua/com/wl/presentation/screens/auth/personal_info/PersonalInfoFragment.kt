/*
 * Shows the personal info form that follows sign-in: the name and email fields copy every edit
 * into PersonalInfoFragmentVM's LiveData, and the submit button calls its save. A successful save
 * leaves the auth screens for the main screen, while a failure shows its message in a long toast.
 */
package ua.com.wl.presentation.screens.auth.personal_info

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.databinding.PersonalInfoFragmentBinding
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.di.dagger.viewmodel.Injectable
import ua.com.wl.presentation.screens.auth.openMainScreen

@Injectable
class PersonalInfoFragment : BaseFragment<PersonalInfoFragmentBinding, PersonalInfoFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId: Int
        get() = R.layout.fragment_personal_info

    /**
     * ViewModelProvider scopes the view model to this fragment, so it survives configuration
     * changes and keeps the typed values.
     */
    override fun createViewModel(savedInstanceState: Bundle?, binding: PersonalInfoFragmentBinding): PersonalInfoFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(PersonalInfoFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When viewRecreated is true, none of the listeners below are attached.
        if (viewRecreated) return
        val viewModel = requireNotNull(viewModel)
        // Each edit writes the whole current text, so the view model holds the latest field
        // contents when submit is pressed.
        requiredBinding.nameEditText.doAfterTextChanged { viewModel.fullName.value = it.toString() }
        requiredBinding.emailEditText.doAfterTextChanged { viewModel.email.value = it.toString() }
        requiredBinding.submitButton.setOnClickListener {
            // lifecycleScope cancels the save if the fragment is destroyed; save itself moves the
            // request to the IO dispatcher.
            lifecycleScope.launch {
                viewModel.save()
                    .onSuccess { openMainScreen() }
                    .onFailure { Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show() }
            }
        }
    }
}
