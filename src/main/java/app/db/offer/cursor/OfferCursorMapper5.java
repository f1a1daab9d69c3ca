/*
 * Turns each row of a paged offer query into an OfferEntity, with optional variant, category,
 * promotion, criteria, date-range and permission objects nested inside it. The paging base class
 * supplies a cursor for each page and calls convertRows on it. convertRows looks up every column
 * index by name once, then reads each row into temporaries. It builds the innermost objects first,
 * then their parents, and the entity last. Variant and promotion type strings go through
 * converters reached via the converters field, which the constructor stores, and the two pre-order
 * counters are assigned after the entity is built.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;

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
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

/**
 * The type argument fixes what each page holds: convertRows must return one OfferEntity per cursor
 * row it reads, in cursor order.
 */
public class OfferCursorMapper5 extends LimitOffsetDataSource<OfferEntity> {
    /**
     * Reached for every row with a variant or promotion, through its dao's variantTypeConverter
     * and promotionTypeConverter; it is final and set once by the constructor.
     */
    public final OfferDaoImpl.OffersDataSourceFactory converters;

    /**
     * Overrides the base class hook that turns a page's cursor into entities; an empty cursor
     * yields an empty list, never null.
     */
    @Override
    public List<OfferEntity> convertRows(Cursor cursor) {
        // Indexes are resolved by column name, so the query's column order does not matter, but a
        // missing name makes getColumnIndexOrThrow throw before any row is read.
        final int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        final int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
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
        // These two columns feed the top-level NoveltyDateRange; the later checks rely on them
        // being resolved here even though they are read only inside the loop.
        final int _cursorIndexOfLower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        final int _cursorIndexOfUpper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        // Numeric suffixes keep same-named fields apart: _1 is the variant, _2 its category, _3
        // the discount promotion and _4 the cash-back promotion, and the Lower, Upper, Type and
        // Percent suffixes follow the same grouping.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        final int _cursorIndexOfVariantType = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        final int _cursorIndexOfPriceInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        final int _cursorIndexOfPriceInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        final int _cursorIndexOfCashBackPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        // The promotion columns form one flag plus two parallel groups of seven, discount first
        // and cash-back second, each with id, type, name, percent, receipt total and a date range.
        final int _cursorIndexOfIsExists = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        final int _cursorIndexOfReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        final int _cursorIndexOfLower_1 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        final int _cursorIndexOfUpper_1 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        final int _cursorIndexOfName_4 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        final int _cursorIndexOfPercent_1 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        final int _cursorIndexOfReceiptTotalPrice_1 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        final int _cursorIndexOfLower_2 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        final int _cursorIndexOfUpper_2 = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        // The permission flags are the last embedded group and map to OfferPermissions.
        final int _cursorIndexOfIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        final int _cursorIndexOfIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // Capacity is the cursor's total row count, which is only a sizing hint; the list grows or
        // stays partly unused depending on how many rows moveToNext actually visits.
        final List<OfferEntity> _result = new ArrayList<OfferEntity>(cursor.getCount());
        // moveToNext advances from the cursor's current position, so any rows before it are
        // skipped; convertRows never closes the cursor itself
        while (cursor.moveToNext()) {
            final OfferEntity _item;
            final int _tmpId;
            // The offer id is read as a primitive with no null check, unlike the boxed columns
            // below.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Text columns are read with getString and passed through unchanged; no null check is
            // made here.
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
            // Nullable booleans are stored as integers and keep three states: NULL gives null, 0
            // gives false, and any other value, such as 1 or 5, gives true.
            final Boolean _tmpIsNovelty;
            final Integer _tmp;
            // isNull must be checked first because getInt cannot express a missing value.
            if (cursor.isNull(_cursorIndexOfIsNovelty)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfIsNovelty);
            }
            if (_tmp == null) {
                _tmpIsNovelty = null;
            } else {
                _tmpIsNovelty = _tmp != 0;
            }
            // Same three-state decoding as is_novelty.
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
            // Same three-state decoding; a NULL here stays null rather than becoming false.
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
            // amount_per_view is kept as text, not a number, so no numeric conversion happens
            // here.
            final String _tmpAmountPerView;
            _tmpAmountPerView = cursor.getString(_cursorIndexOfAmountPerView);
            // Both bonuses-per-view flags use the same NULL/0/non-zero decoding.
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
            // is_weight decodes the same way.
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
            // weight_unit is boxed so that NULL stays null instead of becoming 0.0.
            final Float _tmpWeightUnit;
            if (cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeightUnit = null;
            } else {
                _tmpWeightUnit = cursor.getFloat(_cursorIndexOfWeightUnit);
            }
            // An embedded object is left null only when all of its columns are null
            final NoveltyDateRange _tmpPeriod;
            // For example, a row with lower set and upper NULL still builds
            // NoveltyDateRange(lower, null).
            if (cursor.isNull(_cursorIndexOfLower) && cursor.isNull(_cursorIndexOfUpper)) {
                _tmpPeriod = null;
            } else {
                final String _tmpLower;
                _tmpLower = cursor.getString(_cursorIndexOfLower);
                final String _tmpUpper;
                _tmpUpper = cursor.getString(_cursorIndexOfUpper);
                _tmpPeriod = new NoveltyDateRange(_tmpLower, _tmpUpper);
            }
            final OfferVariant _tmpCurrentVariant;
            // The variant is null only if all twelve of its columns are null, including the three
            // category columns; a row with only variant_product_category_id set still gets an
            // OfferVariant whose other fields are null and whose category is built.
            if ((cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfVariantType) && cursor.isNull(_cursorIndexOfDiscountPrice) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfImageUrl_1) && cursor.isNull(_cursorIndexOfPriceInMoney) && cursor.isNull(_cursorIndexOfPriceInBonuses) && cursor.isNull(_cursorIndexOfCashBackPercentage) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfParentId) && cursor.isNull(_cursorIndexOfName_2))) {
                _tmpCurrentVariant = null;
            } else {
                final Integer _tmpId_1;
                if (cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = cursor.getInt(_cursorIndexOfId_1);
                }
                final OfferVariantType _tmpType;
                final String _tmp_6;
                // The raw type string goes straight to the converter with no null check here, so
                // the converter decides what a NULL column becomes; this line also needs
                // converters and its dao to be set.
                _tmp_6 = cursor.getString(_cursorIndexOfVariantType);
                _tmpType = converters.dao.variantTypeConverter.fromString(_tmp_6);
                final String _tmpDiscountPrice;
                _tmpDiscountPrice = cursor.getString(_cursorIndexOfDiscountPrice);
                final String _tmpName_1;
                _tmpName_1 = cursor.getString(_cursorIndexOfName_1);
                final String _tmpPrice;
                _tmpPrice = cursor.getString(_cursorIndexOfPrice);
                final String _tmpImageUrl_1;
                _tmpImageUrl_1 = cursor.getString(_cursorIndexOfImageUrl_1);
                final String _tmpTradeItemPriceInMoney;
                _tmpTradeItemPriceInMoney = cursor.getString(_cursorIndexOfPriceInMoney);
                // The bonus price is a nullable Long, while the money price above stays text.
                final Long _tmpTradeItemPriceInBonuses;
                if (cursor.isNull(_cursorIndexOfPriceInBonuses)) {
                    _tmpTradeItemPriceInBonuses = null;
                } else {
                    _tmpTradeItemPriceInBonuses = cursor.getLong(_cursorIndexOfPriceInBonuses);
                }
                // The cash-back percentage is a nullable Integer, so NULL and 0 stay distinct.
                final Integer _tmpTradeItemCashBackPercentage;
                if (cursor.isNull(_cursorIndexOfCashBackPercentage)) {
                    _tmpTradeItemCashBackPercentage = null;
                } else {
                    _tmpTradeItemCashBackPercentage = cursor.getInt(_cursorIndexOfCashBackPercentage);
                }
                final VariantCategory _tmpProductCategory;
                // The category checks only its own three columns, a subset of the variant check
                // above, so a variant can exist with a null category.
                if (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfParentId) && cursor.isNull(_cursorIndexOfName_2)) {
                    _tmpProductCategory = null;
                } else {
                    final Integer _tmpId_2;
                    if (cursor.isNull(_cursorIndexOfId_2)) {
                        _tmpId_2 = null;
                    } else {
                        _tmpId_2 = cursor.getInt(_cursorIndexOfId_2);
                    }
                    final Integer _tmpParentId;
                    if (cursor.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null;
                    } else {
                        _tmpParentId = cursor.getInt(_cursorIndexOfParentId);
                    }
                    final String _tmpName_2;
                    _tmpName_2 = cursor.getString(_cursorIndexOfName_2);
                    // The constructor takes id, parent id and name in that order, the same order
                    // they are read.
                    _tmpProductCategory = new VariantCategory(_tmpId_2, _tmpParentId, _tmpName_2);
                }
                // The arguments are positional and not in read order: the category goes seventh,
                // before the three trade-item values, so reordering them would silently swap
                // fields.
                _tmpCurrentVariant = new OfferVariant(_tmpId_1, _tmpType, _tmpDiscountPrice, _tmpName_1, _tmpPrice, _tmpImageUrl_1, _tmpProductCategory, _tmpTradeItemPriceInMoney, _tmpTradeItemPriceInBonuses, _tmpTradeItemCashBackPercentage);
            }
            final OfferPromotions _tmpPromotions;
            // Promotions are null only when all fifteen promotion columns are null; a row with
            // only promotions_is_exists set gives OfferPromotions(isExists, null, null).
            if ((cursor.isNull(_cursorIndexOfIsExists) && cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfName_3) && cursor.isNull(_cursorIndexOfPercent) && cursor.isNull(_cursorIndexOfReceiptTotalPrice) && cursor.isNull(_cursorIndexOfLower_1) && cursor.isNull(_cursorIndexOfUpper_1) && cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfName_4) && cursor.isNull(_cursorIndexOfPercent_1) && cursor.isNull(_cursorIndexOfReceiptTotalPrice_1) && cursor.isNull(_cursorIndexOfLower_2) && cursor.isNull(_cursorIndexOfUpper_2))) {
                _tmpPromotions = null;
            } else {
                final Boolean _tmpIsExists;
                final Integer _tmp_7;
                // The existence flag uses the same NULL/0/non-zero decoding as the top-level
                // flags.
                if (cursor.isNull(_cursorIndexOfIsExists)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsExists);
                }
                if (_tmp_7 == null) {
                    _tmpIsExists = null;
                } else {
                    _tmpIsExists = _tmp_7 != 0;
                }
                final Promotion _tmpDiscountPromotion;
                // The discount promotion checks only its own seven columns, so the cash-back
                // columns cannot make it non-null.
                if (cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfName_3) && cursor.isNull(_cursorIndexOfPercent) && cursor.isNull(_cursorIndexOfReceiptTotalPrice) && cursor.isNull(_cursorIndexOfLower_1) && cursor.isNull(_cursorIndexOfUpper_1)) {
                    _tmpDiscountPromotion = null;
                } else {
                    final Integer _tmpId_3;
                    if (cursor.isNull(_cursorIndexOfId_3)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = cursor.getInt(_cursorIndexOfId_3);
                    }
                    final PromotionType _tmpType_1;
                    final String _tmp_8;
                    _tmp_8 = cursor.getString(_cursorIndexOfType);
                    // The same promotionTypeConverter serves both promotion groups; the raw
                    // string, possibly from a NULL column, is passed without a check.
                    _tmpType_1 = converters.dao.promotionTypeConverter.fromString(_tmp_8);
                    final String _tmpName_3;
                    _tmpName_3 = cursor.getString(_cursorIndexOfName_3);
                    final String _tmpPercent;
                    _tmpPercent = cursor.getString(_cursorIndexOfPercent);
                    final PromotionCriteria _tmpCriteria;
                    // Criteria are built when the receipt total or either date bound is present;
                    // for example, only a lower date gives criteria with a null receipt total and
                    // DateRange(lower, null).
                    if (cursor.isNull(_cursorIndexOfReceiptTotalPrice) && cursor.isNull(_cursorIndexOfLower_1) && cursor.isNull(_cursorIndexOfUpper_1)) {
                        _tmpCriteria = null;
                    } else {
                        final String _tmpReceiptTotalPrice;
                        _tmpReceiptTotalPrice = cursor.getString(_cursorIndexOfReceiptTotalPrice);
                        final DateRange _tmpDatesRange;
                        // The date range is nested one level deeper and repeats the all-null rule
                        // on just its two columns.
                        if (cursor.isNull(_cursorIndexOfLower_1) && cursor.isNull(_cursorIndexOfUpper_1)) {
                            _tmpDatesRange = null;
                        } else {
                            final String _tmpLower_1;
                            _tmpLower_1 = cursor.getString(_cursorIndexOfLower_1);
                            final String _tmpUpper_1;
                            _tmpUpper_1 = cursor.getString(_cursorIndexOfUpper_1);
                            _tmpDatesRange = new DateRange(_tmpLower_1, _tmpUpper_1);
                        }
                        // The constructor takes the date range first and the receipt total second,
                        // the reverse of read order.
                        _tmpCriteria = new PromotionCriteria(_tmpDatesRange, _tmpReceiptTotalPrice);
                    }
                    _tmpDiscountPromotion = new Promotion(_tmpId_3, _tmpType_1, _tmpName_3, _tmpPercent, _tmpCriteria);
                }
                final Promotion _tmpCashBackPromotion;
                // The cash-back block mirrors the discount block but reads the _4, _1 and _2
                // indexes; using a discount index here would silently copy discount values into
                // the cash-back promotion.
                if (cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfName_4) && cursor.isNull(_cursorIndexOfPercent_1) && cursor.isNull(_cursorIndexOfReceiptTotalPrice_1) && cursor.isNull(_cursorIndexOfLower_2) && cursor.isNull(_cursorIndexOfUpper_2)) {
                    _tmpCashBackPromotion = null;
                } else {
                    final Integer _tmpId_4;
                    if (cursor.isNull(_cursorIndexOfId_4)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = cursor.getInt(_cursorIndexOfId_4);
                    }
                    final PromotionType _tmpType_2;
                    final String _tmp_9;
                    _tmp_9 = cursor.getString(_cursorIndexOfType_1);
                    _tmpType_2 = converters.dao.promotionTypeConverter.fromString(_tmp_9);
                    final String _tmpName_5;
                    _tmpName_5 = cursor.getString(_cursorIndexOfName_4);
                    final String _tmpPercent_1;
                    _tmpPercent_1 = cursor.getString(_cursorIndexOfPercent_1);
                    final PromotionCriteria _tmpCriteria_1;
                    // The cash-back criteria follow the same rule over their own three columns.
                    if (cursor.isNull(_cursorIndexOfReceiptTotalPrice_1) && cursor.isNull(_cursorIndexOfLower_2) && cursor.isNull(_cursorIndexOfUpper_2)) {
                        _tmpCriteria_1 = null;
                    } else {
                        final String _tmpReceiptTotalPrice_1;
                        _tmpReceiptTotalPrice_1 = cursor.getString(_cursorIndexOfReceiptTotalPrice_1);
                        final DateRange _tmpDatesRange_1;
                        if (cursor.isNull(_cursorIndexOfLower_2) && cursor.isNull(_cursorIndexOfUpper_2)) {
                            _tmpDatesRange_1 = null;
                        } else {
                            final String _tmpLower_2;
                            _tmpLower_2 = cursor.getString(_cursorIndexOfLower_2);
                            final String _tmpUpper_2;
                            _tmpUpper_2 = cursor.getString(_cursorIndexOfUpper_2);
                            _tmpDatesRange_1 = new DateRange(_tmpLower_2, _tmpUpper_2);
                        }
                        _tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_1, _tmpReceiptTotalPrice_1);
                    }
                    _tmpCashBackPromotion = new Promotion(_tmpId_4, _tmpType_2, _tmpName_5, _tmpPercent_1, _tmpCriteria_1);
                }
                // The flag and both promotions are grouped even if both promotions are null,
                // because the flag alone keeps the group non-null.
                _tmpPromotions = new OfferPromotions(_tmpIsExists, _tmpDiscountPromotion, _tmpCashBackPromotion);
            }
            final OfferPermissions _tmpPermission;
            // Permissions are null only when both flags are NULL; one set flag gives an object
            // whose other flag is null.
            if ((cursor.isNull(_cursorIndexOfIsPreOrderAllowed) && cursor.isNull(_cursorIndexOfIsDeliveryAllowed))) {
                _tmpPermission = null;
            } else {
                final Boolean _tmpIsPreOrderAllowed;
                final Integer _tmp_10;
                if (cursor.isNull(_cursorIndexOfIsPreOrderAllowed)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfIsPreOrderAllowed);
                }
                if (_tmp_10 == null) {
                    _tmpIsPreOrderAllowed = null;
                } else {
                    _tmpIsPreOrderAllowed = _tmp_10 != 0;
                }
                final Boolean _tmpIsDeliveryAllowed;
                final Integer _tmp_11;
                if (cursor.isNull(_cursorIndexOfIsDeliveryAllowed)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfIsDeliveryAllowed);
                }
                if (_tmp_11 == null) {
                    _tmpIsDeliveryAllowed = null;
                } else {
                    _tmpIsDeliveryAllowed = _tmp_11 != 0;
                }
                _tmpPermission = new OfferPermissions(_tmpIsPreOrderAllowed, _tmpIsDeliveryAllowed);
            }
            // Entity arguments are positional, and their order differs from read order: the
            // novelty period comes right after isNovelty, and variant, promotions and permission
            // come before amountPerView.
            _item = new OfferEntity(_tmpId, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl, _tmpOutcome, _tmpIngredients, _tmpDescription, _tmpPubStartDate, _tmpPubFinalDate, _tmpIsNovelty, _tmpPeriod, _tmpIsFavourite, _tmpIsPriceHidden, _tmpCurrentVariant, _tmpPromotions, _tmpPermission, _tmpAmountPerView, _tmpIsBonusesPerViewAvailable, _tmpIsBonusesPerViewCollected, _tmpIsWeight, _tmpWeightUnit);
            final int _tmpPreOrderCounter;
            // The pre-order counter is not a constructor argument, so it is assigned to the public
            // field after construction; as a primitive it has no null check.
            _tmpPreOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter);
            _item.preOrderCounter = _tmpPreOrderCounter;
            final float _tmpPreOrderCounterWeight;
            // The weight counter is read as a primitive float and set the same way.
            _tmpPreOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight);
            _item.preOrderCounterWeight = _tmpPreOrderCounterWeight;
            // Rows are appended in cursor order, so each page keeps the query's ordering.
            _result.add(_item);
        }
        // Only the rows visited by the loop are returned, so the result's size can be less than
        // the capacity given above.
        return _result;
    }

    /**
     * convertRows dereferences converters whenever a row has a variant or a promotion, so it must be
     * non-null for such rows
     */
    public OfferCursorMapper5(OfferDaoImpl.OffersDataSourceFactory converters, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // The database, query, transaction flag and table names go to LimitOffsetDataSource, which
        // runs the paged query against them and produces the cursors passed to convertRows.
        super(database, query, inTransaction, tables);
        // The reference is stored as given, without a null check, for later use by convertRows.
        this.converters = converters;
    }
}
