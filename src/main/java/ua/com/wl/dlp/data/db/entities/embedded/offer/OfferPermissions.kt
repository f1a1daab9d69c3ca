/*
 * Pre-order and delivery flags of an offer; isInStock counts only true as allowed.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer

class OfferPermissions(
    val isPreOrderAllowed: Boolean?,
    val isDeliveryAllowed: Boolean?
)
