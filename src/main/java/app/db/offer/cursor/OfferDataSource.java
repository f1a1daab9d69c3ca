/*
 * Turns the rows of a paged offer query into OfferEntity objects for Room's limit/offset paging.
 * The inherited data source runs the query one page at a time and passes each page's cursor to
 * convertRows. convertRows looks up every column index once, then walks the rows and builds each
 * entity from the inside out: category into variant, date range into criteria, criteria into
 * promotion, promotions into the promotion group. Enum-like columns are decoded through converters
 * reached via the factory's DAO, so the factory has to be set in the constructor before any page
 * is converted.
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
 * Paging source whose only custom step is the row mapping. Querying, counting and page bounds all
 * come from the Room superclass.
 */
public class OfferDataSource extends androidx.room.paging.LimitOffsetDataSource<OfferEntity> {

    /**
     * Kept so row mapping can reach the type converters held by the factory's DAO.
     */
    public final OfferDaoImpl.OffersDataSourceFactory factory;

    /**
     * The database, query, transaction flag and table names go straight to the superclass. The
     * tables it is given are the ones whose changes can invalidate this source.
     */
    public OfferDataSource(OfferDaoImpl.OffersDataSourceFactory factory, RoomDatabase database, androidx.room.RoomSQLiteQuery query,
            boolean inTransaction, String... tables) {
        // The superclass call has to come first under Java rules. Because of that, factory is
        // still unset while the superclass constructor runs.
        super(database, query, inTransaction, tables);
        this.factory = factory;
    }

    /**
     * Called once per loaded page. It returns one entity per remaining cursor row and returns an
     * empty list when the page has no rows.
     */
    @Override
    public List<OfferEntity> convertRows(Cursor cursor) {
        // Every index is resolved once, before the loop, so the per-row work is only positional
        // reads. getColumnIndexOrThrow throws if the query's result set lacks any of these names,
        // so renaming a column in the schema or projection breaks every page load here.
        int preOrderCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int preOrderCounterWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        int thumbImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        int outcomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        int ingredientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int pubStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        int pubFinalDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        int isNoveltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        int isPriceHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        int amountPerViewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        int isBonusesPerViewAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        int isBonusesPerViewCollectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        int isWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        int weightUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
        // The novelty range columns share a "novelty_date_range_" prefix. The variant, promotion
        // and permission columns below carry their own prefixes in the same way.
        int noveltyDateRangeLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int noveltyDateRangeUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        int variantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        int variantTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        int variantDiscountPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        int variantProductNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        int variantProductPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        int variantProductImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        int variantPriceInMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        int variantPriceInBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        int variantCashBackPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int variantCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int variantCategoryParentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int variantCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        // Promotion columns come in two parallel groups, discount and cash back, each holding an
        // id, type, name, percent and criteria. They differ only in their prefix.
        int promotionsExistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int discountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int discountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int discountNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int discountPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int discountReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int discountDatesLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int discountDatesUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int cashBackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int cashBackTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int cashBackNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int cashBackPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int cashBackReceiptTotalPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int cashBackDatesLowerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int cashBackDatesUpperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int preOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int deliveryAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The list is presized to the page's row count. getCount covers all rows, so the size is
        // exact when the cursor starts before its first row.
        ArrayList<OfferEntity> arrayList = new ArrayList<>(cursor.getCount());
        // moveToNext advances from wherever the cursor currently sits. The loop therefore expects
        // a fresh cursor positioned before the first row, and it ends when the last row has been
        // read.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name = cursor.getString(nameIndex);
            String about = cursor.getString(aboutIndex);
            String imageUrl = cursor.getString(imageUrlIndex);
            String thumbImageUrl = cursor.getString(thumbImageUrlIndex);
            String outcome = cursor.getString(outcomeIndex);
            String ingredients = cursor.getString(ingredientsIndex);
            String description = cursor.getString(descriptionIndex);
            String pubStartDate = cursor.getString(pubStartDateIndex);
            String pubFinalDate = cursor.getString(pubFinalDateIndex);
            // Nullable flags are stored as integers. The code checks for NULL first, so a missing
            // value stays null instead of becoming a false boolean.
            Integer isNoveltyValue = cursor.isNull(isNoveltyIndex) ? null : Integer.valueOf(cursor.getInt(isNoveltyIndex));
            // Any nonzero value counts as true. For example, a stored 2 gives TRUE, 0 gives FALSE
            // and NULL gives null. The same two-step pattern repeats for every flag below.
            Boolean isNovelty = isNoveltyValue == null ? null : Boolean.valueOf(isNoveltyValue.intValue() != 0);
            Integer isFavouriteValue = cursor.isNull(isFavouriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavouriteIndex));
            Boolean isFavourite = isFavouriteValue == null ? null : Boolean.valueOf(isFavouriteValue.intValue() != 0);
            Integer isPriceHiddenValue = cursor.isNull(isPriceHiddenIndex) ? null : Integer.valueOf(cursor.getInt(isPriceHiddenIndex));
            Boolean isPriceHidden = isPriceHiddenValue == null ? null : Boolean.valueOf(isPriceHiddenValue.intValue() != 0);
            String amountPerView = cursor.getString(amountPerViewIndex);
            Integer bonusesAvailableValue = cursor.isNull(isBonusesPerViewAvailableIndex) ? null : Integer.valueOf(cursor.getInt(isBonusesPerViewAvailableIndex));
            Boolean isBonusesPerViewAvailable = bonusesAvailableValue == null ? null : Boolean.valueOf(bonusesAvailableValue.intValue() != 0);
            Integer bonusesCollectedValue = cursor.isNull(isBonusesPerViewCollectedIndex) ? null : Integer.valueOf(cursor.getInt(isBonusesPerViewCollectedIndex));
            Boolean isBonusesPerViewCollected = bonusesCollectedValue == null ? null : Boolean.valueOf(bonusesCollectedValue.intValue() != 0);
            Integer isWeightValue = cursor.isNull(isWeightIndex) ? null : Integer.valueOf(cursor.getInt(isWeightIndex));
            Boolean isWeight = isWeightValue == null ? null : Boolean.valueOf(isWeightValue.intValue() != 0);
            // Weight unit is read as a float only when it is present. Otherwise it stays null,
            // which lets the entity tell "no weight unit" apart from zero.
            Float weightUnit = cursor.isNull(weightUnitIndex) ? null : Float.valueOf(cursor.getFloat(weightUnitIndex));

            // Each embedded object is null only when all of its columns are null.
            NoveltyDateRange noveltyDateRange;
            // The range is built when at least one bound is present. A row with only a lower bound
            // still gets a NoveltyDateRange, and its upper bound is read from a NULL column.
            if (cursor.isNull(noveltyDateRangeLowerIndex) && cursor.isNull(noveltyDateRangeUpperIndex)) {
                noveltyDateRange = null;
            } else {
                noveltyDateRange = new NoveltyDateRange(cursor.getString(noveltyDateRangeLowerIndex), cursor.getString(noveltyDateRangeUpperIndex));
            }

            OfferVariant offerVariant;
            // The check includes the three category columns. A variant that has only category data
            // is still created, with every other variant field read from NULL columns.
            if (cursor.isNull(variantIdIndex) && cursor.isNull(variantTypeIndex) && cursor.isNull(variantDiscountPriceIndex)
                    && cursor.isNull(variantProductNameIndex) && cursor.isNull(variantProductPriceIndex)
                    && cursor.isNull(variantProductImgUrlIndex) && cursor.isNull(variantPriceInMoneyIndex)
                    && cursor.isNull(variantPriceInBonusesIndex) && cursor.isNull(variantCashBackPercentageIndex)
                    && cursor.isNull(variantCategoryIdIndex) && cursor.isNull(variantCategoryParentIdIndex)
                    && cursor.isNull(variantCategoryNameIndex)) {
                offerVariant = null;
            } else {
                // The variant id is boxed so that a NULL id can sit next to other non-null variant
                // data. The id is never coerced to a number in that case.
                Integer variantId = cursor.isNull(variantIdIndex) ? null : Integer.valueOf(cursor.getInt(variantIdIndex));
                // The stored type string is decoded by the DAO's converter. This line runs even
                // when the type column is NULL, as long as some other variant column has data.
                OfferVariantType variantType = this.factory.dao.variantTypeConverter.fromString(cursor.getString(variantTypeIndex));
                String offerPrice = cursor.getString(variantDiscountPriceIndex);
                String productName = cursor.getString(variantProductNameIndex);
                String productPrice = cursor.getString(variantProductPriceIndex);
                String productImgUrl = cursor.getString(variantProductImgUrlIndex);
                String tradePriceInMoney = cursor.getString(variantPriceInMoneyIndex);
                // Price in bonuses is read as a long and cash back as an int. Both are
                // null-checked first, while the money prices stay strings.
                Long tradePriceInBonuses = cursor.isNull(variantPriceInBonusesIndex) ? null : Long.valueOf(cursor.getLong(variantPriceInBonusesIndex));
                Integer cashBackPercentage = cursor.isNull(variantCashBackPercentageIndex) ? null : Integer.valueOf(cursor.getInt(variantCashBackPercentageIndex));
                VariantCategory variantCategory;
                // This is the same all-null rule, one level deeper. For example, category id 5
                // with a NULL parent and a name gives VariantCategory(5, null, name), not a null
                // category.
                if (cursor.isNull(variantCategoryIdIndex) && cursor.isNull(variantCategoryParentIdIndex) && cursor.isNull(variantCategoryNameIndex)) {
                    variantCategory = null;
                } else {
                    Integer categoryId = cursor.isNull(variantCategoryIdIndex) ? null : Integer.valueOf(cursor.getInt(variantCategoryIdIndex));
                    Integer parentCategoryId = cursor.isNull(variantCategoryParentIdIndex) ? null : Integer.valueOf(cursor.getInt(variantCategoryParentIdIndex));
                    variantCategory = new VariantCategory(categoryId, parentCategoryId, cursor.getString(variantCategoryNameIndex));
                }
                // The argument order differs from the column order: the category comes before the
                // trade-item prices. Match the OfferVariant constructor when adding fields.
                offerVariant = new OfferVariant(variantId, variantType, offerPrice, productName, productPrice, productImgUrl, variantCategory, tradePriceInMoney, tradePriceInBonuses, cashBackPercentage);
            }

            OfferPromotions offerPromotions;
            // The promotion group is null only if the existence flag and all fourteen discount and
            // cash-back columns are NULL. If only promotions_is_exists has a value, the group is
            // built with both promotions set to null.
            if (cursor.isNull(promotionsExistIndex) && cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex)
                    && cursor.isNull(discountNameIndex) && cursor.isNull(discountPercentIndex)
                    && cursor.isNull(discountReceiptTotalPriceIndex) && cursor.isNull(discountDatesLowerIndex)
                    && cursor.isNull(discountDatesUpperIndex) && cursor.isNull(cashBackIdIndex)
                    && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex)
                    && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackReceiptTotalPriceIndex)
                    && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                offerPromotions = null;
            } else {
                // The existence flag goes through the same NULL-aware integer-to-boolean
                // conversion as the top-level flags.
                Integer promotionsExistValue = cursor.isNull(promotionsExistIndex) ? null : Integer.valueOf(cursor.getInt(promotionsExistIndex));
                Boolean promotionsExist = promotionsExistValue == null ? null : Boolean.valueOf(promotionsExistValue.intValue() != 0);
                Promotion discountPromotion;
                // The discount promotion is built if any of its seven columns has a value. This
                // includes its criteria columns, so criteria alone is enough to produce a
                // Promotion with a null id and name.
                if (cursor.isNull(discountIdIndex) && cursor.isNull(discountTypeIndex) && cursor.isNull(discountNameIndex)
                        && cursor.isNull(discountPercentIndex) && cursor.isNull(discountReceiptTotalPriceIndex)
                        && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) {
                    discountPromotion = null;
                } else {
                    Integer discountId = cursor.isNull(discountIdIndex) ? null : Integer.valueOf(cursor.getInt(discountIdIndex));
                    // The promotion type is decoded by the DAO's promotion converter. The
                    // cash-back branch uses that same converter too.
                    PromotionType type = this.factory.dao.promotionTypeConverter.fromString(cursor.getString(discountTypeIndex));
                    String title = cursor.getString(discountNameIndex);
                    String discountPercentage = cursor.getString(discountPercentIndex);
                    PromotionCriteria promotionCriteria;
                    // The criteria are built when a receipt total or either date bound is present.
                    // A receipt total on its own gives criteria with a null date range.
                    if (cursor.isNull(discountReceiptTotalPriceIndex) && cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) {
                        promotionCriteria = null;
                    } else {
                        String receiptTotalPrice = cursor.getString(discountReceiptTotalPriceIndex);
                        DateRange dateRange;
                        // This nests inside the criteria check. A receipt-total-only row reaches
                        // this point with both date columns NULL, so dateRange stays null.
                        if (cursor.isNull(discountDatesLowerIndex) && cursor.isNull(discountDatesUpperIndex)) {
                            dateRange = null;
                        } else {
                            dateRange = new DateRange(cursor.getString(discountDatesLowerIndex), cursor.getString(discountDatesUpperIndex));
                        }
                        // PromotionCriteria takes the date range first and the receipt total
                        // second. This is the reverse of the order the columns were read in.
                        promotionCriteria = new PromotionCriteria(dateRange, receiptTotalPrice);
                    }
                    discountPromotion = new Promotion(discountId, type, title, discountPercentage, promotionCriteria);
                }
                Promotion cashBackPromotion;
                // This mirrors the discount branch exactly, using the cash_back-prefixed columns.
                // A change to either branch usually has to be made in both.
                if (cursor.isNull(cashBackIdIndex) && cursor.isNull(cashBackTypeIndex) && cursor.isNull(cashBackNameIndex)
                        && cursor.isNull(cashBackPercentIndex) && cursor.isNull(cashBackReceiptTotalPriceIndex)
                        && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                    cashBackPromotion = null;
                } else {
                    Integer cashBackId = cursor.isNull(cashBackIdIndex) ? null : Integer.valueOf(cursor.getInt(cashBackIdIndex));
                    // Cash-back type shares the promotion converter with the discount type. Both
                    // columns therefore have to hold values that converter accepts.
                    PromotionType cashBackType = this.factory.dao.promotionTypeConverter.fromString(cursor.getString(cashBackTypeIndex));
                    String cashBackTitle = cursor.getString(cashBackNameIndex);
                    String cashBackPercent = cursor.getString(cashBackPercentIndex);
                    PromotionCriteria cashBackCriteria;
                    // Criteria here follow the same rule as the discount branch: any of the
                    // receipt total or the two date bounds is enough to build them.
                    if (cursor.isNull(cashBackReceiptTotalPriceIndex) && cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                        cashBackCriteria = null;
                    } else {
                        String cashBackReceiptTotalPrice = cursor.getString(cashBackReceiptTotalPriceIndex);
                        DateRange cashBackDateRange;
                        if (cursor.isNull(cashBackDatesLowerIndex) && cursor.isNull(cashBackDatesUpperIndex)) {
                            cashBackDateRange = null;
                        } else {
                            cashBackDateRange = new DateRange(cursor.getString(cashBackDatesLowerIndex), cursor.getString(cashBackDatesUpperIndex));
                        }
                        cashBackCriteria = new PromotionCriteria(cashBackDateRange, cashBackReceiptTotalPrice);
                    }
                    cashBackPromotion = new Promotion(cashBackId, cashBackType, cashBackTitle, cashBackPercent, cashBackCriteria);
                }
                // Either promotion can be null on its own. A row with only cash-back data gives
                // OfferPromotions(flag, null, cashBack).
                offerPromotions = new OfferPromotions(promotionsExist, discountPromotion, cashBackPromotion);
            }

            OfferPermissions offerPermissions;
            // Permissions exist if either flag is present. The missing flag stays null rather than
            // false.
            if (cursor.isNull(preOrderAllowedIndex) && cursor.isNull(deliveryAllowedIndex)) {
                offerPermissions = null;
            } else {
                Integer preOrderAllowedValue = cursor.isNull(preOrderAllowedIndex) ? null : Integer.valueOf(cursor.getInt(preOrderAllowedIndex));
                Boolean preOrderAllowed = preOrderAllowedValue == null ? null : Boolean.valueOf(preOrderAllowedValue.intValue() != 0);
                Integer deliveryAllowedValue = cursor.isNull(deliveryAllowedIndex) ? null : Integer.valueOf(cursor.getInt(deliveryAllowedIndex));
                Boolean deliveryAllowed = deliveryAllowedValue == null ? null : Boolean.valueOf(deliveryAllowedValue.intValue() != 0);
                offerPermissions = new OfferPermissions(preOrderAllowed, deliveryAllowed);
            }

            // The constructor is positional. The novelty range follows isNovelty, and the embedded
            // objects come before the per-view and weight fields, so adding a column means keeping
            // this order in line with OfferEntity.
            OfferEntity entity = new OfferEntity(id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description, pubStartDate, pubFinalDate, isNovelty, noveltyDateRange, isFavourite, isPriceHidden, offerVariant, offerPromotions, offerPermissions, amountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected, isWeight, weightUnit);
            // The pre-order counters are set after construction rather than passed to the
            // constructor. Unlike the other numeric columns, they are read without a NULL check,
            // so they never come out as null.
            entity.preOrderCounter = cursor.getInt(preOrderCounterIndex);
            // The weight counter is read as a float, which matches the float weight unit above,
            // while the plain pre-order counter is an int.
            entity.preOrderCounterWeight = cursor.getFloat(preOrderCounterWeightIndex);
            arrayList.add(entity);
        }
        // The list is in cursor order, so the order of the query's rows is kept within the page.
        return arrayList;
    }
}
