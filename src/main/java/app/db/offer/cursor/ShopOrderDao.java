/*
 * Declares order and entry storage as Kotlin suspend functions in Java form. Each method taking a
 * Continuation saves, clears or loads data and returns Object, which is either its result or a
 * suspension marker. The two Flow methods stream stored orders and entries.
 */
package app.db.offer.cursor;

import app.main.core.data.local.db.entities.shoporder.entry.EntryEntity;
import app.main.core.data.local.db.entities.shoporder.order.OrderEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ShopOrderDao {
  Object saveOrder(OrderEntity item, Continuation<? super Unit> $completion);

  Object saveEntry(EntryEntity item, Continuation<? super Unit> $completion);

  Object deleteAll(Continuation<? super Unit> $completion);

  Flow<OrderEntity> observeOrders();

  Flow<EntryEntity> observeEntries();

  Object loadOrders(Continuation<? super OrderEntity> $completion);

  Object loadEntries(Continuation<? super EntryEntity> $completion);
}
