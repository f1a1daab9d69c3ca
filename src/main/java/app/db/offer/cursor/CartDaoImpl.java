/*
 * Stores a per-shop cart in a SQLite table of shop, offer, order counter and accumulated weight,
 * and reads it back through Room. Adding an item goes through an upsert that raises the counter
 * and sums weights. Removing one goes through a guarded decrement that stops at zero and leaves
 * the row in place. Both offer listing and the observed cart count filter on a positive counter,
 * so rows at zero drop out of both views. Writes run through CoroutinesRoom with an explicit
 * transaction and a shared prepared statement that is released afterwards. getSummary is the
 * single blocking read.
 */
package app.db.offer.cursor;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.main.base.data.local.db.converters.offer.variety.OfferVariantTypeConverter;
import app.main.base.data.local.db.converters.promotion.PromotionTypeConverter;
import app.main.base.data.local.db.entities.cart.OrderSummaryStats;
import ua.com.wl.dlp.data.db.entities.embedded.offer.NoveltyDateRange;
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.category.VariantCategory;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.DateRange;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import androidx.room.util.CursorUtil;
import core.app.shared.modules.data.local.model.cart.CartStatus;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

public final class CartDaoImpl implements OrderSummaryDao {
    /**
     * Turns the variant_type text column into an OfferVariantType while getOrdersByShop maps rows;
     * it is created once per DAO and reused for every row.
     */
    public final OfferVariantTypeConverter offerVariantTypeConverter;

    /**
     * Turns promotion type text into PromotionType. The same instance serves both the discount and
     * the cash-back promotion columns.
     */
    public final PromotionTypeConverter promotionTypeConverter;

    /**
     * Every query, transaction and shared statement in this class runs against this database,
     * which the constructor receives.
     */
    public final RoomDatabase database;


    /**
     * Holds one reusable delete for a whole shop's cart; callers must acquire it and release it,
     * and deleteByShop does both.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Holds the reusable upsert statement behind incrementCounter, with eight positional
     * parameters.
     */
    public final SharedSQLiteStatement upsertStatement;

    /**
     * Holds the reusable guarded decrement behind decrementCounter, with three positional
     * parameters.
     */
    public final SharedSQLiteStatement updateCounterStatement;

    /**
     * Builds the two converters and the three shared statements. Each SharedSQLiteStatement takes
     * its SQL from createQuery and hands out the compiled statement through acquire and release,
     * so the query text is defined once here and only bound per call.
     */
    public CartDaoImpl(final RoomDatabase database) {
        this.offerVariantTypeConverter = new OfferVariantTypeConverter();
        this.promotionTypeConverter = new PromotionTypeConverter();
        this.database = database;
        // The single parameter is the shop id, so this clears every offer row for that shop at
        // once.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM cart WHERE shop_id = ?";
            }
        };
        // The shop id and offer id are bound three times each. The first pair is the inserted key,
        // and the next two pairs point the counter and weight subqueries at the same row. Worked
        // example, existing row with counter 2 and weight 1.5, called with 0.5: counter becomes 2
        // + 1 = 3 and weight 1.5 + 0.5 = 2.0. With no row, both subqueries give NULL, so COALESCE
        // falls back to 1 and to the eighth parameter, 0.5.
        this.upsertStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Inserts the cart row or increments the counter and weight of the existing one
                return "\n        INSERT OR REPLACE INTO cart (shop_id, offer_id, order_counter,order_counter_weight)\n        VALUES (\n            ?, \n            ?, \n            COALESCE((SELECT order_counter FROM cart WHERE shop_id = ? AND offer_id = ?) + 1, 1),\n            COALESCE((SELECT order_counter_weight FROM cart WHERE shop_id = ? AND offer_id = ?) + ?, ?)\n        )\n        ";
            }
        };
        // Worked example with counter 1, weight 0.5 and an argument of 0.5: the row becomes
        // counter 0 and weight 0.0. A second call matches no row because of the counter guard, so
        // it changes nothing and reports 0 rows.
        this.updateCounterStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The order_counter > 0 guard stops this decrement at zero. A row at zero is left
                // in place rather than deleted, and getOrdersByShop hides it through its own
                // counter > 0 filter. A NULL weight makes the subtraction NULL, so the stored
                // weight becomes NULL. The bind order is weight, then shop, then offer, which
                // decrementCounter follows.
                return "\n        UPDATE cart\n        SET order_counter = order_counter - 1,\n        order_counter_weight = order_counter_weight - ?\n        WHERE shop_id = ?\n        AND offer_id = ?\n        AND order_counter > 0\n       \n        ";
            }
        };
    }

    /**
     * Returns the shop's cart as full OfferEntity objects with their cart counters attached. It is
     * a suspending call: the Continuation receives the list once the query has run off the
     * caller's thread.
     */
    @Override
    public Object getOrdersByShop(final int shopId,
            final Continuation<? super List<OfferEntity>> continuation) {
        // The inner join drops cart rows whose offer is not in offers. The counter > 0 filter
        // hides rows that decrementCounter has brought down to zero. The two cart columns are aliased as
        // pre_order_counter and pre_order_counter_weight so they can be copied onto the entity
        // after it is built.
        final String query = "\n        SELECT offer.*, cart.order_counter AS pre_order_counter,\n        cart.order_counter_weight AS pre_order_counter_weight FROM offers AS offer\n        INNER JOIN cart AS cart\n        ON offer.id = cart.offer_id\n        WHERE cart.shop_id = ?\n        AND cart.order_counter > 0\n        ";
        // Room's pooled query object is sized for one argument, the shop id bound below. It must
        // be released after use, which the finally block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        statement.bindLong(1, shopId);
        // This signal is handed to CoroutinesRoom so that cancelling the calling coroutine can
        // cancel the running query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The false argument means the read is not wrapped in a transaction; the whole mapping
        // runs inside this Callable on Room's executor.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<OfferEntity>>() {
            @Override
            public List<OfferEntity> call() throws Exception {
                // The cursor is opened without copying, so it must be closed in the finally block
                // below, even when mapping a row throws.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Every column is resolved by name once, before the loop. A missing column or
                    // alias throws here and fails the whole call, instead of returning a partly
                    // mapped list.
                    final int preOrderCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
                    final int preOrderWeightIndex = CursorUtil.getColumnIndexOrThrow( cursor, "pre_order_counter_weight");
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
                    final int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    final int thumbImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
                    final int outcomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
                    final int ingredientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int pubStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
                    final int pubFinalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
                    final int isNoveltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
                    final int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
                    final int isPriceHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
                    final int amountPerViewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
                    final int isBonusesPerViewAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
                    final int isBonusesPerViewCollectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
                    final int isWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
                    final int weightUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
                    final int noveltyDateRangeLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
                    final int noveltyDateRangeUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
                    // The variant, promotion and permission columns are flattened embedded
                    // objects. Their name prefixes must match the offers table, or the lookup
                    // throws.
                    final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
                    final int _cursorIndexOfVariantType = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
                    final int _cursorIndexOfVariantDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
                    final int _cursorIndexOfVariantProductName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
                    final int _cursorIndexOfVariantProductPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
                    final int _cursorIndexOfVariantProductImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
                    final int _cursorIndexOfVariantTradeItemPriceInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
                    final int _cursorIndexOfVariantTradeItemPriceInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
                    final int _cursorIndexOfVariantTradeItemCashBackPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
                    final int _cursorIndexOfVariantProductCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
                    final int _cursorIndexOfVariantProductCategoryParentId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
                    final int _cursorIndexOfVariantProductCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
                    final int promotionsIsExistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
                    final int discountPromotionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
                    final int discountPromotionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
                    final int discountPromotionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
                    final int discountPromotionPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
                    final int discountCriteriaReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
                    final int discountCriteriaDatesRangeLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
                    final int discountCriteriaDatesRangeUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
                    final int cashBackPromotionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
                    final int cashBackPromotionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
                    final int cashBackPromotionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
                    final int cashBackPromotionPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
                    final int cashBackCriteriaReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
                    final int cashBackCriteriaDatesRangeLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
                    final int cashBackCriteriaDatesRangeUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
                    final int permissionIsPreOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
                    final int permissionIsDeliveryAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
                    final int preOrderCountIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
                    final int preOrderWeightIndex1 = CursorUtil.getColumnIndexOrThrow( cursor, "pre_order_counter_weight");

                    // The list is presized from the cursor's row count; with no matching rows the
                    // loop never runs and an empty list is returned.
                    final List<OfferEntity> result = new ArrayList<OfferEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Plain columns are read directly; the string reads carry no null check,
                        // so whatever the cursor returns for a NULL text cell is passed on.
                        final int id = cursor.getInt(idIndex);
                        final String name = cursor.getString(nameIndex);
                        final String about = cursor.getString(aboutIndex);
                        final String imageUrl = cursor.getString(imageUrlIndex);
                        final String thumbImageUrl = cursor.getString(thumbImageUrlIndex);
                        final String outcome = cursor.getString(outcomeIndex);
                        final String ingredients = cursor.getString(ingredientsIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final String pubStartDate = cursor.getString(pubStartDateIndex);
                        final String pubFinalDate = cursor.getString(pubFinalDateIndex);

                        final Boolean isNovelty;
                        // Booleans are stored as integers. NULL stays null, 0 becomes false and
                        // any other value becomes true, so a stored 2 also reads as true.
                        final Integer isNoveltyValue =(cursor.isNull(isNoveltyIndex) ? null : cursor.getInt(isNoveltyIndex));
                        if (isNoveltyValue == null) {
                            isNovelty = null;
                        } else {
                            isNovelty = isNoveltyValue != 0;
                        }
                        final Boolean isFavourite;
                        final Integer isFavouriteValue = (cursor.isNull(isFavouriteIndex) ? null : cursor.getInt(isFavouriteIndex));
                        if (isFavouriteValue == null) {
                            isFavourite = null;
                        } else {
                            isFavourite = isFavouriteValue != 0;
                        }
                        final Boolean isPriceHidden;
                        final Integer isPriceHiddenValue = (cursor.isNull(isPriceHiddenIndex) ? null : cursor.getInt(isPriceHiddenIndex));
                        if (isPriceHiddenValue == null) {
                            isPriceHidden = null;
                        } else {
                            isPriceHidden = isPriceHiddenValue != 0;
                        }
                        final String amountPerView;
                        amountPerView = cursor.getString(amountPerViewIndex);
                        final Boolean isBonusesPerViewAvailable;
                        final Integer isBonusesPerViewAvailableValue = (cursor.isNull(isBonusesPerViewAvailableIndex) ? null : cursor.getInt(isBonusesPerViewAvailableIndex));
                        if (isBonusesPerViewAvailableValue == null) {
                            isBonusesPerViewAvailable = null;
                        } else {
                            isBonusesPerViewAvailable = isBonusesPerViewAvailableValue != 0;
                        }
                        final Boolean isBonusesPerViewCollected;
                        final Integer isBonusesPerViewCollectedValue = (cursor.isNull(isBonusesPerViewCollectedIndex) ? null : cursor.getInt(isBonusesPerViewCollectedIndex));
                        if (isBonusesPerViewCollectedValue == null) {
                            isBonusesPerViewCollected = null;
                        } else {
                            isBonusesPerViewCollected = isBonusesPerViewCollectedValue != 0;
                        }
                        final Boolean isWeight;
                        final Integer isWeightValue = (cursor.isNull(isWeightIndex) ? null : cursor.getInt(isWeightIndex));
                        if (isWeightValue == null) {
                            isWeight = null;
                        } else {
                            isWeight = isWeightValue != 0;
                        }
                        // The isNull check keeps a missing weight unit as null rather than turning
                        // it into a number.
                        final Float weightUnit;
                        if (cursor.isNull(weightUnitIndex)) {
                            weightUnit = null;
                        } else {
                            weightUnit = cursor.getFloat(weightUnitIndex);
                        }
                        // The range is null only when both bounds are NULL. If just one bound is
                        // present, a range is still built, with the other side read straight from
                        // its NULL cell.
                        final NoveltyDateRange noveltyDateRange;
                        if (cursor.isNull(noveltyDateRangeLowerIndex) && cursor.isNull(noveltyDateRangeUpperIndex)) {
                            noveltyDateRange = null;
                        } else {
                            final String lower;
                            lower = cursor.getString(noveltyDateRangeLowerIndex);
                            final String upper;
                            upper = cursor.getString(noveltyDateRangeUpperIndex);
                            noveltyDateRange = new NoveltyDateRange(lower, upper);
                        }
                        final OfferVariant offerVariant;
                        // The variant object is dropped only when all twelve of its columns are
                        // NULL; a single non-null column, such as a category name alone, yields an
                        // OfferVariant with the rest unset.
                        if (cursor.isNull(_cursorIndexOfVariantId) && cursor.isNull(_cursorIndexOfVariantType) && cursor.isNull(_cursorIndexOfVariantDiscountPrice) && cursor.isNull(_cursorIndexOfVariantProductName) && cursor.isNull(_cursorIndexOfVariantProductPrice) && cursor.isNull(_cursorIndexOfVariantProductImgUrl) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) && cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) && cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                            offerVariant = null;
                        } else {
                            final Integer _tmpVariantId_1;
                            if (cursor.isNull(_cursorIndexOfVariantId)) {
                                _tmpVariantId_1 = null;
                            } else {
                                _tmpVariantId_1 = cursor.getInt(_cursorIndexOfVariantId);
                            }
                            final OfferVariantType _tmpVariantType;
                            final String _tmp;
                            _tmp = cursor.getString(_cursorIndexOfVariantType);
                            // The raw type text goes through the converter as read, with no null
                            // check of its own here.
                            _tmpVariantType = offerVariantTypeConverter.fromString(_tmp);
                            final String _tmpVariantDiscountPrice;
                            _tmpVariantDiscountPrice = cursor.getString(_cursorIndexOfVariantDiscountPrice);
                            final String _tmpVariantProductName;
                            _tmpVariantProductName = cursor.getString(_cursorIndexOfVariantProductName);
                            final String _tmpVariantProductPrice;
                            _tmpVariantProductPrice = cursor.getString(_cursorIndexOfVariantProductPrice);
                            final String _tmpVariantProductImgUrl;
                            _tmpVariantProductImgUrl = cursor.getString(_cursorIndexOfVariantProductImgUrl);
                            final String _tmpVariantTradeItemPriceInMoney;
                            _tmpVariantTradeItemPriceInMoney = cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
                            // The bonus price is kept as a nullable Long and the cash-back
                            // percentage as a nullable Integer, so an absent value stays distinct
                            // from zero.
                            final Long _tmpVariantTradeItemPriceInBonuses;
                            if (cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses)) {
                                _tmpVariantTradeItemPriceInBonuses = null;
                            } else {
                                _tmpVariantTradeItemPriceInBonuses = cursor.getLong(_cursorIndexOfVariantTradeItemPriceInBonuses);
                            }
                            final Integer _tmpVariantTradeItemCashBackPercentage;
                            if (cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage)) {
                                _tmpVariantTradeItemCashBackPercentage = null;
                            } else {
                                _tmpVariantTradeItemCashBackPercentage = cursor.getInt(_cursorIndexOfVariantTradeItemCashBackPercentage);
                            }
                            final VariantCategory _tmpVariantProductCategory;
                            // The category is nested one level deeper and follows the same rule:
                            // null only when id, parent id and name are all NULL.
                            if (cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                                _tmpVariantProductCategory = null;
                            } else {
                                final Integer _tmpVariantProductCategoryId;
                                if (cursor.isNull(_cursorIndexOfVariantProductCategoryId)) {
                                    _tmpVariantProductCategoryId = null;
                                } else {
                                    _tmpVariantProductCategoryId = cursor.getInt(_cursorIndexOfVariantProductCategoryId);
                                }
                                final Integer _tmpVariantProductCategoryParentId;
                                if (cursor.isNull(_cursorIndexOfVariantProductCategoryParentId)) {
                                    _tmpVariantProductCategoryParentId = null;
                                } else {
                                    _tmpVariantProductCategoryParentId = cursor.getInt(_cursorIndexOfVariantProductCategoryParentId);
                                }
                                final String _tmpVariantProductCategoryName;
                                _tmpVariantProductCategoryName = cursor.getString(_cursorIndexOfVariantProductCategoryName);
                                _tmpVariantProductCategory = new VariantCategory(_tmpVariantProductCategoryId, _tmpVariantProductCategoryParentId, _tmpVariantProductCategoryName);
                            }
                            // The constructor order differs from the column order: the category
                            // comes before the trade item values, so a reordering of either side
                            // must be matched here.
                            offerVariant = new OfferVariant(_tmpVariantId_1, _tmpVariantType, _tmpVariantDiscountPrice, _tmpVariantProductName, _tmpVariantProductPrice, _tmpVariantProductImgUrl, _tmpVariantProductCategory, _tmpVariantTradeItemPriceInMoney, _tmpVariantTradeItemPriceInBonuses, _tmpVariantTradeItemCashBackPercentage);
                        }
                        final OfferPromotions _tmpPromotions;
                        // The promotions wrapper is null only when all fifteen of its columns are
                        // NULL: the exists flag plus seven discount and seven cash-back columns. A
                        // row with only promotions_is_exists set to 0 gives OfferPromotions(false,
                        // null, null).
                        if (cursor.isNull(promotionsIsExistsIndex) && cursor.isNull(discountPromotionIdIndex) && cursor.isNull(discountPromotionTypeIndex) && cursor.isNull(discountPromotionNameIndex) && cursor.isNull(discountPromotionPercentIndex) && cursor.isNull(discountCriteriaReceiptTotalPriceIndex) && cursor.isNull(discountCriteriaDatesRangeLowerIndex) && cursor.isNull(discountCriteriaDatesRangeUpperIndex) && cursor.isNull(cashBackPromotionIdIndex) && cursor.isNull(cashBackPromotionTypeIndex) && cursor.isNull(cashBackPromotionNameIndex) && cursor.isNull(cashBackPromotionPercentIndex) && cursor.isNull(cashBackCriteriaReceiptTotalPriceIndex) && cursor.isNull(cashBackCriteriaDatesRangeLowerIndex) && cursor.isNull(cashBackCriteriaDatesRangeUpperIndex)) {
                            _tmpPromotions = null;
                        } else {
                            final Boolean _tmpIsExists;
                            final Integer _tmp_1;
                            if (cursor.isNull(promotionsIsExistsIndex)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getInt(promotionsIsExistsIndex);
                            }
                            if (_tmp_1 == null) {
                                _tmpIsExists = null;
                            } else {
                                _tmpIsExists = _tmp_1 != 0;
                            }
                            final Promotion _tmpDiscountPromotion;
                            // The discount promotion is built only if at least one of its seven
                            // columns is set. Otherwise it stays null while the wrapper may still
                            // exist.
                            if (cursor.isNull(discountPromotionIdIndex) && cursor.isNull(discountPromotionTypeIndex) && cursor.isNull(discountPromotionNameIndex) && cursor.isNull(discountPromotionPercentIndex) && cursor.isNull(discountCriteriaReceiptTotalPriceIndex) && cursor.isNull(discountCriteriaDatesRangeLowerIndex) && cursor.isNull(discountCriteriaDatesRangeUpperIndex)) {
                                _tmpDiscountPromotion = null;
                            } else {
                                final Integer _tmpId;
                                if (cursor.isNull(discountPromotionIdIndex)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = cursor.getInt(discountPromotionIdIndex);
                                }
                                final PromotionType _tmpType;
                                final String _tmp_2;
                                _tmp_2 = cursor.getString(discountPromotionTypeIndex);
                                _tmpType = promotionTypeConverter.fromString(_tmp_2);
                                final String _tmpName;
                                _tmpName = cursor.getString(discountPromotionNameIndex);
                                final String _tmpPercent;
                                _tmpPercent = cursor.getString(discountPromotionPercentIndex);
                                // The criteria object is null only when the receipt total and both
                                // date bounds are NULL; a receipt total alone gives criteria with
                                // a null date range.
                                final PromotionCriteria _tmpCriteria;
                                if (cursor.isNull(discountCriteriaReceiptTotalPriceIndex) && cursor.isNull(discountCriteriaDatesRangeLowerIndex) && cursor.isNull(discountCriteriaDatesRangeUpperIndex)) {
                                    _tmpCriteria = null;
                                } else {
                                    final String _tmpReceiptTotalPrice;
                                    _tmpReceiptTotalPrice = cursor.getString(discountCriteriaReceiptTotalPriceIndex);
                                    final DateRange _tmpDatesRange;
                                    if (cursor.isNull(discountCriteriaDatesRangeLowerIndex) && cursor.isNull(discountCriteriaDatesRangeUpperIndex)) {
                                        _tmpDatesRange = null;
                                    } else {
                                        final String _tmpLower;
                                        _tmpLower = cursor.getString(discountCriteriaDatesRangeLowerIndex);
                                        final String _tmpUpper;
                                        _tmpUpper = cursor.getString(discountCriteriaDatesRangeUpperIndex);
                                        _tmpDatesRange = new DateRange(_tmpLower, _tmpUpper);
                                    }
                                    // PromotionCriteria takes the date range first and the receipt
                                    // total second, the reverse of the column order read above.
                                    _tmpCriteria = new PromotionCriteria(_tmpDatesRange, _tmpReceiptTotalPrice);
                                }
                                _tmpDiscountPromotion = new Promotion(_tmpId, _tmpType, _tmpName, _tmpPercent, _tmpCriteria);
                            }
                            final Promotion _tmpCashBackPromotion;
                            // The cash-back promotion repeats the discount mapping over the
                            // promotions_cash_back_ columns and has the same nullability rules and
                            // argument order.
                            if (cursor.isNull(cashBackPromotionIdIndex) && cursor.isNull(cashBackPromotionTypeIndex) && cursor.isNull(cashBackPromotionNameIndex) && cursor.isNull(cashBackPromotionPercentIndex) && cursor.isNull(cashBackCriteriaReceiptTotalPriceIndex) && cursor.isNull(cashBackCriteriaDatesRangeLowerIndex) && cursor.isNull(cashBackCriteriaDatesRangeUpperIndex)) {
                                _tmpCashBackPromotion = null;
                            } else {
                                final Integer _tmpId_1;
                                if (cursor.isNull(cashBackPromotionIdIndex)) {
                                    _tmpId_1 = null;
                                } else {
                                    _tmpId_1 = cursor.getInt(cashBackPromotionIdIndex);
                                }
                                final PromotionType _tmpType_1;
                                final String _tmp_3;
                                _tmp_3 = cursor.getString(cashBackPromotionTypeIndex);
                                _tmpType_1 = promotionTypeConverter.fromString(_tmp_3);
                                final String _tmpName_1;
                                _tmpName_1 = cursor.getString(cashBackPromotionNameIndex);
                                final String _tmpPercent_1;
                                _tmpPercent_1 = cursor.getString(cashBackPromotionPercentIndex);
                                final PromotionCriteria _tmpCriteria_1;
                                if (cursor.isNull(cashBackCriteriaReceiptTotalPriceIndex) && cursor.isNull(cashBackCriteriaDatesRangeLowerIndex) && cursor.isNull(cashBackCriteriaDatesRangeUpperIndex)) {
                                    _tmpCriteria_1 = null;
                                } else {
                                    final String _tmpReceiptTotalPrice_1;
                                    _tmpReceiptTotalPrice_1 = cursor.getString(cashBackCriteriaReceiptTotalPriceIndex);
                                    final DateRange _tmpDatesRange_1;
                                    if (cursor.isNull(cashBackCriteriaDatesRangeLowerIndex) && cursor.isNull(cashBackCriteriaDatesRangeUpperIndex)) {
                                        _tmpDatesRange_1 = null;
                                    } else {
                                        final String _tmpLower_1;
                                        _tmpLower_1 = cursor.getString(cashBackCriteriaDatesRangeLowerIndex);
                                        final String _tmpUpper_1;
                                        _tmpUpper_1 = cursor.getString(cashBackCriteriaDatesRangeUpperIndex);
                                        _tmpDatesRange_1 = new DateRange(_tmpLower_1, _tmpUpper_1);
                                    }
                                    _tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_1, _tmpReceiptTotalPrice_1);
                                }
                                _tmpCashBackPromotion = new Promotion(_tmpId_1, _tmpType_1, _tmpName_1, _tmpPercent_1, _tmpCriteria_1);
                            }
                            _tmpPromotions = new OfferPromotions(_tmpIsExists, _tmpDiscountPromotion, _tmpCashBackPromotion);
                        }
                        final OfferPermissions permission;
                        // Permissions are null only when both flags are NULL; each flag uses the
                        // same integer-to-Boolean rule, so NULL, 0 and nonzero map to null, false
                        // and true.
                        if (cursor.isNull(permissionIsPreOrderAllowedIndex) && cursor.isNull(permissionIsDeliveryAllowedIndex)) {
                            permission = null;
                        } else {
                            final Boolean isPreOrderAllowed;
                            final Integer isPreOrderAllowedValue = (cursor.isNull(permissionIsPreOrderAllowedIndex) ? null : cursor.getInt(permissionIsPreOrderAllowedIndex));
                            if (isPreOrderAllowedValue == null) {
                                isPreOrderAllowed = null;
                            } else {
                                isPreOrderAllowed = isPreOrderAllowedValue != 0;
                            }
                            final Boolean isDeliveryAllowed;
                            final Integer isDeliveryAllowedValue = (cursor.isNull(permissionIsDeliveryAllowedIndex) ? null : cursor.getInt(permissionIsDeliveryAllowedIndex));
                            if (isDeliveryAllowedValue == null) {
                                isDeliveryAllowed = null;
                            } else {
                                isDeliveryAllowed = isDeliveryAllowedValue != 0;
                            }
                            permission = new OfferPermissions(isPreOrderAllowed, isDeliveryAllowed);
                        }
                        // The cart values are not constructor arguments; they are assigned to the
                        // built entity just after, from the aliased cart columns.
                        final OfferEntity _tmpEntity = new OfferEntity(id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description, pubStartDate, pubFinalDate, isNovelty, noveltyDateRange, isFavourite, isPriceHidden, offerVariant, _tmpPromotions, permission, amountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected, isWeight, weightUnit);
                        // Unlike the nullable fields above, these reads have no isNull check, so
                        // the entity always gets a primitive counter and weight.
                        _tmpEntity.preOrderCounter = cursor.getInt(preOrderCountIndex);
                        _tmpEntity.preOrderCounterWeight = cursor.getFloat(preOrderWeightIndex);

                        _tmpEntity.preOrderCounter = cursor.getInt(preOrderCountIndex1);
                        _tmpEntity.preOrderCounterWeight = cursor.getFloat(preOrderWeightIndex1);
                        result.add(_tmpEntity);
                    }
                    // Rows come back in the order the cursor produced them; the query has no ORDER
                    // BY.
                    return result;
                } finally {
                    // Closing the cursor and releasing the pooled query happen whether mapping
                    // succeeded or threw. The released statement cannot be reused, so each call
                    // acquires its own.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Adds one unit of an offer to a shop's cart and adds the given weight to its running weight.
     * It suspends and completes with the row id reported by the insert.
     */
    @Override
    public Object incrementCounter(final int shopId, final int offerId, final Float weight,
            final Continuation<? super Long> continuation) {
        // The true argument has CoroutinesRoom run the write as a transaction-bound operation; the
        // callable also opens its own transaction below.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The shared upsert is taken out of its holder here and must be returned through
                // release in the finally block, or the holder cannot hand it out again.
                final SupportSQLiteStatement stmt = upsertStatement.acquire();
                // Positions follow the SQL order: 1 and 2 are the key being written, 3 and 4 feed
                // the counter subquery, and 5 and 6 feed the weight subquery. All three pairs must
                // carry the same shop and offer, or the counts would be read from a different row.
                stmt.bindLong(1, shopId);
                stmt.bindLong(2, offerId);
                stmt.bindLong(3, shopId);
                stmt.bindLong(4, offerId);
                stmt.bindLong(5, shopId);
                stmt.bindLong(6, offerId);
                // The weight is bound twice: parameter 7 is added to an existing weight, and
                // parameter 8 is the starting weight for a new row. A null weight binds NULL to
                // both, so the stored weight ends up NULL whether or not the row existed.
                if (weight == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, weight);
                }
                if (weight == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, weight);
                }
                // The statement runs inside an explicit transaction. If executeInsert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the write back.
                database.beginTransaction();
                try {
                    // executeInsert reports the rowid of the inserted row, or -1 if the insert
                    // failed.
                    final Long _result = stmt.executeInsert();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    upsertStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Removes one unit of an offer from a shop's cart and subtracts the given weight. It completes
     * with the number of rows changed: 1 on a decrement, and 0 when the row is missing or its
     * counter is already 0.
     */
    @Override
    public Object decrementCounter(final int shopId, final int offerId, final Float weight,
            final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The bind order is weight, shop, offer, matching the SET clause before the WHERE
                // clause in the SQL.
                final SupportSQLiteStatement stmt = updateCounterStatement.acquire();
                // A null weight binds NULL, which makes the stored weight NULL after the update.
                if (weight == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindDouble(1, weight);
                }
                stmt.bindLong(2, shopId);
                stmt.bindLong(3, offerId);
                // Same pattern as incrementCounter: the update commits only if executeUpdateDelete
                // returns without throwing, and the shared statement is released in every case.
                database.beginTransaction();
                try {
                    final Integer _result = stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    updateCounterStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Clears a shop's cart and completes with the number of rows deleted, which is 0 when the shop
     * had no cart rows.
     */
    @Override
    public Object deleteByShop(final int shopId, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The delete has one parameter and is committed in its own transaction before the
                // statement is handed back to its holder.
                final SupportSQLiteStatement stmt = deleteStatement.acquire();
                stmt.bindLong(1, shopId);
                database.beginTransaction();
                try {
                    final Integer _result = stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Reads one cart row synchronously on the calling thread, unlike the suspending methods, and
     * returns null when no row matches the shop and offer.
     */
    @Override
    public OrderSummaryStats getSummary(final int shopId, final int offerId) {
        // LIMIT 1 means that if several rows ever matched, only the first one the query returns
        // would be mapped.
        final String query = "\n        SELECT * FROM cart\n        WHERE cart.shop_id = ? \n        AND cart.offer_id = ?\n        LIMIT 1\n        ";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 2);
        statement.bindLong(1, shopId);
        statement.bindLong(2, offerId);
        // This blocking read checks that it is not running inside a suspending Room transaction
        // before it queries.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // SELECT * is mapped by column name, so columns in other positions or extra cart
            // columns do not break it; a missing one throws.
            int shopIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
            int offerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_id");
            int orderCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_counter");
            int orderCounterWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_counter_weight");

            final OrderSummaryStats _result;
            // With no row, moveToFirst is false and the result is null instead of an object with
            // zero counts.
            if (cursor.moveToFirst()) {
                final int _tmpShopId;
                _tmpShopId = cursor.getInt(shopIdIndex);
                final int _tmpOfferId;
                _tmpOfferId = cursor.getInt(offerIdIndex);
                final int _tmpOrderCounter;
                // The counter is read as a primitive int with no isNull check, unlike the weight
                // below.
                _tmpOrderCounter = cursor.getInt(orderCounterIndex);
                final Float _tmpOrderCounterWeight;
                // The weight column can be NULL, for example after a null weight is passed to
                // incrementCounter or decrementCounter. It is kept as null here rather than read as a number.
                if (cursor.isNull(orderCounterWeightIndex)) {
                    _tmpOrderCounterWeight = null;
                } else {
                    _tmpOrderCounterWeight = cursor.getFloat(orderCounterWeightIndex);
                }
                _result = new OrderSummaryStats(_tmpShopId, _tmpOfferId, _tmpOrderCounter, _tmpOrderCounterWeight);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and pooled query are released even when a column lookup throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * This emits the shop's cart status, the number of offers in its cart with a positive
     * counter, again after every change to the cart table. With no shop the count is 0.
     */
    @Override
    public Flow<CartStatus> observeCartStatus(final Integer shopId) {
        // In SQL, comparing shop_id with a bound NULL is never true, so a null shopId matches no
        // rows and yields a count of 0.
        final String query = "SELECT COUNT(*) FROM cart WHERE shop_id = ? AND order_counter > 0";
        // This query object outlives the method: the returned Flow re-runs it on each change, so
        // it is released only from finalize below, not after each query.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        if (shopId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, shopId);
        }
        // createFlow watches the cart table and re-runs the callable whenever Room reports that
        // table changed. A change to offers alone does not trigger a new emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"cart"}, new Callable<CartStatus>() {
            @Override
            public CartStatus call() throws Exception {
                // Each emission queries with the same bound statement, so the shop id is fixed for
                // the life of the Flow; watching another shop needs a new Flow.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // COUNT(*) yields one row, so getInt(0) is the count; the 0 fallback applies
                    // only if the cursor has no first row.
                    return new CartStatus(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                }
            }

            // The pooled query is handed back only when this callable is garbage-collected,
            // because the Flow may need it for every later re-query.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
