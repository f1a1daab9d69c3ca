package ua.com.wl.presentation.views.custom.overlap_layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stacks its children over one another.
 */
class OverlapLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
