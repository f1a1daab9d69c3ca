/*
 * Turns the rows of a paged offer query into OfferEntity objects by supplying the row conversion
 * for Room's LimitOffsetDataSource, which runs the query page by page and hands each page's cursor
 * to convertRows. convertRows resolves every column index once, then walks the cursor and builds
 * one entity per row. It groups the flat columns into nested value objects: a novelty date range,
 * a variant with its category, promotions with a discount and a cash back part that each hold
 * criteria and a date range, and permissions. A nested object is only created when at least one of
 * its columns is non-null. Type columns are turned into objects through converters reached from
 * converterScope.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import ua.com.wl.dlp.data.db.entities.embedded.offer.NoveltyDateRange;
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.category.VariantCategory;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.DateRange;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * The type argument fixes the page item type, so every list convertRows returns must hold only
 * OfferEntity rows built from the query passed to the constructor.
 */
public class OfferEntityMapper extends androidx.room.paging.LimitOffsetDataSource<OfferEntity> {

    /**
     * Gives convertRows access to the variant and promotion type converters through its dao field.
     * It is read on every row that has a variant or a promotion, so it must not be null when a
     * page is converted.
     */
    public final OfferDaoImpl.OffersDataSourceFactory converterScope;

    /**
     * The database, query, transaction flag and table names go straight to the superclass. Only
     * converterScope is kept here.
     */
    public OfferEntityMapper(OfferDaoImpl.OffersDataSourceFactory converterScope, RoomDatabase db, androidx.room.RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(db, query, inTransaction, tableNames);
        this.converterScope = converterScope;
    }

    /**
     * Builds one entity per remaining cursor row, in cursor order. It reads with moveToNext, so it
     * starts from the cursor's current position and leaves the cursor after the last row. An empty
     * cursor gives an empty list.
     */
    @Override
    public List<OfferEntity> convertRows(Cursor cursor) {
        // Every index is looked up by column name before the loop, so lookups are paid once per
        // page rather than once per row. getColumnIndexOrThrow throws when a name is absent, so
        // the query must project every column listed here. Renaming a column in the schema fails
        // at the first page load, not silently.
        final int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        final int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        // These two lookups use the same names as the two lines above, so they resolve to the same
        // indices as the first pair.
        final int _cursorIndexOfPreOrderCounter_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        final int _cursorIndexOfPreOrderCounterWeight_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        // From here down, the indices follow the scalar columns of the offer itself. After those
        // come the flattened columns of each nested object, which are read inside the loop.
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
        // The two novelty range columns are later folded into one NoveltyDateRange, or into null
        // when both are NULL.
        final int _cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        final int _cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        // The twelve variant columns include the three category columns. The variant null check
        // below therefore spans the category too.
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
        // The fifteen promotion columns start with the exists flag, followed by seven discount
        // columns and seven cash back columns. Each group of seven has the same layout: id, type,
        // name, percent, receipt total price, and date range lower and upper.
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
        // Permission columns come last and map to the two nullable booleans of OfferPermissions.
        final int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        final int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The capacity is taken from getCount, which covers the whole cursor. The list is only a
        // size hint; rows are still added one by one in the loop.
        final List<OfferEntity> _result = new ArrayList<OfferEntity>(cursor.getCount());
        // Each pass reads only the current row. Nothing is carried from one row to the next, so
        // the order of entities matches the order of the query.
        while (cursor.moveToNext()) {
            final int _tmpId;
            // The id is read as a primitive int with no null check, unlike the nullable columns
            // below.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Text columns are taken as they come from getString, with no conversion or trimming.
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
            // Nullable booleans are stored as integers. Each one is read in two steps: first a
            // NULL check into an Integer, then a comparison with zero.
            final Boolean _tmpIsNovelty;
            final Integer _tmp;
            // The NULL check has to come first, because getInt alone cannot tell a NULL from a
            // stored value.
            if (cursor.isNull(_cursorIndexOfIsNovelty)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfIsNovelty);
            }
            // A NULL column stays null, so the entity can tell "unknown" apart from false.
            if (_tmp == null) {
                _tmpIsNovelty = null;
            } else {
                // Any non-zero value counts as true. For example, a stored 1 or 2 gives true, and
                // 0 gives false.
                _tmpIsNovelty = _tmp != 0;
            }
            final Boolean _tmpIsFavourite;
            final Integer _tmp_1;
            if (cursor.isNull(_cursorIndexOfIsFavourite)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFavourite);
            }
            if (_tmp_1 == null) {
                _tmpIsFavourite = null;
            } else {
                _tmpIsFavourite = _tmp_1 != 0;
            }
            final Boolean _tmpIsPriceHidden;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfIsPriceHidden)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsPriceHidden);
            }
            if (_tmp_2 == null) {
                _tmpIsPriceHidden = null;
            } else {
                _tmpIsPriceHidden = _tmp_2 != 0;
            }
            // The amount per view is kept as a string, not parsed into a number.
            final String _tmpAmountPerView;
            _tmpAmountPerView = cursor.getString(_cursorIndexOfAmountPerView);
            final Boolean _tmpIsBonusesPerViewAvailable;
            final Integer _tmp_3;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable);
            }
            if (_tmp_3 == null) {
                _tmpIsBonusesPerViewAvailable = null;
            } else {
                _tmpIsBonusesPerViewAvailable = _tmp_3 != 0;
            }
            final Boolean _tmpIsBonusesPerViewCollected;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected);
            }
            if (_tmp_4 == null) {
                _tmpIsBonusesPerViewCollected = null;
            } else {
                _tmpIsBonusesPerViewCollected = _tmp_4 != 0;
            }
            final Boolean _tmpIsWeight;
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfIsWeight)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsWeight);
            }
            if (_tmp_5 == null) {
                _tmpIsWeight = null;
            } else {
                _tmpIsWeight = _tmp_5 != 0;
            }
            // The weight unit is a nullable Float. When the column is NULL, the field is null
            // rather than 0.
            final Float _tmpWeightUnit;
            if (cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            final NoveltyDateRange _tmpNoveltyDateRange;
            // The range is built when either bound is non-null, and it is null only when both are
            // NULL. For example, lower set and upper NULL gives a range whose upper is null.
            if (!(cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) && cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper))) {
                final String _tmpLower;
                _tmpLower = cursor.getString(_cursorIndexOfNoveltyDateRangeLower);
                final String _tmpUpper;
                _tmpUpper = cursor.getString(_cursorIndexOfNoveltyDateRangeUpper);
                // Both bounds are passed as raw strings, in the order lower then upper.
                _tmpNoveltyDateRange = new NoveltyDateRange(_tmpLower, _tmpUpper);
            } else {
                _tmpNoveltyDateRange = null;
            }
            final OfferVariant _tmpVariant;
            // The variant is skipped only when all twelve of its columns, the category columns
            // included, are NULL. A row whose only non-null variant column is the category name
            // still gets a variant, with all its other fields null.
            if (!(cursor.isNull(_cursorIndexOfVariantId) && cursor.isNull(_cursorIndexOfVariantType) && cursor.isNull(_cursorIndexOfVariantDiscountPrice) && cursor.isNull(_cursorIndexOfVariantProductName) && cursor.isNull(_cursorIndexOfVariantProductPrice) && cursor.isNull(_cursorIndexOfVariantProductImgUrl) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) && cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) && cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) && cursor.isNull(_cursorIndexOfVariantProductCategoryId) && cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(_cursorIndexOfVariantProductCategoryName))) {
                final Integer _tmpId_1;
                // The variant id is a nullable Integer, so a variant can exist without an id.
                if (cursor.isNull(_cursorIndexOfVariantId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = cursor.getInt(_cursorIndexOfVariantId);
                }
                final OfferVariantType _tmpType;
                // The type string goes to the variant type converter exactly as read, so the
                // converter also receives the value for a NULL column whenever the variant itself
                // exists.
                final String _tmp_6;
                _tmp_6 = cursor.getString(_cursorIndexOfVariantType);
                _tmpType = this.converterScope.dao.variantTypeConverter.fromString(_tmp_6);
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
                // The bonus price is read as a Long, while the cash back percentage below is read
                // as an Integer. Changing either column's storage means changing the getter used
                // here as well.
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
                final VariantCategory _tmpCategory;
                // The category gets its own null check over its three columns, nested inside the
                // variant check. A variant with all three category columns NULL gets a null
                // category.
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
                    // The VariantCategory argument order is id, parent id, name.
                    _tmpCategory = new VariantCategory(_tmpId_2, _tmpParentId, _tmpName_1);
                } else {
                    _tmpCategory = null;
                }
                // The constructor takes the category between the image URL and the trade item
                // prices, which differs from the order the columns were read. The argument order
                // must follow the constructor, not the projection.
                _tmpVariant = new OfferVariant(_tmpId_1, _tmpType, _tmpDiscountPrice, _tmpProductName, _tmpProductPrice, _tmpProductImgUrl, _tmpCategory, _tmpTradeItemPriceInMoney, _tmpTradeItemPriceInBonuses, _tmpTradeItemCashBackPercentage);
            } else {
                _tmpVariant = null;
            }
            final OfferPromotions _tmpPromotions;
            // Promotions are built when any one of the fifteen columns is non-null. For example, a
            // set exists flag with every discount and cash back column NULL gives promotions whose
            // discount and cash back are both null.
            if (!(cursor.isNull(_cursorIndexOfPromotionsIsExists) && cursor.isNull(_cursorIndexOfDiscountPromotionId) && cursor.isNull(_cursorIndexOfDiscountPromotionType) && cursor.isNull(_cursorIndexOfDiscountPromotionName) && cursor.isNull(_cursorIndexOfDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper) && cursor.isNull(_cursorIndexOfCashBackPromotionId) && cursor.isNull(_cursorIndexOfCashBackPromotionType) && cursor.isNull(_cursorIndexOfCashBackPromotionName) && cursor.isNull(_cursorIndexOfCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper))) {
                final Boolean _tmpIsExists;
                final Integer _tmp_7;
                // The exists flag follows the same NULL-or-nonzero rule as the other nullable
                // booleans.
                if (cursor.isNull(_cursorIndexOfPromotionsIsExists)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfPromotionsIsExists);
                }
                if (_tmp_7 == null) {
                    _tmpIsExists = null;
                } else {
                    _tmpIsExists = _tmp_7 != 0;
                }
                final Promotion _tmpDiscount;
                // The discount is built when any of its seven columns, criteria and date range
                // included, is non-null. Otherwise it is null.
                if (!(cursor.isNull(_cursorIndexOfDiscountPromotionId) && cursor.isNull(_cursorIndexOfDiscountPromotionType) && cursor.isNull(_cursorIndexOfDiscountPromotionName) && cursor.isNull(_cursorIndexOfDiscountPromotionPercent) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper))) {
                    final Integer _tmpId_3;
                    if (cursor.isNull(_cursorIndexOfDiscountPromotionId)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = cursor.getInt(_cursorIndexOfDiscountPromotionId);
                    }
                    final PromotionType _tmpType_1;
                    final String _tmp_8;
                    _tmp_8 = cursor.getString(_cursorIndexOfDiscountPromotionType);
                    // The discount type is resolved through the promotion type converter, with the
                    // same handling as the cash back type further down.
                    _tmpType_1 = this.converterScope.dao.promotionTypeConverter.fromString(_tmp_8);
                    final String _tmpName_2;
                    _tmpName_2 = cursor.getString(_cursorIndexOfDiscountPromotionName);
                    final String _tmpPercent;
                    _tmpPercent = cursor.getString(_cursorIndexOfDiscountPromotionPercent);
                    final PromotionCriteria _tmpCriteria;
                    // The criteria are built when the receipt total price or either date bound is
                    // non-null, and they are null when all three are NULL.
                    if (!(cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper))) {
                        final String _tmpReceiptTotalPrice;
                        _tmpReceiptTotalPrice = cursor.getString(_cursorIndexOfDiscountPromotionCriteriaReceiptTotalPrice);
                        final DateRange _tmpDatesRange;
                        // The date range is null only when both bounds are NULL, so criteria can
                        // carry a receipt price with no date range.
                        if (!(cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper))) {
                            final String _tmpLower_1;
                            _tmpLower_1 = cursor.getString(_cursorIndexOfDiscountPromotionCriteriaDatesRangeLower);
                            final String _tmpUpper_1;
                            _tmpUpper_1 = cursor.getString(_cursorIndexOfDiscountPromotionCriteriaDatesRangeUpper);
                            _tmpDatesRange = new DateRange(_tmpLower_1, _tmpUpper_1);
                        } else {
                            _tmpDatesRange = null;
                        }
                        // PromotionCriteria takes the date range first and the receipt total price
                        // second, the reverse of the order in which they are read.
                        _tmpCriteria = new PromotionCriteria(_tmpDatesRange, _tmpReceiptTotalPrice);
                    } else {
                        _tmpCriteria = null;
                    }
                    // The percent is passed as a string, and the criteria may be null here.
                    _tmpDiscount = new Promotion(_tmpId_3, _tmpType_1, _tmpName_2, _tmpPercent, _tmpCriteria);
                } else {
                    _tmpDiscount = null;
                }
                final Promotion _tmpCashBack;
                // The cash back promotion mirrors the discount block over its own seven columns.
                // Any change to one block usually has to be made to the other.
                if (!(cursor.isNull(_cursorIndexOfCashBackPromotionId) && cursor.isNull(_cursorIndexOfCashBackPromotionType) && cursor.isNull(_cursorIndexOfCashBackPromotionName) && cursor.isNull(_cursorIndexOfCashBackPromotionPercent) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper))) {
                    final Integer _tmpId_4;
                    if (cursor.isNull(_cursorIndexOfCashBackPromotionId)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = cursor.getInt(_cursorIndexOfCashBackPromotionId);
                    }
                    final PromotionType _tmpType_2;
                    final String _tmp_9;
                    _tmp_9 = cursor.getString(_cursorIndexOfCashBackPromotionType);
                    // The same promotion type converter decodes the cash back type, so both
                    // promotions share one type mapping.
                    _tmpType_2 = this.converterScope.dao.promotionTypeConverter.fromString(_tmp_9);
                    final String _tmpName_3;
                    _tmpName_3 = cursor.getString(_cursorIndexOfCashBackPromotionName);
                    final String _tmpPercent_1;
                    _tmpPercent_1 = cursor.getString(_cursorIndexOfCashBackPromotionPercent);
                    final PromotionCriteria _tmpCriteria_1;
                    // These are the same criteria and date range null rules as the discount,
                    // applied to the cash back columns.
                    if (!(cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper))) {
                        final String _tmpReceiptTotalPrice_1;
                        _tmpReceiptTotalPrice_1 = cursor.getString(_cursorIndexOfCashBackPromotionCriteriaReceiptTotalPrice);
                        final DateRange _tmpDatesRange_1;
                        if (!(cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower) && cursor.isNull(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper))) {
                            final String _tmpLower_2;
                            _tmpLower_2 = cursor.getString(_cursorIndexOfCashBackPromotionCriteriaDatesRangeLower);
                            final String _tmpUpper_2;
                            _tmpUpper_2 = cursor.getString(_cursorIndexOfCashBackPromotionCriteriaDatesRangeUpper);
                            _tmpDatesRange_1 = new DateRange(_tmpLower_2, _tmpUpper_2);
                        } else {
                            _tmpDatesRange_1 = null;
                        }
                        _tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_1, _tmpReceiptTotalPrice_1);
                    } else {
                        _tmpCriteria_1 = null;
                    }
                    // Cash back is built with the same Promotion argument order as the discount:
                    // id, type, name, percent, criteria.
                    _tmpCashBack = new Promotion(_tmpId_4, _tmpType_2, _tmpName_3, _tmpPercent_1, _tmpCriteria_1);
                } else {
                    _tmpCashBack = null;
                }
                // Either promotion may be null inside a non-null OfferPromotions, and so may the
                // exists flag.
                _tmpPromotions = new OfferPromotions(_tmpIsExists, _tmpDiscount, _tmpCashBack);
            } else {
                _tmpPromotions = null;
            }
            final OfferPermissions _tmpPermissions;
            // Permissions exist when either flag column is non-null. Each flag then follows the
            // NULL-or-nonzero rule on its own.
            if (!(cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) && cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed))) {
                final Boolean _tmpIsPreOrderAllowed;
                final Integer _tmp_10;
                if (cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed);
                }
                if (_tmp_10 == null) {
                    _tmpIsPreOrderAllowed = null;
                } else {
                    _tmpIsPreOrderAllowed = _tmp_10 != 0;
                }
                final Boolean _tmpIsDeliveryAllowed;
                final Integer _tmp_11;
                if (cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed);
                }
                if (_tmp_11 == null) {
                    _tmpIsDeliveryAllowed = null;
                } else {
                    _tmpIsDeliveryAllowed = _tmp_11 != 0;
                }
                // The order is pre-order allowed, then delivery allowed.
                _tmpPermissions = new OfferPermissions(_tmpIsPreOrderAllowed, _tmpIsDeliveryAllowed);
            } else {
                _tmpPermissions = null;
            }
            final OfferEntity _item;
            // The constructor puts the novelty range right after the novelty flag, and the
            // variant, promotions and permissions before the amount per view. The argument order
            // must follow the constructor, not the order the columns were read.
            _item = new OfferEntity(_tmpId, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl, _tmpOutcome, _tmpIngredients, _tmpDescription, _tmpPubStartDate, _tmpPubFinalDate, _tmpIsNovelty, _tmpNoveltyDateRange, _tmpIsFavourite, _tmpIsPriceHidden, _tmpVariant, _tmpPromotions, _tmpPermissions, _tmpAmountPerView, _tmpIsBonusesPerViewAvailable, _tmpIsBonusesPerViewCollected, _tmpIsWeight, _tmpWeightUnit);
            // The pre-order counter and its weight are not constructor arguments. They are set on
            // the built entity, read as primitives with no NULL check.
            _item.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter);
            _item.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight);
            // These use the indices from the second pair of lookups, which match the first pair.
            // The fields end up with the same column values either way.
            _item.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter_1);
            _item.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight_1);
            // Each entity is added only after all its nested objects are built, so a throw partway
            // through a row leaves that row out of the list.
            _result.add(_item);
        }
        // The list is returned as built, with one entity per row read by this call.
        return _result;
    }
}
