package app.db.offer.cursor;

import java.util.List;

import kotlin.coroutines.Continuation;

import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import app.main.base.data.local.db.entities.cart.OrderSummaryStats;

public interface OrderSummaryDao {
    /**
     * Unlike the other methods, this returns directly instead of resuming a continuation.
     */
    OrderSummaryStats getSummary(int shopId, int staffId);

    Object getOrdersByShop(int shopId, Continuation<? super List<OfferEntity>> continuation);

    Object countByShop(int shopId, Continuation<? super Integer> onResult);

    /**
     * costPerBonus is a boxed Float, so null may be passed.
     */
    Object countTotal(int shopId, int staffId, Float costPerBonus, Continuation<? super Integer> onResult);

    Object sumTotal(int shopId, int staffId, Float costPerBonus, Continuation<? super Long> onResult);
}
