package ua.com.wl.presentation.screens.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The plainest screen, for destinations that have no screen class of their own: it shows the
 * layout its destination names in the `layout_id` argument.
 */
class LayoutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layout_id"), container, false)
}
