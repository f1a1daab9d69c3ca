package app.db.offer.cursor;

import androidx.paging.PagingSource;

import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses;

/**
 * Every operation here works on OrderBonuses. The lookups and the observer are keyed by the
 * integer orderId.
 */
public interface ProductDao {
    Object insert(OrderBonuses orderBonuses, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object update(OrderBonuses orderBonuses, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object exists(int orderId, kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object getById(int orderId, kotlin.coroutines.Continuation<? super OrderBonuses> continuation);

    kotlinx.coroutines.flow.Flow<OrderBonuses> observeById(int orderId);

    PagingSource<Integer, OrderBonuses> createPagingSource();
}
