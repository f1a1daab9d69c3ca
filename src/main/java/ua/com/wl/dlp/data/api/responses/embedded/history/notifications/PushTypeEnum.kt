package ua.com.wl.dlp.data.api.responses.embedded.history.notifications

/**
 * Type of a notification. The notification history row picks its icon, title and message by the
 * ordinal, so the order of the constants matters.
 */
enum class PushTypeEnum {
    MESSAGE,
    RANK_REACHED,
    SHOW_SHOP,
    SHOW_OFFER,
    NEW_ORDER,
    SHOW_COUPON,
    SHOW_NEWS_ITEM,
    SHOW_QR_CODE,
    SHOW_PROMOTION,
    UNKNOWN,
    SHOP_REWARD,
    BONUSES_REWARD,
    SHOW_NOTIFICATION,
    CASH_BACK
}
