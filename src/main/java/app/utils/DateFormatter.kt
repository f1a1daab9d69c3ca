/*
 * Formats optional dates in the device's default locale.
 */
package app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * A null date yields an empty string.
     */
    fun format(pattern: String, date: Date?): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""
}
