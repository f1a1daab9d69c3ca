/*
 * The category of an offer variant's product, with its parent category's id.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.variety.category

class VariantCategory(
    val id: Int?,
    val parentId: Int?,
    val name: String?
)
