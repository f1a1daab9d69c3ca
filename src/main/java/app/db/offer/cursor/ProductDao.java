package app.db.offer.cursor;

import i.w.w0;

import app.core.data.source.local.db.entity.order.bonuses.OrderBonuses;

/**
 * Every operation here works on OrderBonuses. The lookups and the observer are keyed by the
 * integer orderId.
 */
public interface ProductDao {
    Object insert(OrderBonuses orderBonuses, l.p.c<? super l.m_2> continuation);

    Object update(OrderBonuses orderBonuses, l.p.c<? super l.m_2> continuation);

    Object deleteAll(l.p.c<? super l.m_2> continuation);

    Object exists(int orderId, l.p.c<? super Boolean> continuation);

    Object getById(int orderId, l.p.c<? super OrderBonuses> continuation);

    m.a.i2.c<OrderBonuses> observeById(int orderId);

    w0<Integer, OrderBonuses> createPagingSource();
}
