/*
 * Binds one NotificationItem to a notification-history row made of an icon, a time, an unread
 * marker, a title and a message. setVariable stores the item and raises dirty bit 1, invalidateAll
 * sets the flags to bit 2, and both request a rebind. executeBindings then snapshots and clears
 * the flags under a lock and refills the views. Icon, title and message are chosen by the ordinal
 * of the notification's push type, sometimes refined by notifyName or messageKey. Messages are
 * formatted from string resources only when the argument list has the length a branch expects, and
 * a null or empty title or message hides its view.
 */
package app.ui.databinding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.notifications.history.NotificationItem
import app.utils.DateFormatter
import app.utils.getFormattedStringByKey
import app.utils.getStringByKey
import com.google.android.material.textview.MaterialTextView
import io.uployal.taistra.BR
import io.uployal.taistra.R
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum

/**
 * Receives the six views collected by mapBindings. Index 1 goes to the base constructor and the
 * others are cast below by index, so a change in the layout's view order or types makes these
 * casts throw.
 */
open class NotificationHistoryItemBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>):
NotificationHistoryItemBaseBinding(bindingComponent, root, 0, bindings[1] as AppCompatImageView) {

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The initial -1 is overwritten with 2
     * when init calls invalidateAll.
     */
    var mDirtyFlags = -1L
    val container: LinearLayoutCompat = bindings[0] as LinearLayoutCompat
    val timeText: MaterialTextView = bindings[2] as MaterialTextView
    val statusIcon: ImageView = bindings[3] as ImageView
    val titleText: MaterialTextView = bindings[4] as MaterialTextView
    val messageText: MaterialTextView = bindings[5] as MaterialTextView

    /**
     * mapBindings collects 6 views from root, and the primary constructor assigns them by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    /**
     * Clears the view tags and stores this binding on root under R.id.dataBinding. invalidateAll
     * then schedules the first bind.
     */
    init {
        icon.setTag(null)
        container.setTag(null)
        timeText.setTag(null)
        statusIcon.setTag(null)
        titleText.setTag(null)
        messageText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are read and cleared together under the lock. A setVariable or invalidateAll that
        // arrives during this pass sets new bits, which trigger another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val item = this.item
        val isReadFlags = dirtyFlags and 3L
        var statusIconVisible: Int
        // Bits 1 and 2 both force a full rebind. A null item counts as unread, so the unread
        // marker stays visible.
        if (isReadFlags != 0L) {
            val isRead = item?.isRead ?: false
            if (isReadFlags != 0L) {
                dirtyFlags = if (isRead) {
                    dirtyFlags or 8L
                } else {
                    dirtyFlags or 4L
                }
            }
            statusIconVisible = if (isRead) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            statusIconVisible = View.VISIBLE
        }
        if ((dirtyFlags and 3L) != 0L) {
            // icon by the push type's ordinal
            if (item != null) {
                val pushType: PushTypeEnum? = item.notification.pushType
                var iconId = R.drawable.ic_notifications_history_bonuses
                if (pushType != null) {
                    // Push types are matched by ordinal, so this mapping depends on PushTypeEnum's
                    // declaration order, and reordering its constants changes the icon, title and
                    // message for each type. Unlisted ordinals and a null push type keep the
                    // bonuses icon. Ordinal 12 picks its icon from notifyName.
                    when (pushType.ordinal) {
                        1 -> iconId = R.drawable.ic_notifications_history_rank
                        2 -> iconId = R.drawable.ic_notifications_history_shop
                        4 -> iconId = R.drawable.ic_notifications_history_order
                        5 -> iconId = R.drawable.ic_notifications_history_coupon
                        6 -> iconId = R.drawable.ic_notifications_history_article
                        8 -> iconId = R.drawable.ic_notifications_history_promotion
                        10 -> iconId = R.drawable.ic_notifications_history_shop
                        12 -> {
                            iconId = when (item.notifyName) {
                                "notify_consumer_was_blocked" -> R.drawable.ic_notifications_history_consumer_blocked
                                "notify_consumer_was_unblocked" -> R.drawable.ic_notifications_history_consumer_unblocked
                                else -> R.drawable.ic_notifications_history_gift
                            }
                        }
                    }
                }
                this.icon.setImageResource(iconId)
            }
            // Like the icon, the time is written only for a non-null item, so binding null leaves
            // the previous icon and time on screen.
            if (item != null) {
                this.timeText.text = DateFormatter.format("HH:mm", item.date)
            }
            this.statusIcon.visibility = statusIconVisible

            // title by the push type's ordinal
            val titlePushType: PushTypeEnum? = item?.notification?.pushType
            // A null item or push type gives a null ordinal and falls to the else branch, as do
            // ordinals 7, 9 and any above 13. There the blocked and unblocked notifyName values
            // get their own titles and everything else gets TITLE_UNKNOWN. The item!! calls in the
            // numbered branches hold because a non-null ordinal implies a non-null item.
            val title: String? = when (titlePushType?.ordinal) {
                0, 1, 3, 6, 8 -> item!!.title
                2 -> titleText.context.getString(R.string.TITLE_SHOP_BECAME_AVAILABLE)
                4 -> titleText.context.getString(R.string.TITLE_ORDER)
                5 -> {
                    // The coupon-used message key gets a fixed title, and any other coupon key is
                    // resolved through titleKey.
                    if (item!!.messageKey == "MESSAGE_COUPON_WAS_USED_ARGS") {
                        titleText.context.getString(R.string.TITLE_COUPON_WAS_USED)
                    } else {
                        getStringByKey(titleText.context, item.titleKey)
                    }
                }
                10 -> titleText.context.getString(R.string.TITLE_SHOP_REWARD)
                11 -> titleText.context.getString(R.string.TITLE_YOUVE_GOT_REWARD)
                12 -> getStringByKey(titleText.context, item!!.titleKey)
                13 -> {
                    if (item!!.messageKey == "MESSAGE_CASH_BACK_WITH_CHANGE_ARGS") {
                        titleText.context.getString(R.string.TITLE_CASH_BACK_WITH_CHANGE)
                    } else {
                        titleText.context.getString(R.string.TITLE_CASH_BACK)
                    }
                }
                else -> {
                    when (item?.notifyName) {
                        "notify_consumer_was_blocked" -> titleText.context.getString(R.string.TITLE_CONSUMER_BLOCKED)
                        "notify_consumer_was_unblocked" -> titleText.context.getString(R.string.TITLE_CONSUMER_UNBLOCKED)
                        else -> titleText.context.getString(R.string.TITLE_UNKNOWN)
                    }
                }
            }
            this.titleText.text = title
            // Hiding a null or empty title keeps the row from showing a blank line.
            this.titleText.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

            // message by the push type's ordinal, formatted only with the expected argument count
            val messagePushType: PushTypeEnum? = item?.notification?.pushType
            // Each resource format is used only when messageArgs has the exact size its branch
            // checks: 1 for ordinals 2, 4, 11 and the coupon-used key, 2 for 10, and 5 or 3 for
            // 13. Otherwise message is null and the view is hidden. For example, ordinal 10 with
            // args ["a"] fails size == 2, so the message row disappears.
            val message: String? = when (messagePushType?.ordinal) {
                0, 1, 3, 6, 8, 12 -> item!!.message
                2 -> {
                    val body: (List<String>) -> String = { args ->
                        messageText.context.getString(R.string.MESSAGE_SHOP_BECAME_AVAILABLE_ARGS, *args.toTypedArray())
                    }
                    val messageArgs = item?.messageArgs
                    if (messageArgs != null && messageArgs.size == 1) body(messageArgs) else null
                }
                4 -> {
                    val body: (List<String>) -> String = { args ->
                        messageText.context.getString(R.string.MESSAGE_ORDER_ARGS, *args.toTypedArray())
                    }
                    val messageArgs = item?.messageArgs
                    if (messageArgs != null && messageArgs.size == 1) body(messageArgs) else null
                }
                5 -> {
                    if (item!!.messageKey == "MESSAGE_COUPON_WAS_USED_ARGS") {
                        val body: (List<String>) -> String = { args ->
                            messageText.context.getString(R.string.MESSAGE_COUPON_WAS_USED_ARGS, *args.toTypedArray())
                        }
                        val messageArgs = item.messageArgs
                        if (messageArgs != null && messageArgs.size == 1) body(messageArgs) else null
                    } else {
                        // Other coupon messages are resolved by messageKey with all args and no
                        // size check, while null args give no message.
                        val context = messageText.context
                        val messageArgs = item.messageArgs
                        if (messageArgs != null) {
                            getFormattedStringByKey(context, item.messageKey, messageArgs.toTypedArray())
                        } else {
                            null
                        }
                    }
                }
                10 -> {
                    val body: (List<String>) -> String = { args ->
                        messageText.context.getString(R.string.MESSAGE_SHOP_REWARD_ARGS, *args.toTypedArray())
                    }
                    val messageArgs = item?.messageArgs
                    if (messageArgs != null && messageArgs.size == 2) body(messageArgs) else null
                }
                11 -> {
                    val body: (List<String>) -> String = { args ->
                        messageText.context.getString(R.string.MESSAGE_YOUVE_GOT_REWARD_ARGS, *args.toTypedArray())
                    }
                    val messageArgs = item?.messageArgs
                    if (messageArgs != null && messageArgs.size == 1) body(messageArgs) else null
                }
                13 -> {
                    // A cash-back notification with change expects 5 args, and plain cash back
                    // expects 3.
                    if (item!!.messageKey == "MESSAGE_CASH_BACK_WITH_CHANGE_ARGS") {
                        val body: (List<String>) -> String = { args ->
                            messageText.context.getString(R.string.MESSAGE_CASH_BACK_WITH_CHANGE_ARGS, *args.toTypedArray())
                        }
                        val messageArgs = item.messageArgs
                        if (messageArgs != null && messageArgs.size == 5) body(messageArgs) else null
                    } else {
                        val body: (List<String>) -> String = { args ->
                            messageText.context.getString(R.string.MESSAGE_CASH_BACK_ARGS, *args.toTypedArray())
                        }
                        val messageArgs = item.messageArgs
                        if (messageArgs != null && messageArgs.size == 3) body(messageArgs) else null
                    }
                }
                else -> {
                    // Outside the listed ordinals, only the blocked and unblocked notifications
                    // show their raw message, and the rest show MESSAGE_UNKNOWN.
                    val notifyName = item?.notifyName
                    if (notifyName == "notify_consumer_was_blocked" || notifyName == "notify_consumer_was_unblocked") {
                        item!!.message
                    } else {
                        messageText.context.getString(R.string.MESSAGE_UNKNOWN)
                    }
                }
            }
            this.messageText.text = message
            this.messageText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Stays true until executeBindings has consumed every raised bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * The flags are assigned rather than ORed, so a pending item bit is replaced by 2. No update
     * is dropped, because both bits lead to the same full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only BR.item is accepted, and any other id returns false. The item is stored before its
     * dirty bit is raised, so the next executeBindings reads the new value.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item == variableId) {
            item = variable as NotificationItem?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
            return true
        }
        return false
    }
}
