/*
 * Room entity of the cities table, which CityDaoImpl reads sorted by name.
 */
package app.core.main.data.local.db.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cities")
class City(
    @PrimaryKey val id: Int,
    val name: String?,
    val isNative: Boolean
)
