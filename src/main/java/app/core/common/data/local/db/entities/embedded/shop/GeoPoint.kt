/*
 * Embedded shop coordinates, kept as text in the lat and lng columns.
 */
package app.core.common.data.local.db.entities.embedded.shop

import androidx.room.ColumnInfo

class GeoPoint(
    @ColumnInfo(name = "lat") @JvmField val latitude: String?,
    @ColumnInfo(name = "lng") @JvmField val longitude: String?
)
