package app.db.offer.cursor;

import app.db.offer.entity.local.shop.ShopEntity;

/**
 * Both methods take a continuation and return Object.
 */
public interface ShopDao {
  Object insert(ShopEntity shopEntity, l.p.c<? super l.m_2> continuation);

  Object deleteAll(l.p.c<? super l.m_2> continuation);
}
