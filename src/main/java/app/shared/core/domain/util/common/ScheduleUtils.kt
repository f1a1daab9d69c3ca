/*
 * Maps a cached shop to Open or to a closed-now Warning with its hours, and builds a dialog
 * through DialogUtils.createErrorDialog.
 */
package app.shared.core.domain.util.common

import android.app.Dialog
import android.content.Context
import app.core.main.data.common.util.JsonUtils
import app.data.util.DialogUtils
import app.shared.core.domain.data.api.models.shop.schedule.ScheduleStatus
import ua.com.wl.dlp.data.api.responses.shop.ShopHours
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo

/** Helpers of a shop's work schedule. */
object ScheduleUtils {

    /** A warning when the shop is closed now, with its week's hours. */
    fun getScheduleStatus(shop: ShopInfo): ScheduleStatus =
        if (shop.isOpened == false) {
            // Only an explicit false means closed; hours is a JSON array parsed by the shared
            // Gson, and null hours give an empty list.
            ScheduleStatus.Warning(
                shop.hours?.let { JsonUtils.gson.fromJson(it, Array<ShopHours>::class.java).toList() }.orEmpty()
            )
        } else {
            // A null isOpened also ends here, so an unknown state shows no warning.
            ScheduleStatus.Open
        }

    fun showDialog(
        context: Context,
        title: String,
        message: String,
        cancelable: Boolean,
        cancelableOutside: Boolean,
        positiveText: String
    ): Dialog = DialogUtils.createErrorDialog(context, title, message, cancelable, cancelableOutside, positiveText)
}
