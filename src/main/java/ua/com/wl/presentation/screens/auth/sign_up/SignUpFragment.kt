package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.data.binding.FragmentSignUpBinding
import common.util.android.ext.lifecycle.hideLoading
import core.app.base.presentation.event.auth.signup.ServerErrorEvent
import core.app.base.presentation.event.auth.signup.SignUpEvent
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.core.di.screen.factory.ViewModelFactories
import ua.com.wl.di.dagger.viewmodel.Injectable
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum

@Injectable
class SignUpFragment : BaseFragment<FragmentSignUpBinding, SignUpFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /** Set when this attempt's messages bring a server error or an exception. */
    private var refused = false

    override val layoutId: Int
        get() = R.layout.fragment_sign_up

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentSignUpBinding): SignUpFragmentVM =
        ViewModelProvider(this, viewModelFactories.create(arguments ?: Bundle())).get(SignUpFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewRecreated) return
        val viewModel = requireNotNull(viewModel)
        val message = view.findViewById<TextView>(R.id.message_text_view)
        val cities = view.findViewById<RadioGroup>(R.id.cities_radio_group)
        viewModel.cities.observe(this) { list ->
            cities.removeAllViews()
            list.forEach { city -> cities.addView(RadioButton(requireContext()).apply { id = city.id; text = city.name }) }
        }
        cities.setOnCheckedChangeListener { _, id -> viewModel.uiEvents.value = SignUpEvent.CityChanged(id) }
        view.findViewById<TextView>(R.id.phone_edit_text).doAfterTextChanged {
            viewModel.uiEvents.value = SignUpEvent.PhoneChanged(it.toString())
        }
        // Left without a value while empty, so the view model refuses to sign up without a name.
        view.findViewById<TextView>(R.id.name_edit_text).doAfterTextChanged {
            viewModel.name.value = it.toString().takeIf(String::isNotBlank)
        }
        viewModel.progressVisible.observe(this) { view.findViewById<ProgressBar>(R.id.progress_bar).isVisible = it }
        viewModel.messages.observe(this) {
            when (it) {
                is Boolean -> viewModel.uiEvents.value = SignUpEvent.ProgressChanged(it)
                ServerErrorEvent.Show -> AlertDialog.Builder(requireContext())
                    .setTitle(R.string.alert_error)
                    .setMessage(R.string.sign_up_server_error)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                is Throwable -> message.text = it.message
            }
            refused = refused || it is ServerErrorEvent || it is Throwable
        }
        view.findViewById<View>(R.id.sign_button).setOnClickListener {
            refused = false
            message.text = null
            lifecycleScope.launch {
                try {
                    viewModel.signUp()
                } catch (missing: IllegalStateException) {
                    viewModel.messages.hideLoading()
                    message.setText(R.string.sign_up_fields_required)
                    return@launch
                }
                if (!refused) findNavController().navigate(
                    R.id.signIn,
                    bundleOf("phone_number" to viewModel.phone.value?.trim(), "auth_way" to AuthWayEnum.ALWAYS_SEND_SMS.value)
                )
            }
        }
    }
}
