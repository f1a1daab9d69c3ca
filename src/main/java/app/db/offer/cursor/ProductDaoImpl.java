/*
 * Implements the order history DAO by hand over the orders table. Writes go through three shared
 * statements run in a transaction; reads acquire RoomSQLiteQuery statements and map rows with
 * OrderSummaryCursorMapper, which reaches the three list converters through the
 * OrderSummaryDaoOwner holder. orderRow flattens an OrderBonuses into values in the INSERT column
 * order; insert binds them as they are, and update adds one slot for its WHERE id. getById and
 * observeById share the one-row query of orderById, and the flow runs it again whenever the orders
 * table changes.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.cache.converters.history.ProductItemListConverter;
import app.cache.converters.history.PromotionItemListConverter;
import app.cache.converters.history.TradeItemListConverter;
import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses;
import app.core.main.data.local.db.entities.embedded.history.details.OrderDiscountInfo;
import app.core.main.data.local.db.entities.embedded.history.details.ShopInfo;
import app.core.main.data.local.db.entities.embedded.history.details.StaffInfo;
import app.core.main.data.local.db.entities.embedded.history.details.rate.RateInfo;
import app.core.main.data.local.db.entities.embedded.history.details.receipt.ReceiptInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The order history DAO over the orders table. Rows are mapped by OrderSummaryCursorMapper, which
 * reaches the JSON list converters of this class through OrderSummaryDaoOwner.
 */
public final class ProductDaoImpl implements ProductDao {
    /**
     * Turns promotions into the JSON text of the promotions column; the two converters below do
     * the same for the receipt's trade and product item columns.
     */
    public final PromotionItemListConverter promotionConverter;

    public final TradeItemListConverter tradeItemConverter;

    public final ProductItemListConverter productItemConverter;

    public final RoomDatabase database;

    /**
     * Handed to every row mapper so it can reach the converters above.
     */
    public final OrderSummaryDaoOwner converters;

    public final SharedSQLiteStatement insertStatement;

    public final SharedSQLiteStatement updateStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public ProductDaoImpl(final RoomDatabase database) {
        this.promotionConverter = new PromotionItemListConverter();
        this.tradeItemConverter = new TradeItemListConverter();
        this.productItemConverter = new ProductItemListConverter();
        this.database = database;
        // Made after the converters are assigned, since the mappers read them through the holder.
        this.converters = new OrderSummaryDaoOwner(this);
        this.insertStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The 28 columns follow the slot order of orderRow (0 is id, 7 is
                // index_in_response, 16 to 20 are the rs_ columns); OR REPLACE means that
                // inserting an order whose id already exists overwrites the old row whole.
                return "INSERT OR REPLACE INTO `orders` (`id`,`opened_at`,`closed_at`,`money_cash_back`,`bonuses_cash_back`,`comment`,`promotions`,`index_in_response`,`rate_value`,`rate_comment`,`shop_id`,`shop_name`,`shop_address`,`shop_thumb_logo_url`,`staff_id`,`staff_full_name`,`rs_order_id`,`rs_price_in_money`,`rs_price_in_bonuses`,`rs_change_in_bonuses`,`rs_change_in_money`,`receipt_total_price_in_money`,`receipt_total_price_in_bonuses`,`receipt_total_price_in_bonuses_money`,`receipt_total_price`,`receipt_discount_total_price`,`receipt_order_trade_items`,`receipt_order_product_items`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // 28 SET values, then a 29th placeholder for the WHERE id; slot 0 sets id to the
                // same value, so the key never changes, and an id with no row updates nothing.
                return "UPDATE OR ABORT `orders` SET `id` = ?,`opened_at` = ?,`closed_at` = ?,`money_cash_back` = ?,`bonuses_cash_back` = ?,`comment` = ?,`promotions` = ?,`index_in_response` = ?,`rate_value` = ?,`rate_comment` = ?,`shop_id` = ?,`shop_name` = ?,`shop_address` = ?,`shop_thumb_logo_url` = ?,`staff_id` = ?,`staff_full_name` = ?,`rs_order_id` = ?,`rs_price_in_money` = ?,`rs_price_in_bonuses` = ?,`rs_change_in_bonuses` = ?,`rs_change_in_money` = ?,`receipt_total_price_in_money` = ?,`receipt_total_price_in_bonuses` = ?,`receipt_total_price_in_bonuses_money` = ?,`receipt_total_price` = ?,`receipt_discount_total_price` = ?,`receipt_order_trade_items` = ?,`receipt_order_product_items` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row of the orders table goes.
                return "DELETE FROM orders";
            }
        };
    }

    @Override
    public Object insert(final OrderBonuses orderBonuses, final Continuation<? super Unit> continuation) {
        // Extra 0 gives exactly the 28 values the INSERT expects.
        return CoroutinesRoom.execute(database, true, new StatementWrite(database, insertStatement, orderRow(orderBonuses, 0)).unit(), continuation);
    }

    @Override
    public Object update(final OrderBonuses orderBonuses, final Continuation<? super Unit> continuation) {
        // One extra slot makes 29 values for the 29 placeholders of the UPDATE.
        final Object[] _args = orderRow(orderBonuses, 1);
        // The last slot feeds WHERE id; for an order with id 42, slots 0 and 28 both hold 42.
        _args[_args.length - 1] = orderBonuses.getId();
        return CoroutinesRoom.execute(database, true, new StatementWrite(database, updateStatement, _args).unit(), continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new StatementWrite(database, deleteAllStatement).unit(), continuation);
    }

    @Override
    public Object exists(final int orderId, final Continuation<? super Boolean> continuation) {
        // EXISTS always yields one row holding 1 or 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM orders WHERE id = ?)", 1);
        _statement.bindLong(1, orderId);
        // false runs the read outside a transaction, and null passes no cancellation signal.
        return CoroutinesRoom.execute(database, false, null, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // moveToFirst guards an empty cursor by giving false; a 1 becomes true.
                    return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
                } finally {
                    // Closing and releasing in finally happen even when reading throws; the
                    // statement is acquired per call, so it is released per call.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final int orderId, final Continuation<? super OrderBonuses> continuation) {
        // A plain read, not in a transaction, through the same one-row query as observeById.
        return CoroutinesRoom.execute(database, false, null, orderById(orderId), continuation);
    }

    @Override
    public Flow<OrderBonuses> observeById(final int orderId) {
        // Room runs the query again whenever the orders table changes, so the flow follows
        // inserts, updates and deletes of that table.
        return CoroutinesRoom.createFlow(database, false, new String[]{"orders"}, orderById(orderId));
    }

    @Override
    public PagingSource<Integer, OrderBonuses> createPagingSource() {
        // Acquired once with no arguments for the mapper the factory builds; sorting by
        // index_in_response lets slot 7 of orderRow decide the page order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM orders ORDER BY index_in_response", 0);
        return new DataSource.Factory<Integer, OrderBonuses>() {
            @Override
            public OrderSummaryCursorMapper create() {
                return new OrderSummaryCursorMapper(converters, database, _statement, false, "orders");
            }
        }.asPagingSourceFactory().invoke();
    }

    /**
     * Reads one order row by id, or null when there is none.
     */
    private Callable<OrderBonuses> orderById(int orderId) {
        // orderId is the one bound argument; first() keeps only the first mapped row.
        return new RowsQuery<OrderBonuses>(database, "SELECT * FROM orders WHERE id = ?",
                (query, cursor) -> new OrderSummaryCursorMapper(converters, database, query, false).convertRows(cursor), orderId).first();
    }

    /**
     * The values of an order row in the column order of the orders table, followed by extra
     * empty slots.
     */
    private Object[] orderRow(OrderBonuses order, int extra) {
        // 28 is the orders column count; the extra slots stay null for the caller to fill.
        final Object[] _args = new Object[28 + extra];
        final RateInfo rate = order.getRate();
        final ShopInfo shop = order.getShop();
        final StaffInfo staff = order.getStaff();
        final OrderDiscountInfo discount = order.discountInfo;
        final ReceiptInfo receipt = order.getReceipt();
        _args[0] = order.getId();
        _args[1] = order.getOpenedAt();
        _args[2] = order.getClosedAt();
        _args[3] = order.getMoneyCashBack();
        // The bonuses field goes to bonuses_cash_back, slot 4.
        _args[4] = order.bonuses;
        _args[5] = order.getComment();
        _args[6] = promotionConverter.toJson(order.getPromotions());
        // Slot 7 is index_in_response, the sort key of createPagingSource.
        _args[7] = order.indexInResponse;
        // A null rate leaves slots 8 and 9 null, so those columns are stored as NULL; shop, staff,
        // discount and receipt below work the same way.
        if (rate != null) {
            _args[8] = rate.getValue();
            _args[9] = rate.getComment();
        }
        if (shop != null) {
            _args[10] = shop.getId();
            _args[11] = shop.getName();
            _args[12] = shop.getAddress();
            _args[13] = shop.getThumbLogoUrl();
        }
        if (staff != null) {
            _args[14] = staff.getId();
            _args[15] = staff.getFullName();
        }
        if (discount != null) {
            _args[16] = discount.getOrderId();
            _args[17] = discount.currencyChange;
            _args[18] = discount.cashbackChange;
            _args[19] = discount.bonusesDelta;
            _args[20] = discount.accruedChange;
        }
        if (receipt != null) {
            _args[21] = receipt.getTotalPriceInMoney();
            _args[22] = receipt.getTotalPriceInBonuses();
            _args[23] = receipt.getTotalPriceInBonusesMoney();
            _args[24] = receipt.getTotalPrice();
            _args[25] = receipt.getDiscountTotalPrice();
            // Slots 26 and 27 hold JSON arrays, or NULL when an item list is null or empty.
            _args[26] = tradeItemConverter.toJson(receipt.getOrderTradeItems());
            _args[27] = productItemConverter.toJson(receipt.getOrderProductItems());
        }
        return _args;
    }
}
