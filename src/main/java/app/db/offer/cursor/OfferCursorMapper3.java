/*
 * Turns each page of offer query rows into OfferEntity objects for a Room LimitOffsetDataSource,
 * which runs the query one LIMIT/OFFSET page at a time and hands each page's cursor to
 * convertRows. The constructor passes the database, query and watched table names to the base
 * class and keeps the owning factory, whose dao supplies the converters that turn variant-type and
 * promotion-type strings into their types. convertRows first resolves every column index by name.
 * It then walks the rows, turning 0/1 integer flags into nullable Booleans and assembling nested
 * variant, promotion and permission objects, before building each entity and setting its pre-order
 * counters.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import ua.com.wl.dlp.data.db.entities.embedded.promotion.DateRange;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.embedded.offer.NoveltyDateRange;
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.category.VariantCategory;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import app.db.offer.cursor.OfferDaoImpl.OffersDataSourceFactory;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * Paged data source that maps cursor rows to offer entities.
 */
public class OfferCursorMapper3 extends androidx.room.paging.LimitOffsetDataSource<OfferEntity> {
  /**
   * Owning factory, read only through owner.dao inside convertRows to reach the variant-type and
   * promotion-type converters, so it must be non-null before the first page is converted.
   */
  public final OffersDataSourceFactory owner;

  /**
   * The table names go to the base class, which watches those tables so the data source can be
   * invalidated when they change, and the flag tells it whether page loads run inside a
   * transaction.
   */
  public OfferCursorMapper3(OffersDataSourceFactory outer, RoomDatabase _db, RoomSQLiteQuery _query, boolean _isInTransaction, String... _tableNames) {
    // The superclass must be set up first because it owns the query and database used to fetch the
    // pages that reach convertRows.
    super(_db, _query, _isInTransaction, _tableNames);
    this.owner = outer;
  }

  /**
   * Called by the base class once per loaded page; the list it returns has one entity per
   * remaining cursor row, in cursor order, and is empty when the page has no rows.
   */
  @Override
  public List<OfferEntity> convertRows(Cursor cursor) {
    // These holders are declared outside the row loop, but every branch below assigns each of them
    // on every row, so no value carries over from one row to the next.
    Integer isNoveltyRaw;
    Boolean isNovelty;
    Boolean isFavourite;
    Boolean isPriceHidden;
    Boolean isBonusesPerViewAvailable;
    Boolean isBonusesPerViewCollected;
    Float weightUnitValue;
    // getColumnIndexOrThrow throws IllegalArgumentException when a name is not in the result set,
    // so the query must project every column listed here or conversion fails before any row is
    // read.
    int _cursorIndexOfPreOrderCount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
    int _cursorIndexOfPreOrderWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
    int _cursorIndexOfPreOrderCount_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
    int _cursorIndexOfPreOrderWeight_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
    // Indices are resolved once per page rather than per row, and each row read below reuses them.
    int _cursorIndexOfIdValue = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
    int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
    int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
    int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    int _cursorIndexOfPubStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
    int _cursorIndexOfPubFinalDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
    int _cursorIndexOfIsNoveltyValue = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
    int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
    int _cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
    int _cursorIndexOfAmountPerView = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
    int _cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
    int _cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
    int _cursorIndexOfIsWeightValue = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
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
    // getCount only sets the initial capacity to the page's row count; the list still grows if
    // needed.
    ArrayList<OfferEntity> _result = new ArrayList(cursor.getCount());
    // The loop begins with moveToNext, so it expects the cursor positioned before the first row it
    // should convert.
    while (cursor.moveToNext()) {
      // The id is read as a primitive int with no null check, unlike the flag columns below.
      int _tmpIdValue = cursor.getInt(_cursorIndexOfIdValue);
      String _tmpName = cursor.getString(_cursorIndexOfName);
      String _tmpAbout = cursor.getString(_cursorIndexOfAbout);
      String _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
      String _tmpThumbImageUrl = cursor.getString(_cursorIndexOfThumbImageUrl);
      String _tmpOutcome = cursor.getString(_cursorIndexOfOutcome);
      String _tmpIngredients = cursor.getString(_cursorIndexOfIngredients);
      String _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      String _tmpPubStartDate = cursor.getString(_cursorIndexOfPubStartDate);
      String _tmpPubFinalDate = cursor.getString(_cursorIndexOfPubFinalDate);
      // Declared inside the loop so each row starts with no delivery permission; it is filled only
      // when the permissions block below runs and sees a non-null column.
      Boolean _tmpIsDeliveryAllowed = null;
      // SQLite has no boolean type, so flags are stored as integers; a NULL column is kept as null
      // instead of being read as a number.
      if (cursor.isNull(_cursorIndexOfIsNoveltyValue)) {
        isNoveltyRaw = null;
      } else {
        isNoveltyRaw = Integer.valueOf(cursor.getInt(_cursorIndexOfIsNoveltyValue));
      }
      // Any non-zero value counts as true: 1 and 2 both give TRUE, 0 gives FALSE, and NULL stays
      // null, so callers see three states.
      if (isNoveltyRaw == null) {
        isNovelty = null;
      } else {
        isNovelty = Boolean.valueOf(isNoveltyRaw.intValue() != 0);
      }
      // Same three-state conversion, written inline: a stored 0 gives FALSE, 1 gives TRUE, NULL
      // gives null.
      Integer isFavouriteRaw = cursor.isNull(_cursorIndexOfIsFavourite) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsFavourite));
      if (isFavouriteRaw == null) {
        isFavourite = null;
      } else {
        isFavourite = Boolean.valueOf(isFavouriteRaw.intValue() != 0);
      }
      Integer isPriceHiddenRaw = cursor.isNull(_cursorIndexOfIsPriceHidden) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsPriceHidden));
      if (isPriceHiddenRaw == null) {
        isPriceHidden = null;
      } else {
        isPriceHidden = Boolean.valueOf(isPriceHiddenRaw.intValue() != 0);
      }
      // The amount per view is kept as a string and passed through unchanged.
      String _tmpAmountPerView = cursor.getString(_cursorIndexOfAmountPerView);
      Integer bonusesAvailableRaw = cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable));
      if (bonusesAvailableRaw == null) {
        isBonusesPerViewAvailable = null;
      } else {
        isBonusesPerViewAvailable = Boolean.valueOf(bonusesAvailableRaw.intValue() != 0);
      }
      Integer bonusesCollectedRaw = cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected));
      if (bonusesCollectedRaw == null) {
        isBonusesPerViewCollected = null;
      } else {
        isBonusesPerViewCollected = Boolean.valueOf(bonusesCollectedRaw.intValue() != 0);
      }
      // The weight flag only moves away from its null default when the column holds a value,
      // giving the same three states as the other flags.
      Integer isWeightRaw = cursor.isNull(_cursorIndexOfIsWeightValue) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsWeightValue));
      Boolean _tmpIsWeight = null;
      if (isWeightRaw != null) {
        _tmpIsWeight = Boolean.valueOf(isWeightRaw.intValue() != 0);
      }
      // The weight unit is read as a Float, and NULL is kept as null rather than becoming a
      // number.
      if (cursor.isNull(_cursorIndexOfWeightUnit)) {
        weightUnitValue = null;
      } else {
        weightUnitValue = Float.valueOf(cursor.getFloat(_cursorIndexOfWeightUnit));
      }
      // Embedded objects are only built when at least one of their columns is non-null.
      NoveltyDateRange _tmpNoveltyDateRange = null;
      // Either bound alone is enough to build the range; for example a lower bound with a NULL
      // upper bound still yields a NoveltyDateRange whose upper value comes from the NULL column.
      if (!cursor.isNull(_cursorIndexOfNoveltyDateRangeLower) || !cursor.isNull(_cursorIndexOfNoveltyDateRangeUpper)) {
        _tmpNoveltyDateRange = new NoveltyDateRange(cursor.getString(_cursorIndexOfNoveltyDateRangeLower), cursor.getString(_cursorIndexOfNoveltyDateRangeUpper));
      }
      OfferVariant _tmpVariant = null;
      // All twelve variant columns, including the three category ones, are checked. For example,
      // if only variant_product_category_name is set, an OfferVariant is still built, with a null
      // id, and holds a VariantCategory carrying only that name.
      if (!cursor.isNull(_cursorIndexOfVariantId) || !cursor.isNull(_cursorIndexOfVariantType) || !cursor.isNull(_cursorIndexOfVariantDiscountPrice) || !cursor.isNull(_cursorIndexOfVariantProductName) || !cursor.isNull(_cursorIndexOfVariantProductPrice) || !cursor.isNull(_cursorIndexOfVariantProductImgUrl) || !cursor.isNull(_cursorIndexOfVariantTradeItemPriceInMoney) || !cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) || !cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) || !cursor.isNull(_cursorIndexOfVariantProductCategoryId) || !cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) || !cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
        // Numeric fields are boxed so a NULL id becomes null inside the variant rather than a
        // number.
        Integer variantId = cursor.isNull(_cursorIndexOfVariantId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfVariantId));
        // The stored type string goes through the dao's converter without a null check, so the
        // converter receives NULL column values as they come from the cursor.
        OfferVariantType variantType = this.owner.dao.variantTypeConverter.fromString(cursor.getString(_cursorIndexOfVariantType));
        String discountPrice = cursor.getString(_cursorIndexOfVariantDiscountPrice);
        String productName = cursor.getString(_cursorIndexOfVariantProductName);
        String productPrice = cursor.getString(_cursorIndexOfVariantProductPrice);
        String productImgUrl = cursor.getString(_cursorIndexOfVariantProductImgUrl);
        String priceInMoney = cursor.getString(_cursorIndexOfVariantTradeItemPriceInMoney);
        // Bonus prices are read as Long while the cash-back percentage is an Integer, matching the
        // OfferVariant constructor's parameter types.
        Long priceInBonuses = cursor.isNull(_cursorIndexOfVariantTradeItemPriceInBonuses) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfVariantTradeItemPriceInBonuses));
        Integer cashBackPercentage = cursor.isNull(_cursorIndexOfVariantTradeItemCashBackPercentage) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfVariantTradeItemCashBackPercentage));
        VariantCategory variantCategory = null;
        // The category is nested inside the variant and is built only when one of its own three
        // columns is set, so a variant can exist with a null category.
        if (!cursor.isNull(_cursorIndexOfVariantProductCategoryId) || !cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) || !cursor.isNull(_cursorIndexOfVariantProductCategoryName)) {
          variantCategory = new VariantCategory(cursor.isNull(_cursorIndexOfVariantProductCategoryId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfVariantProductCategoryId)), cursor.isNull(_cursorIndexOfVariantProductCategoryParentId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfVariantProductCategoryParentId)), cursor.getString(_cursorIndexOfVariantProductCategoryName));
        }
        // The category is passed after the image URL and before the trade-item prices, an order
        // that differs from the column order above, so argument positions must follow the
        // constructor, not the query.
        _tmpVariant = new OfferVariant(variantId, variantType, discountPrice, productName, productPrice, productImgUrl, variantCategory, priceInMoney, priceInBonuses, cashBackPercentage);
      }
      OfferPromotions _tmpPromotions = null;
      // Fifteen columns feed OfferPromotions: the exists flag plus seven for each of the two
      // promotions. If only promotions_cash_back_promotion_id is set, the result holds a null
      // exists flag, a null discount promotion and a cash-back promotion.
      if (!cursor.isNull(_cursorIndexOfPromotionsIsExists) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
        // The exists flag uses the same three-state conversion as the offer flags, and stays null
        // when only promotion detail columns are set.
        Integer isExistsRaw = cursor.isNull(_cursorIndexOfPromotionsIsExists) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPromotionsIsExists));
        Boolean isExists = isExistsRaw == null ? null : Boolean.valueOf(isExistsRaw.intValue() != 0);
        Promotion _tmpDiscountPromotion = null;
        // The discount promotion checks only its own seven columns, so it can be null while the
        // cash-back promotion is present, and the reverse.
        if (!cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionType) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionName) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionPercent) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
          Integer discountPromotionId = cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPromotionsDiscountPromotionId));
          // The same promotion-type converter serves both promotions; its input comes from the
          // discount type column.
          PromotionType discountPromotionType = this.owner.dao.promotionTypeConverter.fromString(cursor.getString(_cursorIndexOfPromotionsDiscountPromotionType));
          String discountPromotionName = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionName);
          String discountPromotionPercent = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionPercent);
          PromotionCriteria _tmpDiscountCriteria = null;
          // Criteria are built when the receipt total or either date bound is set; a criteria row
          // with only a receipt total gets a null date range.
          if (!cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
            String discountReceiptTotalPrice = cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaReceiptTotalPrice);
            DateRange _tmpDiscountDateRange = null;
            // Either date bound alone builds a DateRange, as with the novelty range.
            if (!cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper)) {
              _tmpDiscountDateRange = new DateRange(cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeLower), cursor.getString(_cursorIndexOfPromotionsDiscountPromotionCriteriaDatesRangeUpper));
            }
            _tmpDiscountCriteria = new PromotionCriteria(_tmpDiscountDateRange, discountReceiptTotalPrice);
          }
          // Promotion takes id, type, name, percent and criteria in that order; the percent stays
          // a string.
          _tmpDiscountPromotion = new Promotion(discountPromotionId, discountPromotionType, discountPromotionName, discountPromotionPercent, _tmpDiscountCriteria);
        }
        Promotion _tmpCashBackPromotion = null;
        // The cash-back promotion repeats the discount steps against its own seven columns, so a
        // change to one branch usually needs the same change in the other.
        if (!cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionType) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionName) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionPercent) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
          Integer cashBackPromotionId = cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPromotionsCashBackPromotionId));
          // The cash-back type string goes through the same converter as the discount type.
          PromotionType cashBackPromotionType = this.owner.dao.promotionTypeConverter.fromString(cursor.getString(_cursorIndexOfPromotionsCashBackPromotionType));
          String cashBackPromotionName = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionName);
          String cashBackPromotionPercent = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionPercent);
          PromotionCriteria _tmpCashBackCriteria = null;
          if (!cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
            String cashBackReceiptTotalPrice = cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaReceiptTotalPrice);
            DateRange _tmpCashBackDateRange = null;
            if (!cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower) || !cursor.isNull(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper)) {
              _tmpCashBackDateRange = new DateRange(cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeLower), cursor.getString(_cursorIndexOfPromotionsCashBackPromotionCriteriaDatesRangeUpper));
            }
            _tmpCashBackCriteria = new PromotionCriteria(_tmpCashBackDateRange, cashBackReceiptTotalPrice);
          }
          _tmpCashBackPromotion = new Promotion(cashBackPromotionId, cashBackPromotionType, cashBackPromotionName, cashBackPromotionPercent, _tmpCashBackCriteria);
        }
        // Either promotion may be null here; the wrapper holds them together with the exists flag.
        _tmpPromotions = new OfferPromotions(isExists, _tmpDiscountPromotion, _tmpCashBackPromotion);
      }
      OfferPermissions _tmpPermissions = null;
      // Permissions exist only when one of the two permission columns is set; a row with both NULL
      // gives a null permissions object rather than one holding two nulls.
      if (!cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) || !cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
        Integer preOrderAllowedRaw = cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed));
        Boolean isPreOrderAllowed = preOrderAllowedRaw == null ? null : Boolean.valueOf(preOrderAllowedRaw.intValue() != 0);
        Integer deliveryAllowedRaw = cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed));
        // Only a non-null column overwrites the per-row null default, so a NULL delivery column
        // yields a null Boolean inside the permissions.
        if (deliveryAllowedRaw != null) {
          _tmpIsDeliveryAllowed = Boolean.valueOf(deliveryAllowedRaw.intValue() != 0);
        }
        // Pre-order permission comes first and delivery second in the constructor.
        _tmpPermissions = new OfferPermissions(isPreOrderAllowed, _tmpIsDeliveryAllowed);
      }
      // Every nested object and nullable flag built above goes into the constructor by position,
      // so adding a column means keeping this argument order in step with OfferEntity.
      OfferEntity offer = new OfferEntity(_tmpIdValue, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl, _tmpOutcome, _tmpIngredients, _tmpDescription, _tmpPubStartDate, _tmpPubFinalDate, isNovelty, _tmpNoveltyDateRange, isFavourite, isPriceHidden, _tmpVariant, _tmpPromotions, _tmpPermissions, _tmpAmountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected, _tmpIsWeight, weightUnitValue);
      // The pre-order counters are not constructor arguments; they are assigned as fields
      // afterwards and read with primitive getters, with no null check.
      offer.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCount);
      offer.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderWeight);
      offer.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCount_1);
      offer.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderWeight_1);
      // Rows are appended in cursor order, which keeps the page in the order the query produced.
      _result.add(offer);
    }
    // The list is returned to the base class, which delivers it as the loaded page.
    return _result;
  }
}
