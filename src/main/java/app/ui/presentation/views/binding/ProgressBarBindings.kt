/*
 * Sets a progress bar's visibility from a data-binding expression.
 */
package app.ui.presentation.views.binding

import android.widget.ProgressBar

object ProgressBarBindings {
    @JvmStatic
    fun setVisibility(view: ProgressBar, visibility: Int) {
        view.visibility = visibility
    }
}
