package ua.com.wl.archkit.android.ui.base.fragment

import androidx.fragment.app.Fragment

/** Plain screen fragment without a view model; subclasses build their own view. */
open class SimpleFragment : Fragment()
