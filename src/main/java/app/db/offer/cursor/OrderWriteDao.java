/*
 * Declares a suspending insert of one OrderEntity, seen from Java as a method taking a
 * Continuation.
 */
package app.db.offer.cursor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.core.main.data.local.db.entities.order.OrderEntity;

public interface OrderWriteDao {
    Object insert(OrderEntity offer, Continuation<? super Unit>  continuation);
}
