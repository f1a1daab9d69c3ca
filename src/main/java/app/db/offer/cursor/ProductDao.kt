/*
 * Declares storage of OrderBonuses records by order id: suspending writes and lookups, a Flow that
 * watches one record, and a PagingSource over all records.
 */
package app.db.offer.cursor

import androidx.paging.PagingSource
import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses
import kotlinx.coroutines.flow.Flow

interface ProductDao {
    suspend fun insert(orderBonuses: OrderBonuses)

    suspend fun update(orderBonuses: OrderBonuses)

    suspend fun deleteAll()

    suspend fun exists(orderId: Int): Boolean

    suspend fun getById(orderId: Int): OrderBonuses?

    fun observeById(orderId: Int): Flow<OrderBonuses?>

    fun createPagingSource(): PagingSource<Int, OrderBonuses>
}
