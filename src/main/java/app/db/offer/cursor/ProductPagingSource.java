/*
 * Converts rows of an offers query into OfferEntity objects for a paged list. ProductPagingSource
 * extends Room's LimitOffsetDataSource, which runs the given query one window at a time with LIMIT
 * and OFFSET and passes each window's cursor to convertRows. The constructor passes the database,
 * query, transaction flag and watched tables up to the base class, and keeps the factory whose DAO
 * holds the enum type converters. convertRows resolves every column index once, then walks the
 * cursor row by row. For each row it reads the flat columns, turns integer flags into nullable
 * Booleans, and rebuilds the nested embedded objects only when at least one of their columns holds
 * a value. These objects are the novelty range, the variant with its category, the two promotions
 * with their criteria and date ranges, and the permissions.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import app.db.offer.cursor.OfferDaoImpl.OffersDataSourceFactory;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.DateRange;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.embedded.offer.NoveltyDateRange;
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.category.VariantCategory;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * One instance serves one query. The base class decides which slice of rows to load and when, and
 * observes the listed tables so that a change to them invalidates this source. The only per-row
 * logic this class adds is the mapping in convertRows, which must match the columns the query
 * selects.
 */
public class ProductPagingSource extends androidx.room.paging.LimitOffsetDataSource<OfferEntity> {
    // The type converters are held by the DAO implementation that encloses this factory.
    public final OffersDataSourceFactory converters;

    /**
     * Called by the base class with the cursor for one loaded page. It returns one OfferEntity per
     * row, in cursor order. An empty page yields an empty list because the loop body never runs,
     * but the column lookups before it still run and can still throw.
     */
    @Override
    public List<OfferEntity> convertRows(Cursor cursor) {
        // All indexes are looked up once, before any row is read, and reused for every row.
        // getColumnIndexOrThrow throws IllegalArgumentException when the query does not select a
        // named column, so the query given to the constructor must return every column named in
        // this block or no page can be converted at all.
        int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");

        int _cursorIndexOfPreOrderCounter_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int _cursorIndexOfPreOrderCounterWeight_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");

        // Plain columns of the offer itself. Everything from novelty_date_range_ onward belongs to
        // an embedded object and is read only inside that object's branch in the loop.
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int _cursorIndexOfPubStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        int _cursorIndexOfPubFinalDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        int _cursorIndexOfIsNovelty = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        int _cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        int _cursorIndexOfAmountPerView = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        int _cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        int _cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
        // Embedded column names join the field names along the nesting path. For example,
        // promotions_discount_promotion_criteria_dates_range_lower is the lower bound of the date
        // range inside the criteria of the discount promotion inside the promotions object.
        int _cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int _cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        // The twelve variant columns include the three variant_product_category_ columns, because
        // the category is embedded inside the variant rather than beside it.
        int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        int _cursorIndexOfVariantType = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        int _cursorIndexOfVariantDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        int _cursorIndexOfVariantProductName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        int _cursorIndexOfVariantProductPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        int _cursorIndexOfVariantProductImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        int _cursorIndexOfVariantTradeItemPriceInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        int _cursorIndexOfVariantTradeItemPriceInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        int _cursorIndexOfVariantTradeItemCashBackPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int _cursorIndexOfVariantProductCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int _cursorIndexOfVariantProductCategoryParentId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int _cursorIndexOfVariantProductCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        // promotions_is_exists is part of the promotions group. A non-null value there alone is
        // enough to create an OfferPromotions, even when both promotions come out null.
        int _cursorIndexOfPromotionsIsExists = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int _cursorIndexOfPromotionsDiscountPromotionId = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int _cursorIndexOfPromotionsDiscountPromotionType = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int _cursorIndexOfPromotionsDiscountPromotionName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int _cursorIndexOfPromotionsDiscountPromotionPercent = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int _cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int _cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int _cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int _cursorIndexOfPromotionsCashBackPromotionId = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int _cursorIndexOfPromotionsCashBackPromotionType = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int _cursorIndexOfPromotionsCashBackPromotionName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int _cursorIndexOfPromotionsCashBackPromotionPercent = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int _cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int _cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int _cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        // The two permission columns form the last embedded group and map to OfferPermissions.
        int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The capacity equals the number of rows in this page's cursor, so the list never has to
        // grow while it is filled.
        final List<OfferEntity> _result = new ArrayList<OfferEntity>(cursor.getCount());
        // moveToNext advances from wherever the cursor currently stands. The loop therefore
        // expects a cursor positioned before its first row; a cursor already moved forward would
        // produce fewer items. The loop stops when moveToNext returns false after the last row.
        while (cursor.moveToNext()) {
            final OfferEntity _item;
            final int _tmpId;
            // id is read into a primitive int with no isNull check, unlike the nullable numeric
            // columns further down.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // String columns are read with no isNull check, so whatever getString returns for a
            // NULL is stored as is in the entity.
            _tmpName = cursor.getString(_cursorIndexOfName);
            final String _tmpAbout;
            _tmpAbout = cursor.getString(_cursorIndexOfAbout);
            final String _tmpImageUrl;
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpThumbImageUrl;
            _tmpThumbImageUrl = cursor.getString(_cursorIndexOfThumbImageUrl);
            final String _tmpOutcome;
            _tmpOutcome = cursor.getString(_cursorIndexOfOutcome);
            final String _tmpIngredients;
            _tmpIngredients = cursor.getString(_cursorIndexOfIngredients);
            final String _tmpDescription;
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            final String _tmpPubStartDate;
            _tmpPubStartDate = cursor.getString(_cursorIndexOfPubStartDate);
            final String _tmpPubFinalDate;
            _tmpPubFinalDate = cursor.getString(_cursorIndexOfPubFinalDate);
            // Flag columns hold integers. The isNull check keeps NULL apart from 0, so the flag
            // stays three-valued: NULL becomes null, 0 becomes false, and any other value, such as
            // 1 or 2, becomes true.
            final Boolean _tmpIsNovelty;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfIsNovelty)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfIsNovelty);
            }
            // The same null-then-nonzero test converts each Boolean column below, including the
            // promotions existence flag and both permission flags.
            _tmpIsNovelty = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsFavourite;
            final Integer _tmp_1;
            if (cursor.isNull(_cursorIndexOfIsFavourite)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFavourite);
            }
            // The favourite flag uses the same three-way mapping, so null means the column was
            // empty, not that the offer is not a favourite.
            _tmpIsFavourite = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsPriceHidden;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfIsPriceHidden)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsPriceHidden);
            }
            _tmpIsPriceHidden = _tmp_2 == null ? null : _tmp_2 != 0;
            // amount_per_view is kept as text; no numeric parsing happens here.
            final String _tmpAmountPerView;
            _tmpAmountPerView = cursor.getString(_cursorIndexOfAmountPerView);
            final Boolean _tmpIsBonusesPerViewAvailable;
            final Integer _tmp_3;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable);
            }
            _tmpIsBonusesPerViewAvailable = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIsBonusesPerViewCollected;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected);
            }
            _tmpIsBonusesPerViewCollected = _tmp_4 == null ? null : _tmp_4 != 0;
            // is_weight and weight_unit are read next to each other but convert independently. A
            // row may hold a weight flag with a NULL unit, or the reverse.
            final Boolean _tmpIsWeight;
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfIsWeight)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsWeight);
            }
            _tmpIsWeight = _tmp_5 == null ? null : _tmp_5 != 0;
            // weight_unit is read into a nullable Float so that NULL stays null rather than
            // becoming 0.0.
            final Float _tmpWeightUnit;
            if (cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            final NoveltyDateRange _tmpNoveltyDateRange;
            // The novelty range is built when either bound is non-null. For example, a lower bound
            // of "2020" with a NULL upper bound gives a NoveltyDateRange whose upper value is
            // null, while two NULL bounds leave the field null.
            if (!(cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) && cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper))) {
                final String _tmpLower;
                _tmpLower = cursor.getString(_cursorIndexOfNoveltyDateRangeLower);
                final String _tmpUpper;
                _tmpUpper = cursor.getString(_cursorIndexOfNoveltyDateRangeUpper);
                _tmpNoveltyDateRange = new NoveltyDateRange(_tmpLower,_tmpUpper);
            } else {
                _tmpNoveltyDateRange = null;
            }
            final OfferVariant _tmpVariant;
            // The test passes when any one of the twelve variant columns is non-null. If only
            // variant_product_category_name holds a value, the row still gets an OfferVariant
            // whose other fields are null and whose VariantCategory carries just that name.
            if (!(cursor.isNull(_cursorIndexOfVariantId) && cursor.isNull(_cursorIndexOfVariantType) && cursor.isNull(_cursorIndexOfVariantDiscountPrice) && cursor.isNull(_cursorIndexOfVariantProductName) && cursor.isNull(_cursorIndexOfVariantProductPrice) && cursor.isNull(_cursorIndexOfVariantProductImgUrl) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) && cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) && cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName))) {
                final Integer _tmpId_1;
                if (cursor.isNull(_cursorIndexOfVariantId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = cursor.getInt(_cursorIndexOfVariantId);
                }
                final OfferVariantType _tmpType;
                final String _tmp_6;
                _tmp_6 = cursor.getString(_cursorIndexOfVariantType);
                // The variant type is converted by the converter on the enclosing DAO, reached
                // through converters. This call happens whenever the variant branch is entered,
                // even when variant_type itself is NULL.
                _tmpType = converters.dao.variantTypeConverter.fromString(_tmp_6);
                final String _tmpDiscountPrice;
                _tmpDiscountPrice = cursor.getString(_cursorIndexOfVariantDiscountPrice);
                final String _tmpProductName;
                _tmpProductName = cursor.getString(_cursorIndexOfVariantProductName);
                final String _tmpProductPrice;
                _tmpProductPrice = cursor.getString(_cursorIndexOfVariantProductPrice);
                final String _tmpProductImgUrl;
                _tmpProductImgUrl = cursor.getString(_cursorIndexOfVariantProductImgUrl);
                final String _tmpPriceInMoney;
                _tmpPriceInMoney = cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
                // The bonus price is read as a Long and the cash-back percentage as an Integer.
                // Each stays null for a NULL column instead of taking a default.
                final Long _tmpPriceInBonus;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses)) {
                    _tmpPriceInBonus = null;
                } else {
                    _tmpPriceInBonus = cursor.getLong(_cursorIndexOfVariantTradeItemPriceInBonuses);
                }
                final Integer _tmpCashBackPercentage;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage)) {
                    _tmpCashBackPercentage = null;
                } else {
                    _tmpCashBackPercentage = cursor.getInt(_cursorIndexOfVariantTradeItemCashBackPercentage);
                }
                final VariantCategory _tmpCategory;
                // The category applies the same any-column-non-null rule to its own three columns,
                // inside the variant branch. A variant can therefore exist with a null category,
                // but a category never exists without a variant.
                if (!(cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName))) {
                    final Integer _tmpId_2;
                    if (cursor.isNull(_cursorIndexOfVariantProductCategoryId)) {
                        _tmpId_2 = null;
                    } else {
                        _tmpId_2 = cursor.getInt(_cursorIndexOfVariantProductCategoryId);
                    }
                    final Integer _tmpParentId;
                    if (cursor.isNull(_cursorIndexOfVariantProductCategoryParentId)) {
                        _tmpParentId = null;
                    } else {
                        _tmpParentId = cursor.getInt(_cursorIndexOfVariantProductCategoryParentId);
                    }
                    final String _tmpName_1;
                    _tmpName_1 = cursor.getString(_cursorIndexOfVariantProductCategoryName);
                    _tmpCategory = new VariantCategory(_tmpId_2,_tmpParentId,_tmpName_1);
                } else {
                    _tmpCategory = null;
                }
                // The constructor takes the category before the trade-item prices, which is not
                // the order the columns were read in. Arguments have to be matched by position,
                // not by reading order.
                _tmpVariant = new OfferVariant(_tmpId_1,_tmpType,_tmpDiscountPrice,_tmpProductName,_tmpProductPrice,_tmpProductImgUrl,_tmpCategory,_tmpPriceInMoney,_tmpPriceInBonus,_tmpCashBackPercentage);
            } else {
                _tmpVariant = null;
            }
            final OfferPromotions _tmpPromotions;
            // This test spans fifteen columns: the existence flag plus seven for each of the two
            // promotions. Any one of them being non-null creates the OfferPromotions.
            if (!(cursor.isNull(_cursorIndexOfPromotionsIsExists) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper))) {
                final Boolean _tmpIsExists;
                final Integer _tmp_7;
                if (cursor.isNull(_cursorIndexOfPromotionsIsExists)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfPromotionsIsExists);
                }
                _tmpIsExists = _tmp_7 == null ? null : _tmp_7 != 0;
                final Promotion _tmpDiscountPromotion;
                // The discount promotion is built only if one of its seven columns, criteria
                // columns included, is non-null. A row can therefore hold a discount promotion
                // while its cash-back promotion stays null, and the other way round.
                if (!(cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper))) {
                    final Integer _tmpId_3;
                    if (cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = cursor.getInt(_cursorIndexOfPromotionsDiscountPromotionId);
                    }
                    final PromotionType _tmpType_1;
                    final String _tmp_8;
                    _tmp_8 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionType);
                    // Both promotions are converted by the same promotion type converter on the
                    // DAO.
                    _tmpType_1 = converters.dao.promotionTypeConverter.fromString(_tmp_8);
                    final String _tmpName_2;
                    _tmpName_2 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionName);
                    final String _tmpPercent;
                    _tmpPercent = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionPercent);
                    final PromotionCriteria _tmpCriteria;
                    // Criteria are built when the receipt total or either date bound is non-null.
                    // The date range inside follows the same rule on its two bounds, so a receipt
                    // total with both dates NULL gives criteria whose range is null.
                    if (!(cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper))) {
                        final String _tmpReceiptTotalPrice;
                        _tmpReceiptTotalPrice = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice);
                        final DateRange _tmpDatesRange;
                        if (!(cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper))) {
                            final String _tmpLower_1;
                            _tmpLower_1 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower);
                            final String _tmpUpper_1;
                            _tmpUpper_1 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper);
                            _tmpDatesRange = new DateRange(_tmpLower_1,_tmpUpper_1);
                        } else {
                            _tmpDatesRange = null;
                        }
                        // PromotionCriteria takes the range first and the receipt total second,
                        // the reverse of the order they were read in.
                        _tmpCriteria = new PromotionCriteria(_tmpDatesRange,_tmpReceiptTotalPrice);
                    } else {
                        _tmpCriteria = null;
                    }
                    // The promotion's percent is kept as text, like the receipt total, and is
                    // passed through without conversion.
                    _tmpDiscountPromotion = new Promotion(_tmpId_3,_tmpType_1,_tmpName_2,_tmpPercent,_tmpCriteria);
                } else {
                    _tmpDiscountPromotion = null;
                }
                final Promotion _tmpCashBackPromotion;
                // This branch repeats the discount branch column for column under the cash_back
                // prefix. A column added to either promotion has to appear in the index lookups,
                // in this group test and in the parent promotions test; otherwise a row whose only
                // value sits in that column maps to null.
                if (!(cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper))) {
                    final Integer _tmpId_4;
                    if (cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = cursor.getInt(_cursorIndexOfPromotionsCashBackPromotionId);
                    }
                    final PromotionType _tmpType_2;
                    final String _tmp_9;
                    _tmp_9 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionType);
                    _tmpType_2 = converters.dao.promotionTypeConverter.fromString(_tmp_9);
                    final String _tmpName_3;
                    _tmpName_3 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionName);
                    final String _tmpPercent_1;
                    _tmpPercent_1 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionPercent);
                    final PromotionCriteria _tmpCriteria_1;
                    if (!(cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper))) {
                        final String _tmpReceiptTotalPrice_1;
                        _tmpReceiptTotalPrice_1 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice);
                        final DateRange _tmpDatesRange_1;
                        if (!(cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper))) {
                            final String _tmpLower_2;
                            _tmpLower_2 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower);
                            final String _tmpUpper_2;
                            _tmpUpper_2 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper);
                            _tmpDatesRange_1 = new DateRange(_tmpLower_2,_tmpUpper_2);
                        } else {
                            _tmpDatesRange_1 = null;
                        }
                        _tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_1,_tmpReceiptTotalPrice_1);
                    } else {
                        _tmpCriteria_1 = null;
                    }
                    // The finished cash-back promotion has the same shape as the discount one;
                    // only the column prefix differs.
                    _tmpCashBackPromotion = new Promotion(_tmpId_4,_tmpType_2,_tmpName_3,_tmpPercent_1,_tmpCriteria_1);
                } else {
                    _tmpCashBackPromotion = null;
                }
                // The existence flag comes first, then the discount promotion, then the cash-back
                // promotion. Either promotion may be null here even though the container is not.
                _tmpPromotions = new OfferPromotions(_tmpIsExists,_tmpDiscountPromotion,_tmpCashBackPromotion);
            } else {
                _tmpPromotions = null;
            }
            final OfferPermissions _tmpPermissions;
            // Permissions are built when either flag is non-null. For example, pre-order allowed
            // as 1 with delivery NULL gives OfferPermissions(true, null).
            if (!(cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) && cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed))) {
                final Boolean _tmpIsPreOrderAllowed;
                final Integer _tmp_10;
                if (cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed);
                }
                _tmpIsPreOrderAllowed = _tmp_10 == null ? null : _tmp_10 != 0;
                final Boolean _tmpIsDeliveryAllowed;
                final Integer _tmp_11;
                if (cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed);
                }
                _tmpIsDeliveryAllowed = _tmp_11 == null ? null : _tmp_11 != 0;
                _tmpPermissions = new OfferPermissions(_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed);
            } else {
                _tmpPermissions = null;
            }
            // The embedded objects are constructor arguments, so each must be finished before the
            // entity is created. The argument order follows OfferEntity's constructor, not the
            // cursor: the novelty range comes right after isNovelty, and the weight fields come
            // last.
            _item = new OfferEntity(_tmpId,_tmpName,_tmpAbout,_tmpImageUrl,_tmpThumbImageUrl,_tmpOutcome,_tmpIngredients,_tmpDescription,_tmpPubStartDate,_tmpPubFinalDate,_tmpIsNovelty,_tmpNoveltyDateRange,_tmpIsFavourite,_tmpIsPriceHidden,_tmpVariant,_tmpPromotions,_tmpPermissions,_tmpAmountPerView,_tmpIsBonusesPerViewAvailable,_tmpIsBonusesPerViewCollected,_tmpIsWeight,_tmpWeightUnit);
            // The pre-order counters are not constructor parameters, so they are assigned to the
            // new entity afterwards. They are read with getInt and getFloat, without the isNull
            // check used for the nullable columns.
            _item.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter);
            _item.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight);
            _item.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter_1);
            _item.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight_1);
            // Items are appended in the order the cursor returns them, so the page keeps the
            // query's sort order.
            _result.add(_item);
        }
        // The list holds exactly one item per row of the page and is handed back to the base class
        // for delivery to the paged list.
        return _result;
    }

    /**
     * converters is assigned after the super call. convertRows dereferences it whenever a row builds a
     * variant or a promotion, so a null converters fails only on such rows.
     */
    public ProductPagingSource(OffersDataSourceFactory converters, RoomDatabase db, RoomSQLiteQuery sourceQuery, boolean inTransaction, String... tables) {
        // The base class receives the database, the query, the transaction flag and the table
        // names. It runs the query itself, and a change to any named table invalidates this
        // source.
        super(db, sourceQuery, inTransaction, tables);
        this.converters = converters;
    }
}
