/*
 * Turns each page of rows from a SQLite cursor into OfferEntity objects, so a paged offer list can
 * be fed to a LimitOffsetDataSource. The base class runs the query one LIMIT/OFFSET page at a time
 * and hands each page's cursor to convertRows. convertRows resolves every column index once, then
 * walks the rows and builds the flat fields and the nested variant, promotions and permissions
 * objects. Enum-like text columns are turned into types through converters reached via the factory
 * passed in. Any query used with this mapper must project every column name looked up here, or
 * each page fails before a single row is read.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

import ua.com.wl.dlp.data.db.entities.embedded.promotion.DateRange;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.embedded.offer.NoveltyDateRange;
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.category.VariantCategory;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import androidx.room.util.CursorUtil;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * Pages OfferEntity rows by LIMIT/OFFSET; the only behaviour added to the base class is the row
 * mapping in convertRows.
 */
public class ProductOfferCursorMapper extends LimitOffsetDataSource<OfferEntity> {

    /**
     * Factory whose dao supplies the variant-type and promotion-type converters; convertRows reads
     * it for each row that has a variant or promotion, so it must not be null by the time a page
     * is loaded.
     */
    public final OfferDaoImpl.OffersDataSourceFactory converters;

    /**
     * The query, transaction flag and table names go straight to the base class; changes to those
     * tables make the base class treat the loaded pages as stale.
     */
    public ProductOfferCursorMapper(
        OfferDaoImpl.OffersDataSourceFactory converters,
        RoomDatabase database,
        RoomSQLiteQuery query,
        boolean inTransaction,
        String... tableNames) {
        super(database, query, inTransaction, tableNames);
        // Stored after super() because Java requires the superclass constructor to run first;
        // nothing in this class reads the field until convertRows runs.
        this.converters = converters;
    }

    /**
     * Builds one OfferEntity per remaining cursor row, in cursor order; an empty cursor yields an
     * empty list.
     */
    @Override
    public List<OfferEntity> convertRows(Cursor cursor) {
        // Indexes are looked up by column name once per page rather than per row;
        // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from the
        // projection, so renaming a column in the query breaks every page load.
        final int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        final int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        final int _cursorIndexOfPreOrderCounter_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        final int _cursorIndexOfPreOrderCounterWeight_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        // Plain offer columns; most of them are read as text and passed through unchanged.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        final int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfPubStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        final int _cursorIndexOfPubFinalDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        final int _cursorIndexOfIsNovelty = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        final int _cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        final int _cursorIndexOfAmountPerView = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        final int _cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        final int _cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        final int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
        // The two bounds of the novelty date range are kept as separate columns and put back
        // together into one object further down.
        final int _cursorIndexOfNoveltyDatesRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        final int _cursorIndexOfNoveltyDatesRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        // Twelve variant columns, including three for the variant's category; together they decide
        // whether a variant exists at all.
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
        // The existence flag plus seven columns each for the discount and the cash-back promotion;
        // all fifteen are checked together before a promotions object is built.
        final int _cursorIndexOfPromotionsIsExists = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        final int _cursorIndexOfDiscountPromotionId = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        final int _cursorIndexOfDiscountPromotionType = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        final int _cursorIndexOfDiscountPromotionName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        final int _cursorIndexOfDiscountPromotionPercent = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        final int _cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        final int _cursorIndexOfDiscountPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        final int _cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        final int _cursorIndexOfCashBackPromotionId = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        final int _cursorIndexOfCashBackPromotionType = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        final int _cursorIndexOfCashBackPromotionName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        final int _cursorIndexOfCashBackPromotionPercent = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        final int _cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        final int _cursorIndexOfCashBackPromotionCriteriaDatesRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        final int _cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        // Two permission flags that are folded into one OfferPermissions object.
        final int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        final int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // Presized to the page's row count so the list does not grow while rows are added.
        final List<OfferEntity> _result = new ArrayList<OfferEntity>(cursor.getCount());
        // moveToNext steps from the position before the first row, so the cursor must not already
        // be moved forward, or the rows before its current position are skipped.
        while (cursor.moveToNext()) {
            final OfferEntity _item;
            final int _tmpId;
            // Read as a primitive int, so a NULL id becomes 0 on an Android SQLite cursor rather
            // than null.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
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
            // Flags are stored as integers and read into a nullable Integer first, so a NULL
            // column stays null instead of turning into false.
            final Boolean _tmpIsNovelty;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfIsNovelty)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfIsNovelty);
            }
            // Zero maps to false and any other value maps to true; a stored 2 or -1 reads as true,
            // and NULL stays null.
            _tmpIsNovelty = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
            final Boolean _tmpIsFavourite;
            final Integer _tmp_1;
            if (cursor.isNull(_cursorIndexOfIsFavourite)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFavourite);
            }
            _tmpIsFavourite = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
            final Boolean _tmpIsPriceHidden;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfIsPriceHidden)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsPriceHidden);
            }
            _tmpIsPriceHidden = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
            // Kept as raw text, like the other string columns; no parsing happens here.
            final String _tmpAmountPerView;
            _tmpAmountPerView = cursor.getString(_cursorIndexOfAmountPerView);
            final Boolean _tmpIsBonusesPerViewAvailable;
            final Integer _tmp_3;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable);
            }
            _tmpIsBonusesPerViewAvailable = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0);
            final Boolean _tmpIsBonusesPerViewCollected;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected);
            }
            _tmpIsBonusesPerViewCollected = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0);
            final Boolean _tmpIsWeight;
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfIsWeight)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsWeight);
            }
            _tmpIsWeight = _tmp_5 == null ? null : Boolean.valueOf(_tmp_5.intValue() != 0);
            // Read as a nullable Float so a missing weight unit stays null rather than 0.0.
            final Float _tmpWeightUnit;
            if (cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            final NoveltyDateRange _tmpNoveltyDateRange;
            // The range is null only when both bounds are NULL; with just a lower bound set, say
            // an upper bound of NULL, the range is still built and its upper bound is null.
            if (cursor.isNull(_cursorIndexOfNoveltyDatesRangeLower) && cursor.isNull(_cursorIndexOfNoveltyDatesRangeUpper)) {
                _tmpNoveltyDateRange = null;
            } else {
                final String _tmpLower;
                _tmpLower = cursor.getString(_cursorIndexOfNoveltyDatesRangeLower);
                final String _tmpUpper;
                _tmpUpper = cursor.getString(_cursorIndexOfNoveltyDatesRangeUpper);
                _tmpNoveltyDateRange = new NoveltyDateRange(_tmpLower, _tmpUpper);
            }
            final OfferVariant _tmpVariant;
            // A variant is left out only when all twelve of its columns are NULL; one non-NULL
            // column, say just the product name, is enough to build a variant with every other
            // field null.
            if (cursor.isNull(_cursorIndexOfVariantId) && cursor.isNull(_cursorIndexOfVariantType) && cursor.isNull(_cursorIndexOfVariantDiscountPrice) && cursor.isNull(_cursorIndexOfVariantProductName) && cursor.isNull(_cursorIndexOfVariantProductPrice) && cursor.isNull(_cursorIndexOfVariantProductImgUrl) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) && cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) && cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                _tmpVariant = null;
            } else {
                final Integer _tmpId_1;
                // The variant id is nullable here, unlike the offer id, since it may be absent
                // even when other variant columns are set.
                if (cursor.isNull(_cursorIndexOfVariantId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = cursor.getInt(_cursorIndexOfVariantId);
                }
                final OfferVariantType _tmpType;
                final String _tmp_6;
                _tmp_6 = cursor.getString(_cursorIndexOfVariantType);
                // The stored type text goes through the dao's converter; it is called even when
                // the type column is NULL, so the converter must cope with a null argument.
                _tmpType = converters.dao.variantTypeConverter.fromString(_tmp_6);
                final String _tmpDiscountPrice;
                _tmpDiscountPrice = cursor.getString(_cursorIndexOfVariantDiscountPrice);
                final String _tmpProductName;
                _tmpProductName = cursor.getString(_cursorIndexOfVariantProductName);
                final String _tmpProductPrice;
                _tmpProductPrice = cursor.getString(_cursorIndexOfVariantProductPrice);
                final String _tmpProductImgUrl;
                _tmpProductImgUrl = cursor.getString(_cursorIndexOfVariantProductImgUrl);
                final String _tmpTradeItemPriceInMoney;
                _tmpTradeItemPriceInMoney = cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
                final Long _tmpTradeItemPriceInBonuses;
                // Bonus price uses a long and the cash-back percentage an int; both stay null when
                // their column is NULL.
                if (cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses)) {
                    _tmpTradeItemPriceInBonuses = null;
                } else {
                    _tmpTradeItemPriceInBonuses = cursor.getLong(_cursorIndexOfVariantTradeItemPriceInBonuses);
                }
                final Integer _tmpTradeItemCashBackPercentage;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage)) {
                    _tmpTradeItemCashBackPercentage = null;
                } else {
                    _tmpTradeItemCashBackPercentage = cursor.getInt(_cursorIndexOfVariantTradeItemCashBackPercentage);
                }
                final VariantCategory _tmpCategory;
                // The category's three columns are a subset of the variant check, so a variant can
                // exist while its category is still null.
                if (cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                    _tmpCategory = null;
                } else {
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
                    // A category is built as soon as any one of id, parent id or name is present;
                    // the other fields stay null.
                    _tmpCategory = new VariantCategory(_tmpId_2, _tmpParentId, _tmpName_1);
                }
                // Arguments are positional, and category sits between the image URL and the
                // trade-item prices, not in the order the columns were read; swapping two string
                // arguments would compile and silently store values in the wrong fields.
                _tmpVariant = new OfferVariant(_tmpId_1, _tmpType, _tmpDiscountPrice, _tmpProductName, _tmpProductPrice, _tmpProductImgUrl, _tmpCategory, _tmpTradeItemPriceInMoney, _tmpTradeItemPriceInBonuses, _tmpTradeItemCashBackPercentage);
            }
            final OfferPromotions _tmpPromotions;
            // The existence flag counts as data too, so a row with only promotions_is_exists set
            // yields an OfferPromotions whose two promotions are both null.
            if (cursor.isNull(_cursorIndexOfPromotionsIsExists) && cursor.isNull(_cursorIndexOfDiscountPromotionId) && cursor.isNull(_cursorIndexOfDiscountPromotionType) && cursor.isNull(_cursorIndexOfDiscountPromotionName) && cursor.isNull(_cursorIndexOfDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper) && cursor.isNull(_cursorIndexOfCashBackPromotionId) && cursor.isNull(_cursorIndexOfCashBackPromotionType) && cursor.isNull(_cursorIndexOfCashBackPromotionName) && cursor.isNull(_cursorIndexOfCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper)) {
                _tmpPromotions = null;
            } else {
                final Boolean _tmpIsExists;
                final Integer _tmp_7;
                if (cursor.isNull(_cursorIndexOfPromotionsIsExists)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfPromotionsIsExists);
                }
                // Same integer-to-Boolean rule as the offer flags: NULL stays null, zero is false,
                // anything else is true.
                _tmpIsExists = _tmp_7 == null ? null : Boolean.valueOf(_tmp_7.intValue() != 0);
                final Promotion _tmpDiscountPromotion;
                // The discount promotion is null only when all seven of its own columns are NULL,
                // checked apart from the cash-back group.
                if (cursor.isNull(_cursorIndexOfDiscountPromotionId) && cursor.isNull(_cursorIndexOfDiscountPromotionType) && cursor.isNull(_cursorIndexOfDiscountPromotionName) && cursor.isNull(_cursorIndexOfDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper)) {
                    _tmpDiscountPromotion = null;
                } else {
                    final Integer _tmpId_3;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionId)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = cursor.getInt(_cursorIndexOfDiscountPromotionId);
                    }
                    final PromotionType _tmpType_1;
                    final String _tmp_8;
                    _tmp_8 = cursor.getString(_cursorIndexOfDiscountPromotionType);
                    // The same promotion-type converter is used for both the discount and the
                    // cash-back promotion, so it handles both kinds of type text and may receive
                    // null.
                    _tmpType_1 = converters.dao.promotionTypeConverter.fromString(_tmp_8);
                    final String _tmpName_2;
                    _tmpName_2 = cursor.getString(_cursorIndexOfDiscountPromotionName);
                    final String _tmpPercent;
                    // The percent is carried as text, not as a number, so no rounding or range
                    // check happens here.
                    _tmpPercent = cursor.getString(_cursorIndexOfDiscountPromotionPercent);
                    final PromotionCriteria _tmpCriteria;
                    // Criteria are null only when the receipt total and both date bounds are NULL;
                    // a receipt total on its own gives criteria with a null date range.
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper)) {
                        _tmpCriteria = null;
                    } else {
                        final DateRange _tmpDatesRange;
                        // The date range follows the same both-bounds-NULL rule as the novelty
                        // range.
                        if (cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper)) {
                            _tmpDatesRange = null;
                        } else {
                            final String _tmpLower_1;
                            _tmpLower_1 = cursor.getString(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower);
                            final String _tmpUpper_1;
                            _tmpUpper_1 = cursor.getString(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper);
                            _tmpDatesRange = new DateRange(_tmpLower_1, _tmpUpper_1);
                        }
                        final String _tmpReceiptTotalPrice;
                        _tmpReceiptTotalPrice = cursor.getString(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice);
                        // The constructor takes the date range first and the receipt total second,
                        // the reverse of the order in which the columns are checked.
                        _tmpCriteria = new PromotionCriteria(_tmpDatesRange, _tmpReceiptTotalPrice);
                    }
                    _tmpDiscountPromotion = new Promotion(_tmpId_3, _tmpType_1, _tmpName_2, _tmpPercent, _tmpCriteria);
                }
                final Promotion _tmpCashBackPromotion;
                // Mirrors the discount block column for column, using the cash-back columns; a
                // change to one block usually has to be made in the other as well.
                if (cursor.isNull(_cursorIndexOfCashBackPromotionId) && cursor.isNull(_cursorIndexOfCashBackPromotionType) && cursor.isNull(_cursorIndexOfCashBackPromotionName) && cursor.isNull(_cursorIndexOfCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper)) {
                    _tmpCashBackPromotion = null;
                } else {
                    final Integer _tmpId_4;
                    if (cursor.isNull(_cursorIndexOfCashBackPromotionId)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = cursor.getInt(_cursorIndexOfCashBackPromotionId);
                    }
                    final PromotionType _tmpType_2;
                    final String _tmp_9;
                    _tmp_9 = cursor.getString(_cursorIndexOfCashBackPromotionType);
                    _tmpType_2 = converters.dao.promotionTypeConverter.fromString(_tmp_9);
                    final String _tmpName_3;
                    _tmpName_3 = cursor.getString(_cursorIndexOfCashBackPromotionName);
                    final String _tmpPercent_1;
                    _tmpPercent_1 = cursor.getString(_cursorIndexOfCashBackPromotionPercent);
                    final PromotionCriteria _tmpCriteria_1;
                    if (cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper)) {
                        _tmpCriteria_1 = null;
                    } else {
                        final DateRange _tmpDatesRange_1;
                        if (cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper)) {
                            _tmpDatesRange_1 = null;
                        } else {
                            final String _tmpLower_2;
                            _tmpLower_2 = cursor.getString(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower);
                            final String _tmpUpper_2;
                            _tmpUpper_2 = cursor.getString(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper);
                            _tmpDatesRange_1 = new DateRange(_tmpLower_2, _tmpUpper_2);
                        }
                        final String _tmpReceiptTotalPrice_1;
                        _tmpReceiptTotalPrice_1 = cursor.getString(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice);
                        // Same argument order as for the discount criteria: date range first, then
                        // the receipt total.
                        _tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_1, _tmpReceiptTotalPrice_1);
                    }
                    _tmpCashBackPromotion = new Promotion(_tmpId_4, _tmpType_2, _tmpName_3, _tmpPercent_1, _tmpCriteria_1);
                }
                // Either promotion may be null here while the other is set, depending on which
                // column group had data.
                _tmpPromotions = new OfferPromotions(_tmpIsExists, _tmpDiscountPromotion, _tmpCashBackPromotion);
            }
            final OfferPermissions _tmpPermissions;
            // Permissions are null only when both flags are NULL; one set flag builds the object
            // with the other left null.
            if (cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) && cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
                _tmpPermissions = null;
            } else {
                final Boolean _tmpIsPreOrderAllowed;
                final Integer _tmp_10;
                if (cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed);
                }
                _tmpIsPreOrderAllowed = _tmp_10 == null ? null : Boolean.valueOf(_tmp_10.intValue() != 0);
                final Boolean _tmpIsDeliveryAllowed;
                final Integer _tmp_11;
                if (cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed);
                }
                _tmpIsDeliveryAllowed = _tmp_11 == null ? null : Boolean.valueOf(_tmp_11.intValue() != 0);
                // Pre-order flag first, delivery flag second, matching the order of the columns
                // they were read from.
                _tmpPermissions = new OfferPermissions(_tmpIsPreOrderAllowed, _tmpIsDeliveryAllowed);
            }
            // The long positional argument list has to match OfferEntity's constructor exactly;
            // the novelty range follows isNovelty, and the bonus and weight fields come last even
            // though they were read earlier.
            _item = new OfferEntity(_tmpId, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl, _tmpOutcome, _tmpIngredients, _tmpDescription, _tmpPubStartDate, _tmpPubFinalDate, _tmpIsNovelty, _tmpNoveltyDateRange, _tmpIsFavourite, _tmpIsPriceHidden, _tmpVariant, _tmpPromotions, _tmpPermissions, _tmpAmountPerView, _tmpIsBonusesPerViewAvailable, _tmpIsBonusesPerViewCollected, _tmpIsWeight, _tmpWeightUnit);
            // The pre-order counters are not constructor arguments and are set on the built
            // object; primitive reads turn NULL into 0 and 0.0f.
            _item.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter);
            _item.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight);
            _item.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter_1);
            _item.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight_1);
            // Rows are appended in cursor order, which keeps the query's ORDER BY within the page.
            _result.add(_item);
        }
        // The list holds exactly one entity per row of this page, so its size equals the number of
        // rows the cursor produced.
        return _result;
    }
}
