package app.shared.core.domain.data.api.models.shop.schedule

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.DateFormatSymbols
import ua.com.wl.dlp.data.api.responses.shop.ShopHours

sealed class ScheduleStatus {

    object Open : ScheduleStatus()

    /** The shop is closed now; [hours] are its opening hours in the week. */
    class Warning(private val hours: List<ShopHours>) : ScheduleStatus() {

        /** One line per working day: "Mon 09:00-21:00", day names in the user's language. */
        fun formatMessage(context: Context): String {
            val dayNames = DateFormatSymbols.getInstance(ConfigurationCompat.getLocales(context.resources.configuration)[0]).shortWeekdays
            // ShopHours counts Monday as 1, Calendar (and so DateFormatSymbols) Sunday as 1.
            return hours.sortedBy { it.day }.joinToString("\n") {
                "${dayNames[it.day % 7 + 1]} ${it.open}-${it.close}"
            }
        }
    }
}
