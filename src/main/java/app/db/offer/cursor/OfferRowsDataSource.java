/*
 * Turns each page of offer rows produced by Room's limit/offset paging into OfferEntity objects.
 * The superclass runs the query for a page and passes the resulting cursor to convertRows. That
 * method resolves every column index once, then walks the rows, reading plain columns directly and
 * grouping the prefixed columns into nested objects. Enum-like text columns go through converters
 * reached via the owner's dao, so the owner reference set in the constructor is the only state
 * convertRows reads besides the cursor.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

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
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * Maps each row of an offers query into an OfferEntity, nesting the variant, promotions,
 * permissions and novelty range as child objects. Every column is found by name, so the query must
 * select all the names listed in convertRows.
 */
public class OfferRowsDataSource extends androidx.room.paging.LimitOffsetDataSource<OfferEntity> {
    /**
     * Only convertRows reads this field, through owner.dao, to reach the variant-type and
     * promotion-type converters. It is assigned after the superclass constructor returns, so it is
     * null while that constructor runs.
     */
    public final OfferDaoImpl.OffersDataSourceFactory owner;



    /**
     * Produces one OfferEntity per row, reading from the cursor's current position until
     * moveToNext fails. It first finds all column positions and then reuses them for every row, so
     * no name lookup happens inside the loop. Nested objects are built inside-out: categories and
     * date ranges first, then the variant and promotions that hold them, then the entity. A cursor
     * with no rows left gives an empty list.
     */
    @Override
    public List<OfferEntity> convertRows( Cursor cursor) {
        // CursorUtil.getColumnIndexOrThrow throws if a name is absent, so a query missing any of
        // these columns fails before any row is read. The two pre-order columns are resolved here
        // but read only after the entity is built.
        int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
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
        // The novelty range's lower and upper bounds come from two separate flat columns and are
        // joined into one object further down.
        int _cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int _cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        // The twelve variant_ columns include the three variant_product_category_ columns, so the
        // category's values also decide whether a variant object exists.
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
        // The promotions group has a shared is_exists flag plus two sets of seven columns each,
        // one for the discount promotion and one for the cash-back promotion, laid out in the same
        // order.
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
        // The two permission flags are read as nullable integers and turned into Boolean values,
        // like the top-level flags.
        int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The list is sized from the cursor's total row count, which is also its final size when
        // the cursor starts before its first row.
        final List<OfferEntity> _result = new ArrayList<OfferEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
            final int _tmpId;
            // The id is read as a primitive with no null check, so what a null id yields depends
            // on the Cursor implementation.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Text columns are read without a null check, and a null column value gives a null
            // String that is passed on as is.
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
            final Boolean _tmpIsNovelty;
            final Integer _tmp;
            // Boolean columns keep three states: SQL NULL becomes null, 0 becomes false, and any
            // other integer becomes true, so a stored 2 reads as true.
            if (cursor.isNull(_cursorIndexOfIsNovelty)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfIsNovelty);
            }
            _tmpIsNovelty = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsFavourite;
            final Integer _tmp_1;
            if (cursor.isNull(_cursorIndexOfIsFavourite)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFavourite);
            }
            _tmpIsFavourite = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsPriceHidden;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfIsPriceHidden)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsPriceHidden);
            }
            _tmpIsPriceHidden = _tmp_2 == null ? null : _tmp_2 != 0;
            // The amount per view is kept as text, not a number, and passed to the entity
            // unchanged.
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
            final Boolean _tmpIsWeight;
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfIsWeight)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsWeight);
            }
            _tmpIsWeight = _tmp_5 == null ? null : _tmp_5 != 0;
            final Float _tmpWeightUnit;
            // The weight unit stays a nullable Float, so a missing value is not turned into 0.0.
            if (cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            // An embedded object stays null only when all of its columns are null
            final NoveltyDateRange _tmpNoveltyDateRange;
            // One non-null bound is enough to build the range. For example, lower set and upper
            // NULL gives a NoveltyDateRange whose upper value is null. Only both NULL leaves the
            // field null.
            if (!(cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) && cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper))) {
                final String _tmpNoveltyDateRange_1;
                _tmpNoveltyDateRange_1 = cursor.getString(_cursorIndexOfNoveltyDateRangeLower);
                final String _tmpNoveltyDateRange_2;
                _tmpNoveltyDateRange_2 = cursor.getString(_cursorIndexOfNoveltyDateRangeUpper);
                _tmpNoveltyDateRange = new NoveltyDateRange(_tmpNoveltyDateRange_1,_tmpNoveltyDateRange_2);
            }  else  {
                _tmpNoveltyDateRange = null;
            }
            final OfferVariant _tmpOfferVariant;
            // Because the category columns are part of this test, a row whose only non-null
            // variant column is variant_product_category_id still gets an OfferVariant. All of
            // that variant's own fields are null, and only its category is filled.
            if (!(cursor.isNull(_cursorIndexOfVariantId) && cursor.isNull(_cursorIndexOfVariantType) && cursor.isNull(_cursorIndexOfVariantDiscountPrice) && cursor.isNull(_cursorIndexOfVariantProductName) && cursor.isNull(_cursorIndexOfVariantProductPrice) && cursor.isNull(_cursorIndexOfVariantProductImgUrl) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) && cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) && cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName))) {
                final Integer _tmpId_1;
                // The variant id is nullable here, unlike the offer's own id, because a variant
                // can exist while its id column is NULL.
                if (cursor.isNull(_cursorIndexOfVariantId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = cursor.getInt(_cursorIndexOfVariantId);
                }
                final String _tmp_6;
                _tmp_6 = cursor.getString(_cursorIndexOfVariantType);
                final OfferVariantType _tmpVariantType;
                // The type text may be null when other variant columns caused the variant to be
                // built. What the converter returns for null is decided by the converter, not
                // here.
                _tmpVariantType = owner.dao.variantTypeConverter.fromString(_tmp_6);
                final String _tmpOfferVariant_1;
                // The discount price and product price are carried as strings, so any numeric
                // parsing happens elsewhere.
                _tmpOfferVariant_1 = cursor.getString(_cursorIndexOfVariantDiscountPrice);
                final String _tmpProduct;
                _tmpProduct = cursor.getString(_cursorIndexOfVariantProductName);
                final String _tmpProduct_1;
                _tmpProduct_1 = cursor.getString(_cursorIndexOfVariantProductPrice);
                final String _tmpProductImgUrl;
                _tmpProductImgUrl = cursor.getString(_cursorIndexOfVariantProductImgUrl);
                final String _tmpTradeItemPriceInMoney;
                _tmpTradeItemPriceInMoney = cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
                // The bonus price is read as a long, which keeps values beyond int range. NULL
                // stays null instead of becoming 0.
                final Long _tmpTradeItemPriceInBonuses;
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
                final VariantCategory _tmpProductCategory;
                // The category follows the same rule as its parent: it is built if any of its
                // three columns is non-null, otherwise the variant holds a null category.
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
                    final String _tmpCategory;
                    _tmpCategory = cursor.getString(_cursorIndexOfVariantProductCategoryName);
                    // Argument order is id, parent id, name. Both ids may be null even when the
                    // object is created.
                    _tmpProductCategory = new VariantCategory(_tmpId_2,_tmpParentId,_tmpCategory);
                }  else  {
                    _tmpProductCategory = null;
                }
                // Constructor order differs from column order: the category goes seventh, between
                // the image URL and the trade-item money price. Reordering these arguments would
                // silently swap same-typed String values.
                _tmpOfferVariant = new OfferVariant(_tmpId_1,_tmpVariantType,_tmpOfferVariant_1,_tmpProduct,_tmpProduct_1,_tmpProductImgUrl,_tmpProductCategory,_tmpTradeItemPriceInMoney,_tmpTradeItemPriceInBonuses,_tmpTradeItemCashBackPercentage);
            }  else  {
                _tmpOfferVariant = null;
            }
            final OfferPromotions _tmpPromotions;
            // The is_exists flag is part of this test. A row where only is_exists is non-null
            // still yields an OfferPromotions, with both of its promotions null.
            if (!(cursor.isNull(_cursorIndexOfPromotionsIsExists) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper))) {
                final Boolean _tmpIsExists;
                final Integer _tmp_7;
                if (cursor.isNull(_cursorIndexOfPromotionsIsExists)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfPromotionsIsExists);
                }
                // Same three-state conversion as the other flags: NULL stays null, zero is false,
                // anything else is true.
                _tmpIsExists = _tmp_7 == null ? null : _tmp_7 != 0;
                final Promotion _tmpDiscountPromotion;
                // The discount promotion is built when any of its seven columns, including its
                // criteria and date columns, is non-null.
                if (!(cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper))) {
                    final Integer _tmpId_3;
                    if (cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = cursor.getInt(_cursorIndexOfPromotionsDiscountPromotionId);
                    }
                    final String _tmp_8;
                    _tmp_8 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionType);
                    final PromotionType _tmpType;
                    // Discount and cash-back promotions share one converter from the dao, so both
                    // type columns must use the same text encoding.
                    _tmpType = owner.dao.promotionTypeConverter.fromString(_tmp_8);
                    final String _tmpName_2;
                    _tmpName_2 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionName);
                    final String _tmpDiscountPromotion_1;
                    // The percent value is passed along as text.
                    _tmpDiscountPromotion_1 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionPercent);
                    final PromotionCriteria _tmpCriteria;
                    // The criteria object exists when the receipt total or either date bound is
                    // non-null. A row with only a receipt total gives criteria with a null date
                    // range.
                    if (!(cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper))) {
                        final String _tmpReceiptTotalPrice;
                        _tmpReceiptTotalPrice = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice);
                        final DateRange _tmpDatesRange;
                        // Dates are built with the same any-non-null rule as the novelty range,
                        // and their bounds stay as strings.
                        if (!(cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper))) {
                            final String _tmpDatesRange_1;
                            _tmpDatesRange_1 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower);
                            final String _tmpDatesRange_2;
                            _tmpDatesRange_2 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper);
                            _tmpDatesRange = new DateRange(_tmpDatesRange_1,_tmpDatesRange_2);
                        }  else  {
                            _tmpDatesRange = null;
                        }
                        // PromotionCriteria takes the date range first and the receipt total
                        // second, the reverse of the order they are read in.
                        _tmpCriteria = new PromotionCriteria(_tmpDatesRange,_tmpReceiptTotalPrice);
                    }  else  {
                        _tmpCriteria = null;
                    }
                    // Argument order is id, type, name, percent text, criteria. Name and percent
                    // are both Strings, so swapping them would still compile.
                    _tmpDiscountPromotion = new Promotion(_tmpId_3,_tmpType,_tmpName_2,_tmpDiscountPromotion_1,_tmpCriteria);
                }  else  {
                    _tmpDiscountPromotion = null;
                }
                final Promotion _tmpCashBackPromotion;
                // This block mirrors the discount block column for column, and only the cash_back
                // prefix differs. A change to one group's layout must be repeated in the other.
                if (!(cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper))) {
                    final Integer _tmpId_4;
                    if (cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = cursor.getInt(_cursorIndexOfPromotionsCashBackPromotionId);
                    }
                    final String _tmp_9;
                    _tmp_9 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionType);
                    final PromotionType _tmpType_1;
                    // The same promotionTypeConverter is used as for the discount promotion, so
                    // one converter serves both promotion kinds.
                    _tmpType_1 = owner.dao.promotionTypeConverter.fromString(_tmp_9);
                    final String _tmpName_1;
                    _tmpName_1 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionName);
                    final String _tmpCashBackPromotion_1;
                    _tmpCashBackPromotion_1 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionPercent);
                    final PromotionCriteria _tmpCriteria_1;
                    if (!(cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper))) {
                        final String _tmpReceiptTotalPrice_1;
                        _tmpReceiptTotalPrice_1 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice);
                        final DateRange _tmpDatesRange_3;
                        if (!(cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper))) {
                            final String _tmpDatesRange_4;
                            _tmpDatesRange_4 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower);
                            final String _tmpDatesRange_5;
                            _tmpDatesRange_5 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper);
                            _tmpDatesRange_3 = new DateRange(_tmpDatesRange_4,_tmpDatesRange_5);
                        }  else  {
                            _tmpDatesRange_3 = null;
                        }
                        // Same argument order as the discount criteria: date range first, then
                        // receipt total.
                        _tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_3,_tmpReceiptTotalPrice_1);
                    }  else  {
                        _tmpCriteria_1 = null;
                    }
                    _tmpCashBackPromotion = new Promotion(_tmpId_4,_tmpType_1,_tmpName_1,_tmpCashBackPromotion_1,_tmpCriteria_1);
                }  else  {
                    _tmpCashBackPromotion = null;
                }
                // For example, is_exists = 1 with every promotion column NULL gives
                // OfferPromotions(true, null, null).
                _tmpPromotions = new OfferPromotions(_tmpIsExists,_tmpDiscountPromotion,_tmpCashBackPromotion);
            }  else  {
                _tmpPromotions = null;
            }
            final OfferPermissions _tmpPermission;
            // Permissions are built when either flag is non-null. A NULL flag stays null inside
            // the object rather than becoming false.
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
                _tmpPermission = new OfferPermissions(_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed);
            }  else  {
                _tmpPermission = null;
            }
            // The constructor's order differs from the read order. The novelty range follows
            // isNovelty, and the variant, promotions and permissions come before amountPerView, so
            // a change to this list must match the OfferEntity signature position by position.
            final OfferEntity _item = new OfferEntity(_tmpId,_tmpName,_tmpAbout,_tmpImageUrl,_tmpThumbImageUrl,_tmpOutcome,_tmpIngredients,_tmpDescription,_tmpPubStartDate,_tmpPubFinalDate,_tmpIsNovelty,_tmpNoveltyDateRange,_tmpIsFavourite,_tmpIsPriceHidden,_tmpOfferVariant,_tmpPromotions,_tmpPermission,_tmpAmountPerView,_tmpIsBonusesPerViewAvailable,_tmpIsBonusesPerViewCollected,_tmpIsWeight,_tmpWeightUnit);
            // The pre-order counters are not constructor arguments and are assigned as fields
            // after construction. They are read as primitives without null checks, so a NULL
            // counter gives whatever the Cursor implementation returns.
            _item.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter);
            // The counter weight is read as a float, separate from the integer pre-order counter.
            _item.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight);
            // Rows are added in cursor order, so the list keeps the query's ordering for this
            // page.
            _result.add(_item);
        }
        // The list holds one entity per row visited and no row is skipped, so its size equals the
        // number of rows read.
        return _result;
    }

    /**
     * The owner gives convertRows access to the type converters. The query, the transaction flag and the
     * table names are passed straight to the superclass.
     */
    public OfferRowsDataSource(OfferDaoImpl.OffersDataSourceFactory owner, RoomDatabase database, androidx.room.RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // The superclass gets the database, the query, the transaction flag and the tables, and
        // runs the paged queries itself. Room's paging source watches the named tables so it can
        // be invalidated when they change.
        super(database, query, inTransaction, tables);
        // This assignment must happen before any page is loaded, because convertRows reads the
        // converters through this field.
        this.owner = owner;
    }
}
