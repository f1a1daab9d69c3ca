package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order

/** Whether an operator should call the customer back about the pre-order. Stored by name. */
enum class PreOrderOperatorCallback {
    REQUIRED,
    NOT_REQUIRED
}
