/*
 * Pages offer rows out of a Room query and turns each cursor row into an OfferEntity with its
 * nested embedded objects. LimitOffsetDataSource runs the query one page at a time and hands each
 * page's cursor to convertRows, which looks up every column index once and then walks the rows in
 * order. Each group of prefixed columns becomes a nested object (novelty range, variant with
 * category, promotions with discount and cash-back, permissions), and a group becomes null when
 * all of its columns are NULL. Enum-like columns are read through the type converters reached via
 * the factory passed to the constructor.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.NoveltyDateRange;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.category.VariantCategory;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.DateRange;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * Supplies only the row-to-entity mapping. Paging, counting and the LIMIT/OFFSET window come from
 * the Room base class, which calls convertRows on each loaded page.
 */
public class OfferCursorMapper4 extends LimitOffsetDataSource<OfferEntity> {
    /**
     * Only convertRows reads this, to reach the variant-type and promotion-type converters through
     * its dao. It must not be null by the time a page is loaded.
     */
    public final OfferDaoImpl.OffersDataSourceFactory converters;

    /**
     * The query, the transaction flag and the table names go unchanged to LimitOffsetDataSource.
     * The base class uses the table names to invalidate this source when those tables change, and
     * the flag to decide whether count and load run inside a transaction.
     */
    public OfferCursorMapper4(OfferDaoImpl.OffersDataSourceFactory converters, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(database, query, inTransaction, tableNames);
        this.converters = converters;
    }

    /**
     * Called once per loaded page with a cursor covering only that page's rows. It returns the
     * entities in cursor order, one per row, so the list size always equals the number of rows
     * read.
     */
    @Override
    public List<OfferEntity> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow throws as soon as a named column is missing from the result set. A
        // query that leaves out any of these columns fails here, before any row is read.
        int preOrderCounterIdx = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int preOrderCounterWeightIdx2 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        int preOrderCounterIdx1 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int preOrderCounterWeightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int aboutIdx = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        int imageUrlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        int thumbImageUrlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        int outcomeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        int ingredientsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        int descriptionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int pubStartDateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        int pubFinalDateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        int isNoveltyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        int isFavouriteIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        int isPriceHiddenIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        int amountPerViewIdx = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        int isBonusesPerViewAvailableIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        int isBonusesPerViewCollectedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        int isWeightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        int weightUnitIdx = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
        // From here on, each column prefix (novelty_date_range_, variant_, promotions_,
        // permission_) holds the fields of one embedded object. Each prefix group is checked as a
        // unit below.
        int noveltyDateRangeLowerIdx = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int noveltyDateRangeUpperIdx = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        int variantIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        int variantTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        int variantDiscountPriceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        int variantProductNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        int variantProductPriceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        int variantProductImgUrlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        int variantTradeItemPriceInMoneyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        int variantTradeItemPriceInBonusesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        int variantTradeItemCashBackPercentageIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int variantProductCategoryIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int variantProductCategoryParentIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int variantProductCategoryNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        int promotionsIsExistsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int discountPromotionIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int discountPromotionTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int discountPromotionNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int discountPromotionPercentIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int discountCriteriaReceiptTotalPriceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int discountCriteriaDatesRangeLowerIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int discountCriteriaDatesRangeUpperIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int cashBackPromotionIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int cashBackPromotionTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int cashBackPromotionNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int cashBackPromotionPercentIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");

        int cashBackCriteriaReceiptTotalPriceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int cashBackCriteriaDatesRangeLowerIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int cashBackCriteriaDatesRangeUpperIdx = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int permissionIsPreOrderAllowedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int permissionIsDeliveryAllowedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");

        // getCount gives the row count of this page, so the list is sized once. The loop starts
        // from the cursor's initial position before the first row.
        ArrayList<OfferEntity> offers = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // id is read with getInt without an isNull check, unlike the nullable fields.
            int id = cursor.getInt(idIdx);
            String name = cursor.getString(nameIdx);
            String about = cursor.getString(aboutIdx);
            String imageUrl = cursor.getString(imageUrlIdx);
            String thumbImageUrl = cursor.getString(thumbImageUrlIdx);
            String outcome = cursor.getString(outcomeIdx);
            String ingredients = cursor.getString(ingredientsIdx);
            String description = cursor.getString(descriptionIdx);
            String pubStartDate = cursor.getString(pubStartDateIdx);
            String pubFinalDate = cursor.getString(pubFinalDateIdx);
            // Nullable booleans are stored as integers. NULL maps to null, 0 to false and any
            // other value to true, so a stored 1 and a stored 2 both give true.
            Integer isNoveltyValue = cursor.isNull(isNoveltyIdx) ? null : cursor.getInt(isNoveltyIdx);
            Boolean isNovelty = (isNoveltyValue == null) ? null : (isNoveltyValue != 0);
            Integer isFavouriteValue = cursor.isNull(isFavouriteIdx) ? null : cursor.getInt(isFavouriteIdx);
            Boolean isFavourite = (isFavouriteValue == null) ? null : (isFavouriteValue != 0);
            Integer isPriceHiddenValue = cursor.isNull(isPriceHiddenIdx) ? null : cursor.getInt(isPriceHiddenIdx);
            Boolean isPriceHidden = (isPriceHiddenValue == null) ? null : (isPriceHiddenValue != 0);
            // amount_per_view is kept as text, like the other price-like values in this row, and
            // no numeric parsing happens here.
            String amountPerView = cursor.getString(amountPerViewIdx);
            Integer isBonusesPerViewAvailableValue = cursor.isNull(isBonusesPerViewAvailableIdx) ? null : cursor.getInt(isBonusesPerViewAvailableIdx);
            Boolean isBonusesPerViewAvailable = (isBonusesPerViewAvailableValue == null) ? null : (isBonusesPerViewAvailableValue != 0);
            Integer isBonusesPerViewCollectedValue = cursor.isNull(isBonusesPerViewCollectedIdx) ? null : cursor.getInt(isBonusesPerViewCollectedIdx);
            Boolean isBonusesPerViewCollected = (isBonusesPerViewCollectedValue == null) ? null : (isBonusesPerViewCollectedValue != 0);

            Integer isWeightValue = cursor.isNull(isWeightIdx) ? null : cursor.getInt(isWeightIdx);
            Boolean isWeight = (isWeightValue == null) ? null : (isWeightValue != 0);
            // A NULL weight unit stays null rather than becoming 0.0f.
            Float weightUnit = cursor.isNull(weightUnitIdx) ? null : cursor.getFloat(weightUnitIdx);
            NoveltyDateRange noveltyDateRange;
            // The range is created when either bound is present. With only the lower date set, you
            // get a NoveltyDateRange with a null upper bound; with both NULL, noveltyDateRange is
            // null.
            if (!cursor.isNull(noveltyDateRangeLowerIdx) || !cursor.isNull(noveltyDateRangeUpperIdx)) {
                String lower = cursor.getString(noveltyDateRangeLowerIdx);
                noveltyDateRange = new NoveltyDateRange(lower, cursor.getString(noveltyDateRangeUpperIdx));
            } else {
                noveltyDateRange = null;
            }
            OfferVariant variant;
            // The check covers the category columns too. A row where only
            // variant_product_category_name is set still yields an OfferVariant, with null id,
            // type and prices and a category that carries just that name.
            if (!cursor.isNull(variantIdIdx) || !cursor.isNull(variantTypeIdx) || !cursor.isNull(variantDiscountPriceIdx) || !cursor.isNull(variantProductNameIdx) || !cursor.isNull(variantProductPriceIdx) || !cursor.isNull(variantProductImgUrlIdx) || !cursor.isNull(variantTradeItemPriceInMoneyIdx) || !cursor.isNull(variantTradeItemPriceInBonusesIdx) || !cursor.isNull(variantTradeItemCashBackPercentageIdx) || !cursor.isNull(variantProductCategoryIdIdx) || !cursor.isNull(variantProductCategoryParentIdIdx) || !cursor.isNull(variantProductCategoryNameIdx))  {
                Integer variantId = cursor.isNull(variantIdIdx) ? null : cursor.getInt(variantIdIdx);
                // The stored type string goes straight to the converter with no isNull guard here,
                // so the converter alone decides how a missing type is handled.
                OfferVariantType variantType = converters.dao.variantTypeConverter.fromString(cursor.getString(variantTypeIdx));
                String variantDiscountPrice = cursor.getString(variantDiscountPriceIdx);
                String variantProductName = cursor.getString(variantProductNameIdx);
                String variantProductPrice = cursor.getString(variantProductPriceIdx);
                String variantProductImgUrl = cursor.getString(variantProductImgUrlIdx);
                String variantTradeItemPriceInMoney = cursor.getString(variantTradeItemPriceInMoneyIdx);
                // The bonus price is read as a long and the cash-back percentage as an int. Each
                // stays null when its column is NULL.
                Long variantTradeItemPriceInBonuses = cursor.isNull(variantTradeItemPriceInBonusesIdx) ? null : cursor.getLong(variantTradeItemPriceInBonusesIdx);
                Integer variantTradeItemCashBackPercentage = cursor.isNull(variantTradeItemCashBackPercentageIdx) ? null : cursor.getInt(variantTradeItemCashBackPercentageIdx);
                VariantCategory productCategory;
                // The inner category gets its own null test, so a variant with all three category
                // columns NULL gets a null productCategory while the variant itself is still
                // built.
                if (!cursor.isNull(variantProductCategoryIdIdx) || !cursor.isNull(variantProductCategoryParentIdIdx) || !cursor.isNull(variantProductCategoryNameIdx)) {
                    Integer categoryId = cursor.isNull(variantProductCategoryIdIdx) ? null : cursor.getInt(variantProductCategoryIdIdx);
                    Integer categoryParentId = cursor.isNull(variantProductCategoryParentIdIdx) ? null : cursor.getInt(variantProductCategoryParentIdIdx);
                    String categoryName = cursor.getString(variantProductCategoryNameIdx);
                    productCategory = new VariantCategory(categoryId, categoryParentId, categoryName);
                } else {
                    productCategory = null;
                }

                // The argument order differs from the column order: the category comes before the
                // trade-item prices, which match the constructor's parameter order.
                variant = new OfferVariant(variantId, variantType, variantDiscountPrice, variantProductName, variantProductPrice, variantProductImgUrl, productCategory, variantTradeItemPriceInMoney, variantTradeItemPriceInBonuses, variantTradeItemCashBackPercentage);
            } else {
                variant = null;
            }

            OfferPromotions promotions;
            // The outer group is non-null if any promotion column is set, including
            // promotions_is_exists alone. In that case the result is an OfferPromotions whose
            // discount and cash-back are both null.
            if (!cursor.isNull(promotionsIsExistsIdx) || !cursor.isNull(discountPromotionIdIdx) || !cursor.isNull(discountPromotionTypeIdx) || !cursor.isNull(discountPromotionNameIdx) || !cursor.isNull(discountPromotionPercentIdx) || !cursor.isNull(discountCriteriaReceiptTotalPriceIdx) || !cursor.isNull(discountCriteriaDatesRangeLowerIdx) || !cursor.isNull(discountCriteriaDatesRangeUpperIdx) || !cursor.isNull(cashBackPromotionIdIdx) || !cursor.isNull(cashBackPromotionTypeIdx) || !cursor.isNull(cashBackPromotionNameIdx) || !cursor.isNull(cashBackPromotionPercentIdx) || !cursor.isNull(cashBackCriteriaReceiptTotalPriceIdx) || !cursor.isNull(cashBackCriteriaDatesRangeLowerIdx) || !cursor.isNull(cashBackCriteriaDatesRangeUpperIdx))  {
                Integer isExistsValue = cursor.isNull(promotionsIsExistsIdx) ? null : cursor.getInt(promotionsIsExistsIdx);
                Boolean isExists = (isExistsValue == null) ? null : (isExistsValue != 0);
                Promotion discount;
                // Only the seven discount-prefixed columns decide whether a discount Promotion
                // exists, and the cash-back columns play no part. Each side of the promotions can
                // be present on its own.
                if (!cursor.isNull(discountPromotionIdIdx) || !cursor.isNull(discountPromotionTypeIdx) || !cursor.isNull(discountPromotionNameIdx) || !cursor.isNull(discountPromotionPercentIdx) || !cursor.isNull(discountCriteriaReceiptTotalPriceIdx) || !cursor.isNull(discountCriteriaDatesRangeLowerIdx) || !cursor.isNull(discountCriteriaDatesRangeUpperIdx)) {
                    Integer promotionId = cursor.isNull(discountPromotionIdIdx) ? null : cursor.getInt(discountPromotionIdIdx);
                    // As with the variant type, the raw string is handed to the shared
                    // promotion-type converter without a null check.
                    PromotionType type = converters.dao.promotionTypeConverter.fromString(cursor.getString(discountPromotionTypeIdx));
                    String promotionName = cursor.getString(discountPromotionNameIdx);
                    String percent = cursor.getString(discountPromotionPercentIdx);
                    PromotionCriteria promotionCriteria;
                    // The criteria exist if the receipt total or either date bound is set. A
                    // criteria with only a receipt total gets a null DateRange.
                    if (!cursor.isNull(discountCriteriaReceiptTotalPriceIdx) || !cursor.isNull(discountCriteriaDatesRangeLowerIdx) || !cursor.isNull(discountCriteriaDatesRangeUpperIdx)) {
                        String receiptTotalPrice = cursor.getString(discountCriteriaReceiptTotalPriceIdx);
                        DateRange range;
                        if (!cursor.isNull(discountCriteriaDatesRangeLowerIdx) || !cursor.isNull(discountCriteriaDatesRangeUpperIdx)) {
                            String lower = cursor.getString(discountCriteriaDatesRangeLowerIdx);
                            String rangeUpper = cursor.getString(discountCriteriaDatesRangeUpperIdx);
                            range = new DateRange(lower, rangeUpper);
                        } else
                            range = null;

                        // PromotionCriteria takes the range first and the receipt total second,
                        // the reverse of the order in which they are read.
                        promotionCriteria = new PromotionCriteria(range, receiptTotalPrice);
                    } else
                        promotionCriteria = null;

                    // Any of id, type, name or percent can be null here when the discount was
                    // created only because of its criteria columns.
                    discount = new Promotion(promotionId, type, promotionName, percent, promotionCriteria);
                } else
                    discount = null;

                Promotion cashBack;
                // This mirrors the discount block, reading the cash-back-prefixed columns with the
                // same nesting rules: promotion, then criteria, then date range.
                if (!cursor.isNull(cashBackPromotionIdIdx) || !cursor.isNull(cashBackPromotionTypeIdx) || !cursor.isNull(cashBackPromotionNameIdx) || !cursor.isNull(cashBackPromotionPercentIdx) || !cursor.isNull(cashBackCriteriaReceiptTotalPriceIdx) || !cursor.isNull(cashBackCriteriaDatesRangeLowerIdx) || !cursor.isNull(cashBackCriteriaDatesRangeUpperIdx)) {
                    Integer promotionId = cursor.isNull(cashBackPromotionIdIdx) ? null : cursor.getInt(cashBackPromotionIdIdx);
                    PromotionType type = converters.dao.promotionTypeConverter.fromString(cursor.getString(cashBackPromotionTypeIdx));
                    String promotionName = cursor.getString(cashBackPromotionNameIdx);
                    String percent = cursor.getString(cashBackPromotionPercentIdx);
                    PromotionCriteria criteria;
                    // If, say, only promotions_cash_back_promotion_criteria_dates_range_upper is
                    // set, you get a cash-back Promotion whose criteria hold a DateRange with only
                    // the upper bound, a null receipt total and null id, type, name and percent.
                    if (!cursor.isNull(cashBackCriteriaReceiptTotalPriceIdx) || !cursor.isNull(cashBackCriteriaDatesRangeLowerIdx) || !cursor.isNull(cashBackCriteriaDatesRangeUpperIdx)) {
                        String receiptTotalPrice = cursor.getString(cashBackCriteriaReceiptTotalPriceIdx);
                        DateRange range;
                        if (!cursor.isNull(cashBackCriteriaDatesRangeLowerIdx) || !cursor.isNull(cashBackCriteriaDatesRangeUpperIdx)) {
                            String rangeLower = cursor.getString(cashBackCriteriaDatesRangeLowerIdx);
                            String rangeUpper = cursor.getString(cashBackCriteriaDatesRangeUpperIdx);
                            range = new DateRange(rangeLower, rangeUpper);
                        } else
                            range = null;

                        criteria = new PromotionCriteria(range, receiptTotalPrice);
                    } else
                        criteria = null;

                    cashBack = new Promotion(promotionId, type, promotionName, percent, criteria);
                } else
                    cashBack = null;

                // isExists may be null when the group was created only from discount or cash-back
                // columns.
                promotions = new OfferPromotions(isExists, discount, cashBack);
            } else
                promotions = null;

            OfferPermissions permission;
            // This is the same all-NULL rule as the other groups, written with the test inverted:
            // null only when both permission flags are NULL.
            if (cursor.isNull(permissionIsPreOrderAllowedIdx) && cursor.isNull(permissionIsDeliveryAllowedIdx)) {
                permission = null;
            } else {
                // Each flag is decoded on its own, so one permission can be known while the other
                // stays null.
                Integer isPreOrderValue = cursor.isNull(permissionIsPreOrderAllowedIdx) ? null : cursor.getInt(permissionIsPreOrderAllowedIdx);
                Boolean isPreOrder = (isPreOrderValue == null) ? null : (isPreOrderValue != 0);
                Integer isDeliveryValue = cursor.isNull(permissionIsDeliveryAllowedIdx) ? null : cursor.getInt(permissionIsDeliveryAllowedIdx);
                Boolean isDelivery = (isDeliveryValue == null) ? null : (isDeliveryValue != 0);

                permission = new OfferPermissions(isPreOrder, isDelivery);
            }
            // The constructor takes its arguments in a different order from the column lookups:
            // noveltyDateRange follows isNovelty, and the per-view and weight fields come last
            // after the three embedded objects.
            OfferEntity offer = new OfferEntity(id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description, pubStartDate, pubFinalDate, isNovelty, noveltyDateRange, isFavourite, isPriceHidden, variant, promotions, permission, amountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected, isWeight, weightUnit);
            // The pre-order counter columns are resolved and assigned twice.
            offer.preOrderCounter = cursor.getInt(preOrderCounterIdx);
            // The counters are set as fields after construction rather than passed to the
            // constructor. They are read with getInt and getFloat without an isNull check.
            offer.preOrderCounterWeight = cursor.getFloat(preOrderCounterWeightIdx2);
            offer.preOrderCounter = cursor.getInt(preOrderCounterIdx1);
            offer.preOrderCounterWeight = cursor.getFloat(preOrderCounterWeightIdx);
            // Rows are appended in cursor order, which keeps the query's ORDER BY within the page.
            offers.add(offer);
        }

        // An empty page yields an empty list, not null.
        return offers;
    }
}
