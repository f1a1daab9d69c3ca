/*
 * Declares two coroutine-style operations, each taking a Continuation and returning Object: insert
 * one ShopInfo, and deleteAll.
 */
package app.db.offer.cursor;

import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;

public interface ShopDao {
  Object insert(ShopInfo shopEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

  Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
