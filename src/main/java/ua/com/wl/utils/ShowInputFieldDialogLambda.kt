/*
 * Acts as a text-change callback for an input dialog. Unless empty input is allowed, it enables
 * the positive button only while the entered text has a character other than whitespace.
 */
package ua.com.wl.utils

import android.content.Context

import com.afollestad.materialdialogs.WhichButton

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.actions.setActionButtonEnabled

class ShowInputFieldDialogLambda(
    private val dialog: MaterialDialog,
    private val windowContext: Context,
    private val title: String,
    private val inputHint: String,
    private val inputPrefill: String,
    private val inputType: Int,
    private val allowEmpty: Boolean,
    private val waitForSubmit: Boolean,
    private val inputCallback: (MaterialDialog, CharSequence) -> Unit,
    private val isCancellable: Boolean,
    private val isCancellableOutside: Boolean,
    private val negativeButton: String?,
    private val negativeCallback: (MaterialDialog) -> Unit,
    private val positiveButton: String?,
    private val positiveCallback: (MaterialDialog) -> Unit
) : Function1<CharSequence, Unit> {

    override operator fun invoke(text: CharSequence) {
        // Text of three spaces trims to empty and disables the button, while " a " enables it.
        // With allowEmpty true, the button state is never touched here.
        if (!allowEmpty)
            dialog.setActionButtonEnabled(WhichButton.POSITIVE, text.trim().isNotEmpty())
    }
}
