/*
 * Turns each row of a paged offer query into an OfferEntity, for a LimitOffsetDataSource that
 * hands convertRows the cursor for one page. convertRows first resolves every column index by
 * name, then walks the rows once. It reads flat fields directly and builds each embedded object
 * only when at least one of its columns is non-NULL, so an all-NULL group becomes a null
 * reference. The embedded objects are the novelty date range, the variant with its category, the
 * discount and cash-back promotions with their criteria and date ranges, and the permissions.
 * Integer flags become nullable Booleans, and variant and promotion type strings pass through
 * converters reached via the factory's dao. The two pre-order counters are assigned to the entity
 * after construction rather than passed to its constructor.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;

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
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * Paged data source that reads offer rows, with their embedded variant, promotions and permission,
 * from the query cursor.
 */
public class OfferCursorMapper extends LimitOffsetDataSource<OfferEntity> {
    /**
     * Held only to reach the type converters through factory.dao while rows are mapped; convertRows reads
     * variantTypeConverter and promotionTypeConverter from it for every row that carries a variant
     * or a promotion.
     */
    public final OfferDaoImpl.OffersDataSourceFactory factory;

    /**
     * Forwards the database, query, transaction flag and observed table names to
     * LimitOffsetDataSource, which runs the query in pages. The factory is stored only after super
     * returns, so any convertRows call made before that point would see a null factory.
     */
    public OfferCursorMapper(OfferDaoImpl.OffersDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(database, query, inTransaction, tableNames);
        this.factory = factory;
    }

    /**
     * Called by the superclass with the cursor for one page. It returns one OfferEntity per row it
     * visits and leaves the cursor past its last row. All nesting decisions are made per row from
     * isNull checks, so two rows in the same page can differ in which embedded objects they carry.
     */
    @Override
    public List<OfferEntity> convertRows(Cursor cursor) {
        // Each index is looked up once before the loop instead of once per row.
        // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so the
        // query must project every one of these columns under exactly these names, or the whole
        // page fails before any row is read.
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
        int _cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int _cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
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
        int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // Capacity is sized to the row count so the list does not grow during the loop. moveToNext
        // advances from the cursor's current position, so the loop visits every row only when the
        // cursor starts before the first one.
        List<OfferEntity> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The id and the string columns are read with no isNull check, unlike the nullable
            // numeric and flag columns below. What reaches the entity for a NULL here depends on
            // what the cursor's getInt and getString return for it.
            int _tmpId = cursor.getInt(_cursorIndexOfId);
            String _tmpName = cursor.getString(_cursorIndexOfName);
            String _tmpAbout = cursor.getString(_cursorIndexOfAbout);
            String _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
            String _tmpThumbImageUrl = cursor.getString(_cursorIndexOfThumbImageUrl);
            String _tmpOutcome = cursor.getString(_cursorIndexOfOutcome);
            String _tmpIngredients = cursor.getString(_cursorIndexOfIngredients);
            String _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            // Publication dates stay raw text; nothing here parses or validates them, so their
            // format is whatever the column holds.
            String _tmpPubStartDate = cursor.getString(_cursorIndexOfPubStartDate);
            String _tmpPubFinalDate = cursor.getString(_cursorIndexOfPubFinalDate);
            // Flags are stored as integers and mapped three ways so that NULL stays distinct from
            // false: NULL gives null, 0 gives false, and any other value, such as 1 or -1, gives
            // true. The same mapping repeats for each flag below and inside the promotions and
            // permissions groups.
            Integer _tmp = cursor.isNull(_cursorIndexOfIsNovelty) ? null : cursor.getInt(_cursorIndexOfIsNovelty);
            Boolean _tmpIsNovelty;
            if (_tmp == null) {
                _tmpIsNovelty = null;
            } else {
                _tmpIsNovelty = _tmp != 0;
            }
            Integer _tmp2 = cursor.isNull(_cursorIndexOfIsFavourite) ? null : cursor.getInt(_cursorIndexOfIsFavourite);
            Boolean _tmpIsFavourite;
            if (_tmp2 == null) {
                _tmpIsFavourite = null;
            } else {
                _tmpIsFavourite = _tmp2 != 0;
            }
            Integer _tmp3 = cursor.isNull(_cursorIndexOfIsPriceHidden) ? null : cursor.getInt(_cursorIndexOfIsPriceHidden);
            Boolean _tmpIsPriceHidden;
            if (_tmp3 == null) {
                _tmpIsPriceHidden = null;
            } else {
                _tmpIsPriceHidden = _tmp3 != 0;
            }
            // amount_per_view sits among the flags but is read as text, not as a number, and
            // reaches the entity as a String.
            String _tmpAmountPerView = cursor.getString(_cursorIndexOfAmountPerView);
            Integer _tmp4 = cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable) ? null : cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable);
            Boolean _tmpIsBonusesPerViewAvailable;
            if (_tmp4 == null) {
                _tmpIsBonusesPerViewAvailable = null;
            } else {
                _tmpIsBonusesPerViewAvailable = _tmp4 != 0;
            }
            Integer _tmp5 = cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected) ? null : cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected);
            Boolean _tmpIsBonusesPerViewCollected;
            if (_tmp5 == null) {
                _tmpIsBonusesPerViewCollected = null;
            } else {
                _tmpIsBonusesPerViewCollected = _tmp5 != 0;
            }
            Integer _tmp6 = cursor.isNull(_cursorIndexOfIsWeight) ? null : cursor.getInt(_cursorIndexOfIsWeight);
            Boolean _tmpIsWeight;
            if (_tmp6 == null) {
                _tmpIsWeight = null;
            } else {
                _tmpIsWeight = _tmp6 != 0;
            }
            // getFloat returns a primitive and cannot signal NULL, so this isNull check is what
            // lets the entity receive null instead of a number for an unset weight unit.
            Float _tmpWeightUnit;
            if (cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            NoveltyDateRange _tmpNoveltyDateRange;
            // The range object exists when either bound is non-NULL. With lower set and upper NULL
            // it is built with a null upper, and only when both are NULL does the entity get no
            // range at all.
            if (!cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) || !cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper)) {
                String _tmpNoveltyDateRangeLower;
                _tmpNoveltyDateRangeLower = cursor.getString(_cursorIndexOfNoveltyDateRangeLower);
                String _tmpNoveltyDateRangeUpper;
                _tmpNoveltyDateRangeUpper = cursor.getString(_cursorIndexOfNoveltyDateRangeUpper);
                _tmpNoveltyDateRange = new NoveltyDateRange(_tmpNoveltyDateRangeLower, _tmpNoveltyDateRangeUpper);
            } else {
                _tmpNoveltyDateRange = null;
            }
            OfferVariant _tmpVariant;
            // The variant is built if any of its twelve columns, the three category columns
            // included, is non-NULL. A row whose only value is the category name therefore still
            // yields a variant whose other fields are null.
            if (!cursor.isNull(_cursorIndexOfVariantId) || !cursor.isNull(_cursorIndexOfVariantType) || !cursor.isNull(_cursorIndexOfVariantDiscountPrice) || !cursor.isNull(_cursorIndexOfVariantProductName) || !cursor.isNull(_cursorIndexOfVariantProductPrice) || !cursor.isNull(_cursorIndexOfVariantProductImgUrl) || !cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) || !cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) || !cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) || !cursor.isNull(_cursorIndexOfVariantProductCategoryId) || !cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) || !cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                Integer _tmpVariantId;
                if (cursor.isNull(_cursorIndexOfVariantId)) {
                    _tmpVariantId = null;
                } else {
                    _tmpVariantId = cursor.getInt(_cursorIndexOfVariantId);
                }
                String _tmp_var;
                // The type text is read without an isNull check and handed to the converter. For a
                // variant present only through other columns, the converter receives whatever
                // getString returns for a NULL column. The converter is fetched through
                // factory.dao on each row.
                _tmp_var = cursor.getString(_cursorIndexOfVariantType);
                OfferVariantType _tmpVariantType;
                _tmpVariantType = factory.dao.variantTypeConverter.fromString(_tmp_var);
                String _tmpVariantDiscountPrice;
                _tmpVariantDiscountPrice = cursor.getString(_cursorIndexOfVariantDiscountPrice);
                String _tmpVariantProductName;
                _tmpVariantProductName = cursor.getString(_cursorIndexOfVariantProductName);
                String _tmpVariantProductPrice;
                _tmpVariantProductPrice = cursor.getString(_cursorIndexOfVariantProductPrice);
                String _tmpVariantProductImgUrl;
                _tmpVariantProductImgUrl = cursor.getString(_cursorIndexOfVariantProductImgUrl);
                String _tmpVariantTradeItemPriceInMoney;
                _tmpVariantTradeItemPriceInMoney = cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
                // Bonus price is read as a Long and cash-back percentage as an Integer, each
                // behind its own isNull check, while the money price above stays a String.
                Long _tmpVariantTradeItemPriceInBonuses;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses)) {
                    _tmpVariantTradeItemPriceInBonuses = null;
                } else {
                    _tmpVariantTradeItemPriceInBonuses = cursor.getLong(_cursorIndexOfVariantTradeItemPriceInBonuses);
                }
                Integer _tmpVariantTradeItemCashBackPercentage;
                if (cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage)) {
                    _tmpVariantTradeItemCashBackPercentage = null;
                } else {
                    _tmpVariantTradeItemCashBackPercentage = cursor.getInt(_cursorIndexOfVariantTradeItemCashBackPercentage);
                }
                VariantCategory _tmpVariantProductCategory;
                // The category nests inside the variant and is built when any of its three columns
                // is non-NULL. With only the name set, it carries null id and parent id.
                if (!cursor.isNull(_cursorIndexOfVariantProductCategoryId) || !cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) || !cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
                    Integer _tmpVariantProductCategoryId;
                    if (cursor.isNull(_cursorIndexOfVariantProductCategoryId)) {
                        _tmpVariantProductCategoryId = null;
                    } else {
                        _tmpVariantProductCategoryId = cursor.getInt(_cursorIndexOfVariantProductCategoryId);
                    }
                    Integer _tmpVariantProductCategoryParentId;
                    if (cursor.isNull(_cursorIndexOfVariantProductCategoryParentId)) {
                        _tmpVariantProductCategoryParentId = null;
                    } else {
                        _tmpVariantProductCategoryParentId = cursor.getInt(_cursorIndexOfVariantProductCategoryParentId);
                    }
                    String _tmpVariantProductCategoryName;
                    _tmpVariantProductCategoryName = cursor.getString(_cursorIndexOfVariantProductCategoryName);
                    _tmpVariantProductCategory = new VariantCategory(_tmpVariantProductCategoryId, _tmpVariantProductCategoryParentId, _tmpVariantProductCategoryName);
                } else {
                    _tmpVariantProductCategory = null;
                }
                // Constructor order differs from column order: the category goes after the image
                // URL and before the three trade-item fields. When a field is added, its position
                // must match the OfferVariant parameter list, not the index list above.
                _tmpVariant = new OfferVariant(_tmpVariantId, _tmpVariantType, _tmpVariantDiscountPrice, _tmpVariantProductName, _tmpVariantProductPrice, _tmpVariantProductImgUrl, _tmpVariantProductCategory, _tmpVariantTradeItemPriceInMoney, _tmpVariantTradeItemPriceInBonuses, _tmpVariantTradeItemCashBackPercentage);
            } else {
                _tmpVariant = null;
            }
            OfferPromotions _tmpPromotions;
            // The promotions wrapper checks fifteen columns: the exists flag plus seven for the
            // discount and seven for the cash-back promotion. Only when all fifteen are NULL does
            // the entity get no promotions object.
            if (!cursor.isNull(_cursorIndexOfPromotionsIsExists) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
                Boolean _tmpPromotionsIsExists;
                Integer _tmp7 = cursor.isNull(_cursorIndexOfPromotionsIsExists) ? null : cursor.getInt(_cursorIndexOfPromotionsIsExists);
                if (_tmp7 == null) {
                    _tmpPromotionsIsExists = null;
                } else {
                    _tmpPromotionsIsExists = _tmp7 != 0;
                }
                Promotion _tmpPromotionsDiscount;
                // The discount promotion is built if any of its seven columns is non-NULL.
                // Otherwise it is null inside a wrapper that may still exist, for example when
                // only cash-back columns are set.
                if (!cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
                    Integer _tmpPromotionsDiscountPromotionId;
                    if (cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId)) {
                        _tmpPromotionsDiscountPromotionId = null;
                    } else {
                        _tmpPromotionsDiscountPromotionId = cursor.getInt(_cursorIndexOfPromotionsDiscountPromotionId);
                    }
                    PromotionType _tmpPromotionsDiscountPromotionType;
                    String _tmp_var2;
                    _tmp_var2 = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionType);
                    // Discount and cash-back types share one converter taken from the dao. The
                    // type text is passed on without an isNull check, as with the variant type.
                    _tmpPromotionsDiscountPromotionType = factory.dao.promotionTypeConverter.fromString(_tmp_var2);
                    String _tmpPromotionsDiscountPromotionName;
                    _tmpPromotionsDiscountPromotionName = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionName);
                    String _tmpPromotionsDiscountPromotionPercent;
                    // Percent is kept as text, not parsed into a number.
                    _tmpPromotionsDiscountPromotionPercent = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionPercent);
                    PromotionCriteria _tmpPromotionsDiscountPromotionCriteria;
                    // Criteria exist when the receipt total or either date bound is non-NULL. With
                    // only the receipt total set, the criteria carry that value and a null date
                    // range.
                    if (!cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
                        String _tmpPromotionsDiscountCriteriaReceiptTotalPrice;
                        _tmpPromotionsDiscountCriteriaReceiptTotalPrice = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice);
                        DateRange _tmpPromotionsDiscountCriteriaDatesRange;
                        if (!cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
                            String _tmpPromotionsDiscountCriteriaDatesRangeLower;
                            _tmpPromotionsDiscountCriteriaDatesRangeLower = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower);
                            String _tmpPromotionsDiscountCriteriaDatesRangeUpper;
                            _tmpPromotionsDiscountCriteriaDatesRangeUpper = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper);
                            // The range takes the lower bound first and the upper bound second;
                            // both stay unparsed text.
                            _tmpPromotionsDiscountCriteriaDatesRange = new DateRange(_tmpPromotionsDiscountCriteriaDatesRangeLower, _tmpPromotionsDiscountCriteriaDatesRangeUpper);
                        } else {
                            _tmpPromotionsDiscountCriteriaDatesRange = null;
                        }
                        // PromotionCriteria takes the date range first and the receipt total
                        // second, the reverse of the order in which they are read.
                        _tmpPromotionsDiscountPromotionCriteria = new PromotionCriteria(_tmpPromotionsDiscountCriteriaDatesRange, _tmpPromotionsDiscountCriteriaReceiptTotalPrice);
                    } else {
                        _tmpPromotionsDiscountPromotionCriteria = null;
                    }
                    _tmpPromotionsDiscount = new Promotion(_tmpPromotionsDiscountPromotionId, _tmpPromotionsDiscountPromotionType, _tmpPromotionsDiscountPromotionName, _tmpPromotionsDiscountPromotionPercent, _tmpPromotionsDiscountPromotionCriteria);
                } else {
                    _tmpPromotionsDiscount = null;
                }
                Promotion _tmpPromotionsCashBack;
                // The cash-back branch mirrors the discount branch step for step against its own
                // seven columns. A change to one branch needs the same change in the other for
                // both promotions to be mapped alike.
                if (!cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
                    Integer _tmpPromotionsCashBackPromotionId;
                    if (cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId)) {
                        _tmpPromotionsCashBackPromotionId = null;
                    } else {
                        _tmpPromotionsCashBackPromotionId = cursor.getInt(_cursorIndexOfPromotionsCashBackPromotionId);
                    }
                    PromotionType _tmpPromotionsCashBackPromotionType;
                    String _tmp_var3;
                    _tmp_var3 = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionType);
                    _tmpPromotionsCashBackPromotionType = factory.dao.promotionTypeConverter.fromString(_tmp_var3);
                    String _tmpPromotionsCashBackPromotionName;
                    _tmpPromotionsCashBackPromotionName = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionName);
                    String _tmpPromotionsCashBackPromotionPercent;
                    _tmpPromotionsCashBackPromotionPercent = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionPercent);
                    PromotionCriteria _tmpPromotionsCashBackPromotionCriteria;
                    if (!cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
                        String _tmpPromotionsCashBackCriteriaReceiptTotalPrice;
                        _tmpPromotionsCashBackCriteriaReceiptTotalPrice = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice);
                        DateRange _tmpPromotionsCashBackCriteriaDatesRange;
                        if (!cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
                            String _tmpPromotionsCashBackCriteriaDatesRangeLower;
                            _tmpPromotionsCashBackCriteriaDatesRangeLower = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower);
                            String _tmpPromotionsCashBackCriteriaDatesRangeUpper;
                            _tmpPromotionsCashBackCriteriaDatesRangeUpper = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper);
                            _tmpPromotionsCashBackCriteriaDatesRange = new DateRange(_tmpPromotionsCashBackCriteriaDatesRangeLower, _tmpPromotionsCashBackCriteriaDatesRangeUpper);
                        } else {
                            _tmpPromotionsCashBackCriteriaDatesRange = null;
                        }
                        // Same argument order as the discount criteria: date range first, then
                        // receipt total.
                        _tmpPromotionsCashBackPromotionCriteria = new PromotionCriteria(_tmpPromotionsCashBackCriteriaDatesRange, _tmpPromotionsCashBackCriteriaReceiptTotalPrice);
                    } else {
                        _tmpPromotionsCashBackPromotionCriteria = null;
                    }
                    _tmpPromotionsCashBack = new Promotion(_tmpPromotionsCashBackPromotionId, _tmpPromotionsCashBackPromotionType, _tmpPromotionsCashBackPromotionName, _tmpPromotionsCashBackPromotionPercent, _tmpPromotionsCashBackPromotionCriteria);
                } else {
                    _tmpPromotionsCashBack = null;
                }
                // With only the exists flag set, the wrapper holds that flag and two null
                // promotions. For example, exists 0 with every other promotion column NULL gives
                // (false, null, null).
                _tmpPromotions = new OfferPromotions(_tmpPromotionsIsExists, _tmpPromotionsDiscount, _tmpPromotionsCashBack);
            } else {
                _tmpPromotions = null;
            }
            OfferPermissions _tmpPermission;
            // Permissions are built when either flag is non-NULL, and each flag keeps its own
            // null. Pre-order NULL with delivery 1 gives (null, true).
            if (!cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) || !cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
                Boolean _tmpPermissionIsPreOrderAllowed;
                Integer _tmp8 = cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) ? null : cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed);
                if (_tmp8 == null) {
                    _tmpPermissionIsPreOrderAllowed = null;
                } else {
                    _tmpPermissionIsPreOrderAllowed = _tmp8 != 0;
                }
                Boolean _tmpPermissionIsDeliveryAllowed;
                Integer _tmp9 = cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed) ? null : cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed);
                if (_tmp9 == null) {
                    _tmpPermissionIsDeliveryAllowed = null;
                } else {
                    _tmpPermissionIsDeliveryAllowed = _tmp9 != 0;
                }
                _tmpPermission = new OfferPermissions(_tmpPermissionIsPreOrderAllowed, _tmpPermissionIsDeliveryAllowed);
            } else {
                _tmpPermission = null;
            }
            // The constructor's argument order is not the reading order. The novelty range follows
            // isNovelty, and variant, promotions and permission come before amountPerView and the
            // remaining flags. Parameter positions must be checked against OfferEntity whenever
            // fields change.
            OfferEntity _item = new OfferEntity(_tmpId, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl, _tmpOutcome, _tmpIngredients, _tmpDescription, _tmpPubStartDate, _tmpPubFinalDate, _tmpIsNovelty, _tmpNoveltyDateRange, _tmpIsFavourite, _tmpIsPriceHidden, _tmpVariant, _tmpPromotions, _tmpPermission, _tmpAmountPerView, _tmpIsBonusesPerViewAvailable, _tmpIsBonusesPerViewCollected, _tmpIsWeight, _tmpWeightUnit);
            // The pre-order counters are set as fields after construction and read with no isNull
            // check. Their indices were resolved first in the list above, although they are read
            // last.
            _item.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter);
            _item.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight);
            // Rows are appended in cursor order, so the list keeps the order the query produced
            // for this page.
            _result.add(_item);
        }
        // A page with no rows returns an empty list rather than null.
        return _result;
    }
}
