/*
 * Maps one row of the chains table, where the contact fields are flattened into contact_-prefixed
 * columns. The two mutable fields are stored as columns too.
 */
package app.db.offer.entity.shop

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import ua.com.wl.dlp.data.db.entities.embedded.shop.ContactInfo

/**
 * One chain row (chains are listed as ChainItem).
 */
@Entity(tableName = "chains")
class ShopSummary(
    @PrimaryKey val id: Int,
    val name: String?,
    val about: String?,
    @Embedded(prefix = "contact_") val contact: ContactInfo?,
    val thumbImageUrl: String?,
    @ColumnInfo(name = "thumb_photo_url") val photoUrl: String?,
    @ColumnInfo(name = "thumb_photo_urls") val photoUrls: List<String>?
) {
    @JvmField var isCurrent: Boolean = false
    /**
     * The chains paging query orders by this value.
     */
    @JvmField var indexInResponse: Int = 0
}
