/*
 * Maps each row of a cursor from a paged offers query into an offer entity, rebuilding nested
 * objects from flat, prefixed columns: a novelty date range, a variant with its category, discount
 * and cash-back promotions with their criteria and date ranges, and permissions. The paging base
 * class runs the query and hands the cursor to convertRows, which resolves every column index once
 * and then walks the rows in order. Nullable integer flags become Boolean values, and each nested
 * object is created only when at least one of its columns holds a value. Variant and promotion
 * type strings are converted through converters reached via the owner field.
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
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.DateRange;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

// Turns the rows of a paged offers query into offer entities.
public class OfferCursorMapper6 extends androidx.room.paging.LimitOffsetDataSource<ua.com.wl.dlp.data.db.entities.offers.OfferEntity> {

    /**
     * Supplies the type converters reached through owner.dao for the variant and promotion
     * type columns; it must be set before the mapper reads any rows.
     */
    public final OfferDaoImpl.OffersDataSourceFactory owner;

    /**
     * Passes the database, query, transaction flag and table names straight to the paging base
     * class, then stores the owner; owner is final, so it cannot be replaced after construction.
     */
    public OfferCursorMapper6(
            OfferDaoImpl.OffersDataSourceFactory owner, RoomDatabase database, androidx.room.RoomSQLiteQuery query, boolean
            inTransaction, String... tables
    ) {
        // The base class runs the query with a limit and offset for each page and uses the listed
        // tables to learn when the data changes; inTransaction tells it whether its reads run
        // inside a transaction.
        super(database, query, inTransaction, tables);
        // convertRows dereferences owner.dao only inside the variant and promotion branches, so a
        // null owner fails only on rows where one of those groups has a value.
        this.owner = owner;
    }

    /**
     * Called by the base class with the cursor for one page; returns a new list with one entity
     * per row read, in cursor order. If the query does not select a column named below, the lookup
     * throws before any row is read, so a change to the query's projection means changing these
     * names too.
     */
    @Override
    public List<ua.com.wl.dlp.data.db.entities.offers.OfferEntity>
    convertRows(Cursor cursor) {
        // All indexes are resolved once per page rather than per row; the two pre-order counter
        // columns are looked up first but read last, because they are set as fields after the
        // entity is built rather than passed to its constructor.
        final int columnIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        final int columnIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        final int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int columnIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int columnIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        final int columnIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int columnIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        final int columnIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        final int columnIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        final int columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int columnIndexOfPubStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        final int columnIndexOfPubFinalDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        final int columnIndexOfIsNovelty = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        final int columnIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        final int columnIndexOfIsPriceHidden = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        final int columnIndexOfAmountPerView = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        final int columnIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        final int columnIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        final int columnIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        final int columnIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");

        // The two novelty columns feed one nested range object, and the loop decides whether to
        // build it by testing both together.
        final int columnIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        final int columnIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");

        // Twelve variant columns, the last three of which also form the nested category; the loop
        // tests all twelve as a group, so a new variant column creates a variant on its own only
        // if it also joins that null check.
        final int columnIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        final int columnIndexOfVariantType = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        final int columnIndexOfVariantProductDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        final int columnIndexOfVariantProductName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        final int columnIndexOfVariantProductPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        final int columnIndexOfVariantProductImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        final int columnIndexOfVariantTradeItemPriceInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        final int columnIndexOfVariantTradeItemPriceInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        final int columnIndexOfVariantTradeItemCashBackPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        final int columnIndexOfVariantProductCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        final int columnIndexOfVariantProductCategoryParentId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        final int columnIndexOfVariantProductCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");

        // The existence flag counts as a promotions column: a row with only this flag set still
        // yields a promotions object, with both promotions null.
        final int columnIndexOfPromotionsIsExist = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");

        // Discount and cash-back promotions use parallel column sets that differ only in their
        // prefix, and the loop decodes them with matching branches.
        final int columnIndexOfDiscountPromotionId = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        final int columnIndexOfDiscountPromotionType = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        final int columnIndexOfDiscountPromotionName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        final int columnIndexOfDiscountPromotionPercent = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        final int columnIndexOfDiscountPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        final int columnIndexOfDiscountPromotionCriteriaDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        final int columnIndexOfDiscountPromotionCriteriaDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");

        final int columnIndexOfCashBackPromotionId = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        final int columnIndexOfCashBackPromotionType = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        final int columnIndexOfCashBackPromotionName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        final int columnIndexOfCashBackPromotionPercent = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        final int columnIndexOfCashBackPromotionCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        final int columnIndexOfCashBackPromotionCriteriaDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        final int columnIndexOfCashBackPromotionCriteriaDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");

        // Permission flags form the last nested group; when both are NULL the result is a null
        // permissions object, not one holding two null flags.
        final int columnIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        final int columnIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");

        // getCount presizes the list so it does not regrow; a cursor that has not been moved
        // yields exactly that many entities.
        final List<ua.com.wl.dlp.data.db.entities.offers.OfferEntity> offers = new ArrayList<>(cursor.getCount());
        // moveToNext advances from the current position and returns false after the last row, so
        // an unmoved cursor is read from its first row, and an empty page gives an empty list.
        while (cursor.moveToNext()) {
            final int _tmpId_1;
            // The offer id is read as a primitive with no null check, unlike the nullable columns
            // below, so it is passed on as an int.
            _tmpId_1 = cursor.getInt(columnIndexOfId);

            final String _tmpName;
            // Plain text columns are copied as read, with no null test or conversion; whatever the
            // cursor returns for a NULL is what the entity receives.
            _tmpName = cursor.getString(columnIndexOfName);

            final String _tmpAbout;
            _tmpAbout = cursor.getString(columnIndexOfAbout);

            final String _tmpImageUrl;
            _tmpImageUrl = cursor.getString(columnIndexOfImageUrl);

            final String _tmpThumbImageUrl;
            _tmpThumbImageUrl = cursor.getString(columnIndexOfThumbImageUrl);

            final String _tmpOutcome;
            _tmpOutcome = cursor.getString(columnIndexOfOutcome);

            final String _tmpIngredients;
            _tmpIngredients = cursor.getString(columnIndexOfIngredients);

            final String _tmpDescription;
            _tmpDescription = cursor.getString(columnIndexOfDescription);

            final String _tmpPubStartDate;
            _tmpPubStartDate = cursor.getString(columnIndexOfPubStartDate);

            final String _tmpPubFinalDate;
            _tmpPubFinalDate = cursor.getString(columnIndexOfPubFinalDate);

            final Boolean _tmpIsNovelty;
            final Integer tmpIsNovelty;
            // SQLite has no boolean type, so flags are stored as integers: NULL stays null, 0
            // becomes false and any other value becomes true, e.g. 1 or 5 both give true. The
            // isNull test has to come first, because getInt alone cannot express a missing value.
            if (cursor.isNull(columnIndexOfIsNovelty)) {
                tmpIsNovelty = null;
            } else {
                tmpIsNovelty = cursor.getInt(columnIndexOfIsNovelty);
            }
            if (tmpIsNovelty == null) {
                _tmpIsNovelty = null;
            } else {
                _tmpIsNovelty = tmpIsNovelty != 0;
            }

            final NoveltyDateRange _tmpNoveltyDateRange;
            // The range is built when either bound is non-null; e.g. lower set and upper NULL
            // gives a range whose upper is taken as read. Only when both are NULL is the range
            // itself null, so a stored range with two null bounds reads back as null rather than
            // as an empty range.
            if (!cursor.isNull(columnIndexOfNoveltyDateRangeLower) || !cursor.isNull(columnIndexOfNoveltyDateRangeUpper)) {
                final String _tmpNoveltyDateRangeLower;
                _tmpNoveltyDateRangeLower = cursor.getString(columnIndexOfNoveltyDateRangeLower);

                final String _tmpNoveltyDateRangeUpper;
                _tmpNoveltyDateRangeUpper = cursor.getString(columnIndexOfNoveltyDateRangeUpper);

                _tmpNoveltyDateRange = new NoveltyDateRange(_tmpNoveltyDateRangeLower, _tmpNoveltyDateRangeUpper);
            } else {
                _tmpNoveltyDateRange = null;
            }

            final Boolean _tmpIsFavourite;
            final Integer tmpIsFavourite;
            if (cursor.isNull(columnIndexOfIsFavourite)) {
                tmpIsFavourite = null;
            } else {
                tmpIsFavourite = cursor.getInt(columnIndexOfIsFavourite);
            }
            if (tmpIsFavourite == null) {
                _tmpIsFavourite = null;
            } else {
                _tmpIsFavourite = tmpIsFavourite != 0;
            }

            final Boolean _tmpIsPriceHidden;
            final Integer tmpIsPriceHidden;
            if (cursor.isNull(columnIndexOfIsPriceHidden)) {
                tmpIsPriceHidden = null;
            } else {
                tmpIsPriceHidden = cursor.getInt(columnIndexOfIsPriceHidden);
            }
            if (tmpIsPriceHidden == null) {
                _tmpIsPriceHidden = null;
            } else {
                _tmpIsPriceHidden = tmpIsPriceHidden != 0;
            }

            final OfferVariant _tmpVariant_1;
            // A variant exists when any of its twelve columns holds a value, and all twelve NULL
            // means no variant. Because the category columns are part of this test, a row with
            // only a category name still yields a variant that holds that category, with its other
            // fields null or as read.
            if (!cursor.isNull(columnIndexOfVariantId) || !cursor.isNull(columnIndexOfVariantType) || !cursor.isNull(columnIndexOfVariantProductDiscountPrice)
                    || !cursor.isNull(columnIndexOfVariantProductName) || !cursor.isNull(columnIndexOfVariantProductPrice) || !cursor.isNull(columnIndexOfVariantProductImgUrl)
                    || !cursor.isNull(columnIndexOfVariantTradeItemPriceInMoney) || !cursor.isNull(columnIndexOfVariantTradeItemPriceInBonuses)
                    || !cursor.isNull(columnIndexOfVariantTradeItemCashBackPercentage) || !cursor.isNull(columnIndexOfVariantProductCategoryId)
                    || !cursor.isNull(columnIndexOfVariantProductCategoryParentId) || !cursor.isNull(columnIndexOfVariantProductCategoryName)) {
                // Nullable numeric fields are tested with isNull first, so that NULL becomes a
                // null Integer instead of whatever getInt returns for NULL.
                final Integer _tmpId_2;
                if (cursor.isNull(columnIndexOfVariantId)) {
                    _tmpId_2 = null;
                } else {
                    _tmpId_2 = cursor.getInt(columnIndexOfVariantId);
                }

                final OfferVariantType _tmpType_1;
                final String _tmp_1;
                _tmp_1 = cursor.getString(columnIndexOfVariantType);
                // The type string is passed to the converter on owner.dao even when the column is
                // NULL, so the converter sees whatever getString returned and decides what a
                // missing type becomes.
                _tmpType_1 = owner.dao.variantTypeConverter.fromString(_tmp_1);

                final String _tmpDiscountPrice_1;
                _tmpDiscountPrice_1 = cursor.getString(columnIndexOfVariantProductDiscountPrice);

                final String _tmpProductName_1;
                _tmpProductName_1 = cursor.getString(columnIndexOfVariantProductName);

                final String _tmpProductPrice_1;
                _tmpProductPrice_1 = cursor.getString(columnIndexOfVariantProductPrice);

                final String _tmpProductImgUrl_1;
                _tmpProductImgUrl_1 = cursor.getString(columnIndexOfVariantProductImgUrl);

                final String _tmpTradeItemPriceInMoney_1;
                _tmpTradeItemPriceInMoney_1 = cursor.getString(columnIndexOfVariantTradeItemPriceInMoney);

                // The bonus price is read as a Long, so it keeps values beyond the int range,
                // while the money price above stays text.
                final Long _tmpTradeItemPriceInBonuses_1;
                if (cursor.isNull(columnIndexOfVariantTradeItemPriceInBonuses)) {
                    _tmpTradeItemPriceInBonuses_1 = null;
                } else {
                    _tmpTradeItemPriceInBonuses_1 = cursor.getLong(columnIndexOfVariantTradeItemPriceInBonuses);
                }

                // The cash-back percentage is a nullable Integer with no range check here, so any
                // stored value passes through unchanged, including one over 100.
                final Integer _tmpTradeItemCashBackPercentage_1;
                if (cursor.isNull(columnIndexOfVariantTradeItemCashBackPercentage)) {
                    _tmpTradeItemCashBackPercentage_1 = null;
                } else {
                    _tmpTradeItemCashBackPercentage_1 = cursor.getInt(columnIndexOfVariantTradeItemCashBackPercentage);
                }

                final VariantCategory _tmpVariantCategory_1;
                // The category is a group nested inside the variant and is present when any of id,
                // parent id or name is non-null; e.g. only parent id 7 set gives a category with a
                // null id, parent 7 and the name as read.
                if (!cursor.isNull(columnIndexOfVariantProductCategoryId) || !cursor.isNull(columnIndexOfVariantProductCategoryParentId)
                        || !cursor.isNull(columnIndexOfVariantProductCategoryName)) {
                    final Integer _tmpId_3;
                    if (cursor.isNull(columnIndexOfVariantProductCategoryId)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = cursor.getInt(columnIndexOfVariantProductCategoryId);
                    }

                    final Integer _tmpParentId_1;
                    if (cursor.isNull(columnIndexOfVariantProductCategoryParentId)) {
                        _tmpParentId_1 = null;
                    } else {
                        _tmpParentId_1 = cursor.getInt(columnIndexOfVariantProductCategoryParentId);
                    }

                    final String _tmpName_1;
                    _tmpName_1 = cursor.getString(columnIndexOfVariantProductCategoryName);

                    _tmpVariantCategory_1 = new VariantCategory(_tmpId_3, _tmpParentId_1, _tmpName_1);
                } else {
                    _tmpVariantCategory_1 = null;
                }

                // Arguments are positional, and the category comes seventh, between the image URL
                // and the trade-item money price, which is not the order the columns are read in.
                // The four strings before the category share a type, so swapping any of them still
                // compiles and silently misplaces data.
                _tmpVariant_1 = new OfferVariant(_tmpId_2, _tmpType_1, _tmpDiscountPrice_1, _tmpProductName_1, _tmpProductPrice_1, _tmpProductImgUrl_1, _tmpVariantCategory_1, _tmpTradeItemPriceInMoney_1, _tmpTradeItemPriceInBonuses_1, _tmpTradeItemCashBackPercentage_1);
            } else {
                _tmpVariant_1 = null;
            }

            final OfferPromotions _tmpPromotions_1;
            // Promotions exist when any of fifteen columns is non-null: the existence flag plus
            // seven columns per promotion. A row with all of them NULL gives a null promotions
            // object, not one with false or null members.
            if (!cursor.isNull(columnIndexOfPromotionsIsExist) || !cursor.isNull(columnIndexOfDiscountPromotionId) || !cursor.isNull(columnIndexOfDiscountPromotionType)
                    || !cursor.isNull(columnIndexOfDiscountPromotionName) || !cursor.isNull(columnIndexOfDiscountPromotionPercent) || !cursor.isNull(columnIndexOfDiscountPromotionCriteriaReceiptTotalPrice)
                    || !cursor.isNull(columnIndexOfDiscountPromotionCriteriaDateRangeLower) || !cursor.isNull(columnIndexOfDiscountPromotionCriteriaDateRangeUpper)
                    || !cursor.isNull(columnIndexOfCashBackPromotionId) || !cursor.isNull(columnIndexOfCashBackPromotionType) || !cursor.isNull(columnIndexOfCashBackPromotionName)
                    || !cursor.isNull(columnIndexOfCashBackPromotionPercent) || !cursor.isNull(columnIndexOfCashBackPromotionCriteriaReceiptTotalPrice)
                    || !cursor.isNull(columnIndexOfCashBackPromotionCriteriaDateRangeLower) || !cursor.isNull(columnIndexOfCashBackPromotionCriteriaDateRangeUpper)) {
                // The existence flag is decoded like the other flags and does not depend on the
                // two promotions: it can be true while both are null, or null while one of them is
                // present.
                final Boolean _tmpIsExists;
                final Integer tmpIsExists;
                if (cursor.isNull(columnIndexOfPromotionsIsExist)) {
                    tmpIsExists = null;
                } else {
                    tmpIsExists = cursor.getInt(columnIndexOfPromotionsIsExist);
                }
                if (tmpIsExists == null) {
                    _tmpIsExists = null;
                } else {
                    _tmpIsExists = tmpIsExists != 0;
                }

                final Promotion _tmpDiscountPromotion_1;
                // The discount promotion is built when any of its seven columns is set, and its
                // criteria and dates are tested again at their own level. The nesting therefore
                // runs promotions, promotion, criteria, date range, and each level is null when
                // all of its columns are NULL.
                if (!cursor.isNull(columnIndexOfDiscountPromotionId) || !cursor.isNull(columnIndexOfDiscountPromotionType) || !cursor.isNull(columnIndexOfDiscountPromotionName)
                        || !cursor.isNull(columnIndexOfDiscountPromotionPercent) || !cursor.isNull(columnIndexOfDiscountPromotionCriteriaReceiptTotalPrice)
                        || !cursor.isNull(columnIndexOfDiscountPromotionCriteriaDateRangeLower) || !cursor.isNull(columnIndexOfDiscountPromotionCriteriaDateRangeUpper)) {
                    final Integer _tmpId_4;
                    if (cursor.isNull(columnIndexOfDiscountPromotionId)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = cursor.getInt(columnIndexOfDiscountPromotionId);
                    }

                    final PromotionType _tmpType_2;
                    final String _tmp_2;
                    _tmp_2 = cursor.getString(columnIndexOfDiscountPromotionType);
                    // Discount and cash-back types share the same promotion converter, and, as
                    // with variants, a NULL type string is still handed to it.
                    _tmpType_2 = owner.dao.promotionTypeConverter.fromString(_tmp_2);

                    final String _tmpName_2;
                    _tmpName_2 = cursor.getString(columnIndexOfDiscountPromotionName);

                    final String _tmpPercent_1;
                    _tmpPercent_1 = cursor.getString(columnIndexOfDiscountPromotionPercent);

                    final PromotionCriteria _tmpPromotionCriteria_1;
                    // Criteria exist when the receipt total or either date bound is set; e.g. only
                    // a receipt total gives criteria with that total and a null date range.
                    if (!cursor.isNull(columnIndexOfDiscountPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(columnIndexOfDiscountPromotionCriteriaDateRangeLower)
                            || !cursor.isNull(columnIndexOfDiscountPromotionCriteriaDateRangeUpper)) {
                        final String _tmpReceiptTotalPrice_1;
                        _tmpReceiptTotalPrice_1 = cursor.getString(columnIndexOfDiscountPromotionCriteriaReceiptTotalPrice);

                        final DateRange _tmpDatesRange_3;
                        if (!cursor.isNull(columnIndexOfDiscountPromotionCriteriaDateRangeLower) || !cursor.isNull(columnIndexOfDiscountPromotionCriteriaDateRangeUpper)) {
                            final String _tmpLower_3;
                            _tmpLower_3 = cursor.getString(columnIndexOfDiscountPromotionCriteriaDateRangeLower);

                            final String _tmpUpper_3;
                            _tmpUpper_3 = cursor.getString(columnIndexOfDiscountPromotionCriteriaDateRangeUpper);

                            // Either bound alone is enough to build the date range, and the other
                            // bound is taken as read.
                            _tmpDatesRange_3 = new DateRange(_tmpLower_3, _tmpUpper_3);
                        } else {
                            _tmpDatesRange_3 = null;
                        }

                        // PromotionCriteria takes the date range first and the receipt total
                        // second, the reverse of the order they are read in.
                        _tmpPromotionCriteria_1 = new PromotionCriteria(_tmpDatesRange_3, _tmpReceiptTotalPrice_1);
                    } else {
                        _tmpPromotionCriteria_1 = null;
                    }

                    // Promotion arguments are, in order: id, converted type, name, percent text
                    // and criteria.
                    _tmpDiscountPromotion_1 = new Promotion(_tmpId_4, _tmpType_2, _tmpName_2, _tmpPercent_1, _tmpPromotionCriteria_1);
                } else {
                    _tmpDiscountPromotion_1 = null;
                }

                final Promotion _tmpCashBackPromotion_1;
                // The cash-back branch mirrors the discount branch column for column; the two
                // share no code, so they stay alike only if they are edited together.
                if (!cursor.isNull(columnIndexOfCashBackPromotionId) || !cursor.isNull(columnIndexOfCashBackPromotionType) || !cursor.isNull(columnIndexOfCashBackPromotionName)
                        || !cursor.isNull(columnIndexOfCashBackPromotionPercent) || !cursor.isNull(columnIndexOfCashBackPromotionCriteriaReceiptTotalPrice)
                        || !cursor.isNull(columnIndexOfCashBackPromotionCriteriaDateRangeLower) || !cursor.isNull(columnIndexOfCashBackPromotionCriteriaDateRangeUpper)) {
                    final Integer _tmpId_5;
                    if (cursor.isNull(columnIndexOfCashBackPromotionId)) {
                        _tmpId_5 = null;
                    } else {
                        _tmpId_5 = cursor.getInt(columnIndexOfCashBackPromotionId);
                    }

                    final PromotionType _tmpType_3;
                    final String _tmp_3;
                    _tmp_3 = cursor.getString(columnIndexOfCashBackPromotionType);
                    _tmpType_3 = owner.dao.promotionTypeConverter.fromString(_tmp_3);

                    final String _tmpName_3;
                    _tmpName_3 = cursor.getString(columnIndexOfCashBackPromotionName);

                    final String _tmpPercent_2;
                    _tmpPercent_2 = cursor.getString(columnIndexOfCashBackPromotionPercent);

                    final PromotionCriteria _tmpPromotionCriteria_2;
                    if (!cursor.isNull(columnIndexOfCashBackPromotionCriteriaReceiptTotalPrice) || !cursor.isNull(columnIndexOfCashBackPromotionCriteriaDateRangeLower)
                            || !cursor.isNull(columnIndexOfCashBackPromotionCriteriaDateRangeUpper)) {
                        final String _tmpReceiptTotalPrice_2;
                        _tmpReceiptTotalPrice_2 = cursor.getString(columnIndexOfCashBackPromotionCriteriaReceiptTotalPrice);

                        final DateRange _tmpDatesRange_4;
                        if (!cursor.isNull(columnIndexOfCashBackPromotionCriteriaDateRangeLower) || !cursor.isNull(columnIndexOfCashBackPromotionCriteriaDateRangeUpper)) {
                            final String _tmpLower_4;
                            _tmpLower_4 = cursor.getString(columnIndexOfCashBackPromotionCriteriaDateRangeLower);

                            final String _tmpUpper_4;
                            _tmpUpper_4 = cursor.getString(columnIndexOfCashBackPromotionCriteriaDateRangeUpper);

                            _tmpDatesRange_4 = new DateRange(_tmpLower_4, _tmpUpper_4);
                        } else {
                            _tmpDatesRange_4 = null;
                        }

                        _tmpPromotionCriteria_2 = new PromotionCriteria(_tmpDatesRange_4, _tmpReceiptTotalPrice_2);
                    } else {
                        _tmpPromotionCriteria_2 = null;
                    }

                    _tmpCashBackPromotion_1 = new Promotion(_tmpId_5, _tmpType_3, _tmpName_3, _tmpPercent_2, _tmpPromotionCriteria_2);
                } else {
                    _tmpCashBackPromotion_1 = null;
                }

                // Each promotion is resolved on its own, so any mix of a null or present discount
                // promotion and a null or present cash-back promotion can result.
                _tmpPromotions_1 = new OfferPromotions(_tmpIsExists, _tmpDiscountPromotion_1, _tmpCashBackPromotion_1);
            } else {
                _tmpPromotions_1 = null;
            }

            final OfferPermissions _tmpPermissions_1;
            // Permissions exist when either flag is non-null; e.g. pre-order 1 and delivery NULL
            // gives pre-order true and delivery null.
            if (!cursor.isNull(columnIndexOfPermissionIsPreOrderAllowed) || !cursor.isNull(columnIndexOfPermissionIsDeliveryAllowed)) {
                final Boolean _tmpIsPreOrderAllowed_1;
                final Integer tmpIsPreOrderAllowed_1;
                if (cursor.isNull(columnIndexOfPermissionIsPreOrderAllowed)) {
                    tmpIsPreOrderAllowed_1 = null;
                } else {
                    tmpIsPreOrderAllowed_1 = cursor.getInt(columnIndexOfPermissionIsPreOrderAllowed);
                }
                if (tmpIsPreOrderAllowed_1 == null) {
                    _tmpIsPreOrderAllowed_1 = null;
                } else {
                    _tmpIsPreOrderAllowed_1 = tmpIsPreOrderAllowed_1 != 0;
                }

                final Boolean _tmpIsDeliveryAllowed_1;
                final Integer tmpIsDeliveryAllowed_1;
                if (cursor.isNull(columnIndexOfPermissionIsDeliveryAllowed)) {
                    tmpIsDeliveryAllowed_1 = null;
                } else {
                    tmpIsDeliveryAllowed_1 = cursor.getInt(columnIndexOfPermissionIsDeliveryAllowed);
                }
                if (tmpIsDeliveryAllowed_1 == null) {
                    _tmpIsDeliveryAllowed_1 = null;
                } else {
                    _tmpIsDeliveryAllowed_1 = tmpIsDeliveryAllowed_1 != 0;
                }

                _tmpPermissions_1 = new OfferPermissions(_tmpIsPreOrderAllowed_1, _tmpIsDeliveryAllowed_1);
            } else {
                _tmpPermissions_1 = null;
            }

            String _tmpAmountPerView;
            // Amount per view is text and is passed through as read.
            _tmpAmountPerView = cursor.getString(columnIndexOfAmountPerView);

            final Integer tmpIsBonusesPerViewAvailable;
            if (cursor.isNull(columnIndexOfIsBonusesPerViewAvailable)) {
                tmpIsBonusesPerViewAvailable = null;
            } else {
                tmpIsBonusesPerViewAvailable = cursor.getInt(columnIndexOfIsBonusesPerViewAvailable);
            }

            Boolean _tmpIsBonusesPerViewAvailable;
            // Uses the same NULL, zero and non-zero mapping as the other flags, written as a
            // conditional expression, so the result is null, false or true.
            _tmpIsBonusesPerViewAvailable = tmpIsBonusesPerViewAvailable == null ? null :
                    (tmpIsBonusesPerViewAvailable != 0);


            final Integer tmpIsBonusesPerViewCollected;
            if (cursor.isNull(columnIndexOfIsBonusesPerViewCollected)) {
                tmpIsBonusesPerViewCollected = null;
            } else {
                tmpIsBonusesPerViewCollected = cursor.getInt(columnIndexOfIsBonusesPerViewCollected);
            }


            Boolean _tmpIsBonusesPerViewCollected;
            // Collected is decoded apart from available, so nothing here stops a row from
            // reporting collected without available.
            _tmpIsBonusesPerViewCollected = tmpIsBonusesPerViewCollected == null ? null :
                    (tmpIsBonusesPerViewCollected != 0);

            final Boolean _tmpIsWeight;
            final Integer tmpIsWeight;
            if (cursor.isNull(columnIndexOfIsWeight)) {
                tmpIsWeight = null;
            } else {
                tmpIsWeight = cursor.getInt(columnIndexOfIsWeight);
            }
            if (tmpIsWeight == null) {
                _tmpIsWeight = null;
            } else {
                _tmpIsWeight = tmpIsWeight != 0;
            }

            // Weight unit is a nullable Float read with getFloat, so a stored real value is
            // narrowed to float precision.
            final Float _tmpWeightUnit;
            if (cursor.isNull(columnIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(columnIndexOfWeightUnit);
            }

            // The constructor takes twenty-two positional arguments in the order shown. Many
            // neighbors share a type, such as the nine strings after the id and the Boolean flags,
            // so a swap here compiles and silently misplaces data.
            final ua.com.wl.dlp.data.db.entities.offers.OfferEntity _item = new ua.com.wl.dlp.data.db.entities.offers.OfferEntity(_tmpId_1, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl, _tmpOutcome, _tmpIngredients, _tmpDescription, _tmpPubStartDate, _tmpPubFinalDate, _tmpIsNovelty, _tmpNoveltyDateRange, _tmpIsFavourite, _tmpIsPriceHidden, _tmpVariant_1, _tmpPromotions_1, _tmpPermissions_1, _tmpAmountPerView, _tmpIsBonusesPerViewAvailable, _tmpIsBonusesPerViewCollected, _tmpIsWeight, _tmpWeightUnit);

            // The pre-order counter is set as a field after construction and read as a primitive
            // int with no null check, so, unlike the flags, it never becomes null.
            final int tmpPreOrderCounter = cursor.getInt
                    (columnIndexOfPreOrderCounter);
            _item.preOrderCounter = tmpPreOrderCounter;

            // The counter weight is likewise a primitive float assigned after construction; both
            // fields are set before the entity is added, so the list never holds a half-filled
            // item.
            final float tmpPreOrderCounterWeight = cursor.getFloat(columnIndexOfPreOrderCounterWeight);
            _item.preOrderCounterWeight = tmpPreOrderCounterWeight;

            // Entities are appended in cursor order, which becomes the order of the page.
            offers.add(_item);
        }
        // The list goes back to the base class; this method does not close the cursor.
        return offers;
    }
}
