package ua.com.wl.presentation.screens.auth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.data.binding.ActivityAuthBinding
import io.uployal.taistra.R

/** The launcher: hosts the auth screens of nav_graph_auth (splash, sign-up, sign-in, personal info). */
class AuthActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityAuthBinding>(this, R.layout.activity_auth)
    }
}

/** Leaves the auth screens for MainActivity. */
fun Fragment.openMainScreen() {
    findNavController().navigate(R.id.main)
    requireActivity().finish()
}
