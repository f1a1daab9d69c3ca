package app.view.custom.progress

import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel

/**
 * Binding adapter for the text shown inside a [ProgressWheel].
 */
object ProgressBinder {
    @JvmStatic
    fun setText(view: ProgressWheel, text: String?) {
        view.text = text
    }
}
