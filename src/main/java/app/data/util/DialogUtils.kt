package app.data.util

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import io.uployal.taistra.R
import org.jsoup.Jsoup
import org.jsoup.select.Elements

/** Helpers of the offer screen: its HTML description and its dialogs. */
object DialogUtils {

    /** The top-level elements of an HTML fragment, or null when there is no text. */
    @JvmStatic
    fun parseHtml(html: String?): Elements? = html?.let { Jsoup.parseBodyFragment(it).body().children() }

    @JvmStatic
    fun getErrorMessage(context: Context, error: Throwable?): String =
        error?.localizedMessage ?: context.getString(R.string.alert_error)

    /** Shows a dialog with a spinner and returns it. */
    @JvmStatic
    fun createProgressDialog(
        context: Context,
        title: String?,
        message: String,
        cancelable: Boolean,
        cancelableOutside: Boolean
    ): Dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setView(ProgressBar(context))
        .setCancelable(cancelable)
        .show()
        .apply { setCanceledOnTouchOutside(cancelableOutside) }

    /** Shows a message with one button that closes it, and returns the dialog. */
    @JvmStatic
    fun createErrorDialog(
        context: Context,
        title: String,
        message: String,
        cancelable: Boolean,
        cancelableOutside: Boolean,
        positiveText: String
    ): Dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, null)
        .setCancelable(cancelable)
        .show()
        .apply { setCanceledOnTouchOutside(cancelableOutside) }
}
