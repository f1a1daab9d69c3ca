package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order

/** Stored by name; the pre-order request maps it by name too. */
enum class PreOrderDeliveryType {
    IN_PLACE,
    DELIVERY,
    TAKEAWAY
}
