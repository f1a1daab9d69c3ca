package app.notifications.history

import java.util.Date
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum

/**
 * A row of the notification history. Keyed texts (titleKey, messageKey) name string resources;
 * messageArgs fill the message template.
 */
class NotificationItem(
    val notification: Notification,
    val notifyName: String?,
    val date: Date?,
    val isRead: Boolean,
    val title: String?,
    val titleKey: String?,
    val message: String?,
    val messageKey: String?,
    val messageArgs: List<String>?
) {
    class Notification(val pushType: PushTypeEnum?)
}
