package common.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A dialog showing only a spinner, which the user can't dismiss. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
