/*
 * Every city row as a flow, emitted again when the cities table changes.
 */
package app.db.offer.cursor

import app.core.main.data.local.db.model.entity.City
import kotlinx.coroutines.flow.Flow

interface CityDao {
    fun observeCities(): Flow<List<City>>
}
