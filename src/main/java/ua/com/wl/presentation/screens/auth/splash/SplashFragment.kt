/*
 * Decides where the app opens by fetching the consumer's profile and routing on the Result. A
 * success leads to the main screen and a server error to sign-up, while onError reveals the error
 * layout, whose retry button runs the same check again.
 */
package ua.com.wl.presentation.screens.auth.splash

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.databinding.NetworkErrorBinding
import io.uployal.taistra.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.di.dagger.viewmodel.Injectable
import ua.com.wl.presentation.screens.auth.openMainScreen

@Injectable
class SplashFragment : BaseFragment<NetworkErrorBinding, SplashFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId: Int
        get() = R.layout.fragment_splash

    override fun createViewModel(savedInstanceState: Bundle?, binding: NetworkErrorBinding): SplashFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(SplashFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewRecreated) return
        // Retry repeats the whole check, and the first check starts right away.
        requiredBinding.retryButton.setOnClickListener { openNextScreen() }
        openNextScreen()
    }

    /** A signed-in consumer goes on to the main screen, anyone else to sign-up; with the server out of reach, Retry shows. */
    private fun openNextScreen() {
        // Hidden before each attempt so a later attempt that navigates away leaves no stale error.
        requiredBinding.errorLayout.isVisible = false
        lifecycleScope.launch {
            // requireNotNull throws if the view model is missing when the coroutine runs.
            requireNotNull(viewModel).fetchProfile()
                .onSuccess { openMainScreen() }
                .onServerError { findNavController().navigate(R.id.signUp) }
                .onError { requiredBinding.errorLayout.isVisible = true }
        }
    }
}
