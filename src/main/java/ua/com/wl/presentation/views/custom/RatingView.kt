package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The stars of a rating.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRatingBar(context, attrs)
