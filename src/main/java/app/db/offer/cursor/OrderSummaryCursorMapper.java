/*
 * Turns the rows of a paged Room query into OrderBonuses objects for a LimitOffsetDataSource. Each
 * call to convertRows resolves column positions by name once. It then reads every row into scalar
 * fields, four embedded groups (rate, shop, staff, order discount) and a receipt group. JSON text
 * columns are decoded by converters reached through parent.owner. An embedded group is built only
 * when at least one of its columns is non-null; otherwise it is null. The index_in_response column
 * is set on each item after it is constructed.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.main.data.local.db.entities.embedded.history.details.ShopInfo;
import app.core.main.data.local.db.entities.embedded.history.details.StaffInfo;
import app.core.main.data.local.db.entities.embedded.history.details.OrderDiscountInfo;
import app.core.main.data.local.db.entities.embedded.history.details.promotions.PromotionItem;
import app.core.main.data.local.db.entities.embedded.history.details.rate.RateInfo;
import app.core.main.data.local.db.entities.embedded.history.details.receipt.ReceiptInfo;
import app.core.main.data.local.db.entities.embedded.history.details.receipt.products.ProductItemInfo;
import app.core.main.data.local.db.entities.embedded.history.details.receipt.trade.TradeItemInfo;
import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses;

/**
 * Paging source that hands each query cursor to convertRows; the query, the table names and the
 * transaction flag go straight to LimitOffsetDataSource.
 */
public class OrderSummaryCursorMapper extends LimitOffsetDataSource<OrderBonuses> {
    /**
     * Gives access to the owner whose promotion, trade item and product item converters decode the
     * JSON columns; it must be non-null whenever a page is converted.
     */
    public final OrderSummaryDaoOwner parent;

    /**
     * Builds one OrderBonuses for each remaining cursor row, in cursor order, and returns them in
     * a new list. An empty cursor gives an empty list. The cursor is neither reset nor closed
     * here.
     */
    @Override
    public List<OrderBonuses> convertRows(Cursor cursor) {
        // Indices are looked up by column name, so the SELECT may list columns in any order. A
        // missing column makes getColumnIndexOrThrow throw before any row is read.
        final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(cursor, "opened_at");
        final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(cursor, "closed_at");
        final int _cursorIndexOfMoneyCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "money_cash_back");
        final int _cursorIndexOfBonusesCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "bonuses_cash_back");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
        final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(cursor, "promotions");
        final int _cursorIndexOfRateValue = CursorUtil.getColumnIndexOrThrow(cursor, "rate_value");
        final int _cursorIndexOfRateComment = CursorUtil.getColumnIndexOrThrow(cursor, "rate_comment");
        final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
        final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(cursor, "shop_name");
        final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(cursor, "shop_address");
        final int _cursorIndexOfShopThumbLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "shop_thumb_logo_url");
        final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(cursor, "staff_id");
        final int _cursorIndexOfStaffFullName = CursorUtil.getColumnIndexOrThrow(cursor, "staff_full_name");
        final int _cursorIndexOfRsOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "rs_order_id");
        final int _cursorIndexOfRsPriceInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "rs_price_in_money");
        final int _cursorIndexOfRsPriceInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "rs_price_in_bonuses");
        final int _cursorIndexOfRsChangeInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "rs_change_in_bonuses");
        final int _cursorIndexOfRsChangeInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "rs_change_in_money");
        final int _cursorIndexOfReceiptTotalPriceInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price_in_money");
        final int _cursorIndexOfReceiptTotalPriceInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price_in_bonuses");
        final int _cursorIndexOfReceiptTotalPriceInBonusesMoney = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price_in_bonuses_money");
        final int _cursorIndexOfReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_total_price");
        final int _cursorIndexOfReceiptDiscountTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_discount_total_price");
        final int _cursorIndexOfReceiptOrderTradeItems = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_order_trade_items");
        final int _cursorIndexOfReceiptOrderProductItems = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_order_product_items");

        // getCount() sizes the list for the whole cursor, which matches the result when reading
        // starts before the first row.
        final List<OrderBonuses> _result = new ArrayList<>(cursor.getCount());
        // moveToNext() advances from the cursor's current position, so rows already passed are not
        // included.
        while (cursor.moveToNext()) {
            final int _tmpId;
            // The order id goes into a primitive int with getInt and no null check, unlike the
            // nullable numeric columns below.
            _tmpId = cursor.getInt(_cursorIndexOfId);

            final String _tmpOpenedAt;
            _tmpOpenedAt = cursor.getString(_cursorIndexOfOpenedAt);

            final String _tmpClosedAt;
            _tmpClosedAt = cursor.getString(_cursorIndexOfClosedAt);

            final String _tmpMoneyCashBack;
            _tmpMoneyCashBack = cursor.getString(_cursorIndexOfMoneyCashBack);

            final Long _tmpBonusesCashBack;
            // Nullable numeric columns are checked with isNull first, because getLong returns a
            // primitive and cannot report SQL NULL; this keeps null distinct from zero.
            if (cursor.isNull(_cursorIndexOfBonusesCashBack)) {
                _tmpBonusesCashBack = null;
            } else {
                _tmpBonusesCashBack = cursor.getLong(_cursorIndexOfBonusesCashBack);
            }

            final String _tmpComment;
            _tmpComment = cursor.getString(_cursorIndexOfComment);

            final String _tmpPromotions;
            _tmpPromotions = cursor.getString(_cursorIndexOfPromotions);

            final List<PromotionItem> _tmpPromotions_1;
            // Promotions are stored as JSON text and decoded by the owner's promotionConverter;
            // whatever it returns for null or empty text becomes the item's promotion list.
            _tmpPromotions_1 = parent.owner.promotionConverter.fromJson(_tmpPromotions);

            final RateInfo _tmpRate;
            // RateInfo is null only when both rate columns are NULL; with rate_value 4 and
            // rate_comment NULL, the row still gets RateInfo(4, null).
            if (cursor.isNull(_cursorIndexOfRateValue) && cursor.isNull(_cursorIndexOfRateComment)) {
                _tmpRate = null;
            } else {
                final Integer _tmpRateValue;
                if (cursor.isNull(_cursorIndexOfRateValue)) {
                    _tmpRateValue = null;
                } else {
                    _tmpRateValue = cursor.getInt(_cursorIndexOfRateValue);
                }

                final String _tmpRateComment;
                _tmpRateComment = cursor.getString(_cursorIndexOfRateComment);

                _tmpRate = new RateInfo(_tmpRateValue, _tmpRateComment);
            }

            final ShopInfo _tmpShop;
            // Same rule for the shop: all four shop columns must be NULL for a null ShopInfo, so a
            // row with only shop_name set yields a ShopInfo with a null id, address and logo URL.
            if (cursor.isNull(_cursorIndexOfShopId) && cursor.isNull(_cursorIndexOfShopName) && cursor.isNull(_cursorIndexOfShopAddress) && cursor.isNull(_cursorIndexOfShopThumbLogoUrl)) {
                _tmpShop = null;
            } else {
                final Integer _tmpId_1;
                if (cursor.isNull(_cursorIndexOfShopId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = cursor.getInt(_cursorIndexOfShopId);
                }

                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfShopName);

                final String _tmpAddress;
                _tmpAddress = cursor.getString(_cursorIndexOfShopAddress);

                final String _tmpThumbLogoUrl;
                _tmpThumbLogoUrl = cursor.getString(_cursorIndexOfShopThumbLogoUrl);

                _tmpShop = new ShopInfo(_tmpId_1, _tmpName, _tmpAddress, _tmpThumbLogoUrl);
            }

            final StaffInfo _tmpStaff;
            // Either staff column being non-null is enough to build a StaffInfo, with the other
            // field left null.
            if (cursor.isNull(_cursorIndexOfStaffId) && cursor.isNull(_cursorIndexOfStaffFullName)) {
                _tmpStaff = null;
            } else {
                final Integer _tmpId_2;
                if (cursor.isNull(_cursorIndexOfStaffId)) {
                    _tmpId_2 = null;
                } else {
                    _tmpId_2 = cursor.getInt(_cursorIndexOfStaffId);
                }

                final String _tmpFullName;
                _tmpFullName = cursor.getString(_cursorIndexOfStaffFullName);

                _tmpStaff = new StaffInfo(_tmpId_2, _tmpFullName);
            }

            final OrderDiscountInfo _tmpOrderDiscount;
            // The order discount group checks all five rs_ columns; the order id and the money
            // amounts stay as strings, while the bonus amounts are read as numbers.
            if (cursor.isNull(_cursorIndexOfRsOrderId) && cursor.isNull(_cursorIndexOfRsPriceInMoney) && cursor.isNull(_cursorIndexOfRsPriceInBonuses) && cursor.isNull(_cursorIndexOfRsChangeInBonuses) && cursor.isNull(_cursorIndexOfRsChangeInMoney)) {
                _tmpOrderDiscount = null;
            } else {
                final String _tmpOrderId;
                _tmpOrderId = cursor.getString(_cursorIndexOfRsOrderId);

                final String _tmpPriceInMoney;
                _tmpPriceInMoney = cursor.getString(_cursorIndexOfRsPriceInMoney);

                final Long _tmpPriceInBonuses;
                if (cursor.isNull(_cursorIndexOfRsPriceInBonuses)) {
                    _tmpPriceInBonuses = null;
                } else {
                    _tmpPriceInBonuses = cursor.getLong(_cursorIndexOfRsPriceInBonuses);
                }

                final Integer _tmpChangeInBonuses;
                // rs_change_in_bonuses is read into an Integer, while rs_price_in_bonuses above
                // uses a Long.
                if (cursor.isNull(_cursorIndexOfRsChangeInBonuses)) {
                    _tmpChangeInBonuses = null;
                } else {
                    _tmpChangeInBonuses = cursor.getInt(_cursorIndexOfRsChangeInBonuses);
                }

                final String _tmpChangeInMoney;
                _tmpChangeInMoney = cursor.getString(_cursorIndexOfRsChangeInMoney);

                _tmpOrderDiscount = new OrderDiscountInfo(_tmpOrderId, _tmpPriceInMoney, _tmpPriceInBonuses, _tmpChangeInBonuses, _tmpChangeInMoney);
            }

            final ReceiptInfo _tmpReceipt;
            // The receipt group checks seven columns, including both JSON item lists; the lists
            // are decoded only inside this branch, so their converters are not called when the
            // whole receipt is NULL.
            if (cursor.isNull(_cursorIndexOfReceiptTotalPriceInMoney) && cursor.isNull(_cursorIndexOfReceiptTotalPriceInBonuses) && cursor.isNull(_cursorIndexOfReceiptTotalPriceInBonusesMoney) && cursor.isNull(_cursorIndexOfReceiptTotalPrice) && cursor.isNull(_cursorIndexOfReceiptDiscountTotalPrice) && cursor.isNull(_cursorIndexOfReceiptOrderTradeItems) && cursor.isNull(_cursorIndexOfReceiptOrderProductItems)) {
                _tmpReceipt = null;
            } else {
                final String _tmpTotalPriceInMoney;
                _tmpTotalPriceInMoney = cursor.getString(_cursorIndexOfReceiptTotalPriceInMoney);

                final Long _tmpTotalPriceInBonuses;
                if (cursor.isNull(_cursorIndexOfReceiptTotalPriceInBonuses)) {
                    _tmpTotalPriceInBonuses = null;
                } else {
                    _tmpTotalPriceInBonuses = cursor.getLong(_cursorIndexOfReceiptTotalPriceInBonuses);
                }

                final String _tmpTotalPriceInBonusesMoney;
                _tmpTotalPriceInBonusesMoney = cursor.getString(_cursorIndexOfReceiptTotalPriceInBonusesMoney);

                final String _tmpTotalPrice;
                _tmpTotalPrice = cursor.getString(_cursorIndexOfReceiptTotalPrice);

                final String _tmpDiscountTotalPrice;
                _tmpDiscountTotalPrice = cursor.getString(_cursorIndexOfReceiptDiscountTotalPrice);

                final String _tmpOrderTradeItems;
                _tmpOrderTradeItems = cursor.getString(_cursorIndexOfReceiptOrderTradeItems);

                final List<TradeItemInfo> _tmpOrderTradeItems_1;
                // Trade and product items use separate converters from the owner; each gets the
                // raw column text, which may be null when only other receipt columns are set.
                _tmpOrderTradeItems_1 = parent.owner.tradeItemConverter.fromJson(_tmpOrderTradeItems);

                final String _tmpOrderProductItems;
                _tmpOrderProductItems = cursor.getString(_cursorIndexOfReceiptOrderProductItems);

                final List<ProductItemInfo> _tmpOrderProductItems_1;
                _tmpOrderProductItems_1 = parent.owner.productItemConverter.fromJson(_tmpOrderProductItems);

                _tmpReceipt = new ReceiptInfo(_tmpTotalPriceInMoney, _tmpTotalPriceInBonuses, _tmpTotalPriceInBonusesMoney, _tmpTotalPrice, _tmpDiscountTotalPrice, _tmpOrderTradeItems_1, _tmpOrderProductItems_1);
            }

            // The constructor order differs from the read order: the decoded promotions go last,
            // after the receipt.
            final OrderBonuses _item = new OrderBonuses(_tmpId, _tmpOpenedAt, _tmpClosedAt, _tmpMoneyCashBack, _tmpBonusesCashBack, _tmpComment, _tmpRate, _tmpShop, _tmpStaff, _tmpOrderDiscount, _tmpReceipt, _tmpPromotions_1);
            // indexInResponse is assigned after construction rather than passed in, and is read
            // with getInt without a null check.
            _item.indexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);

            _result.add(_item);
        }
        return _result;
    }

    /**
     * Passes the database, query, transaction flag and table names to LimitOffsetDataSource;
     * parent is stored only after that call returns.
     */
    public OrderSummaryCursorMapper(OrderSummaryDaoOwner parent, RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean inTransaction, String... tables) {
        super(db, sqLiteQuery, inTransaction, tables);
        this.parent = parent;
    }
}
