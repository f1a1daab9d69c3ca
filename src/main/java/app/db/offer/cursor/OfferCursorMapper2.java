/*
 * Turns each row of a paged offer query into an OfferEntity, rebuilding the nested variant,
 * promotion and permission objects from flattened, prefixed columns. The superclass runs the query
 * one range at a time and hands each range's cursor to convertRows. convertRows first resolves
 * every column index by name and then walks the rows in order. Nested objects are built from the
 * inside out: a category, dates range or criteria is created first and passed into the object that
 * holds it, and a whole group stays null when every one of its columns is NULL. Type strings go
 * through converters reached via converterHolder's dao, the only state this class keeps beyond
 * what the superclass holds.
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
 * Paged source that maps offer rows, with their embedded variant, promotions and permissions, to {@link OfferEntity}.
 */
public class OfferCursorMapper2 extends androidx.room.paging.LimitOffsetDataSource<OfferEntity> {
    /**
     * Gives access to the dao whose variantTypeConverter and promotionTypeConverter turn the
     * variant_type string and the two promotion type strings into OfferVariantType and
     * PromotionType values. It is dereferenced on each such conversion inside convertRows, so it
     * must be set before any range is loaded.
     */
    public final OfferDaoImpl.OffersDataSourceFactory converterHolder;

    /**
     * Maps the cursor's rows, from its current position to the end, into OfferEntity objects in
     * cursor order. All column indexes are resolved before the loop, so a projection missing any
     * named column throws from CursorUtil.getColumnIndexOrThrow before a single row is read.
     * Renaming a column in the query therefore needs the matching name changed here. Each row is
     * read in this order: scalar columns, then four optional embedded groups (novelty range,
     * variant, promotions, permissions), then the two pre-order counters that are set as fields
     * after construction.
     */
    @Override
    public List<OfferEntity> convertRows(Cursor cursor) {
        // This pair and the next both resolve pre_order_counter and pre_order_counter_weight, so
        // they hold equal indexes and the reads made through them at the end of the loop return
        // the same values.
        final int preOrderCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        final int preOrderCounterWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        final int _cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        final int _cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        // Indexes of the top-level columns. The flags among them are stored as integers and
        // decoded to nullable Booleans for each row.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int _cursorIndexOfThumbImageUrl =CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        final int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfPubStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        final int _cursorIndexOfPubFinalDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        final int _cursorIndexOfIsNovelty= CursorUtil.getColumnIndexOrThrow(cursor,"is_novelty");
        final int  _cursorIndexOfIsFavourite= CursorUtil.getColumnIndexOrThrow(cursor,"is_favourite");
        final int _cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        final int _cursorIndexOfAmountPerView = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        final int _cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        final int _cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        final int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");

        // The zero starting values are replaced by the lookups just below before any read. The two
        // novelty bounds together feed one NoveltyDateRange.
        int _cursorIndexOfNoveltyDateRange_lower=0;
        int _cursorIndexOfNoveltyDateRange_upper=0;
        _cursorIndexOfNoveltyDateRange_lower=CursorUtil.getColumnIndexOrThrow(cursor,"novelty_date_range_lower");
        _cursorIndexOfNoveltyDateRange_upper=CursorUtil.getColumnIndexOrThrow(cursor,"novelty_date_range_upper");

        // Every variant column carries the variant_ prefix. The last three describe the variant's
        // nested category, and they also count toward deciding whether the variant exists at all.
        int _cursorIndexOfVariant_id=0;
        int _cursorIndexOfVariant_type=0;
        int _cursorIndexOfVariant_discount_price=0;
        int _cursorIndexOfVariant_product_name=0;
        int _cursorIndexOfVariant_product_price=0;
        int _cursorIndexOfVariant_product_img_url=0;
        int _cursorIndexOfVariant_trade_item_price_in_money=0;
        int _cursorIndexOfVariant_trade_item_price_in_bonuses=0;
        int _cursorIndexOfVariant_trade_item_cash_back_percentage=0;
        int _cursorIndexOfVariant_product_category_id=0;
        int _cursorIndexOfVariant_product_category_parent_id=0;
        int _cursorIndexOfVariant_product_category_name=0;
        _cursorIndexOfVariant_id=CursorUtil.getColumnIndexOrThrow(cursor,"variant_id");
        _cursorIndexOfVariant_type=CursorUtil.getColumnIndexOrThrow(cursor,"variant_type");
        _cursorIndexOfVariant_discount_price=CursorUtil.getColumnIndexOrThrow(cursor,"variant_discount_price");
        _cursorIndexOfVariant_product_name=CursorUtil.getColumnIndexOrThrow(cursor,"variant_product_name");
        _cursorIndexOfVariant_product_price=CursorUtil.getColumnIndexOrThrow(cursor,"variant_product_price");
        _cursorIndexOfVariant_product_img_url=CursorUtil.getColumnIndexOrThrow(cursor,"variant_product_img_url");
        _cursorIndexOfVariant_trade_item_price_in_money=CursorUtil.getColumnIndexOrThrow(cursor,"variant_trade_item_price_in_money");
        _cursorIndexOfVariant_trade_item_price_in_bonuses=CursorUtil.getColumnIndexOrThrow(cursor,"variant_trade_item_price_in_bonuses");
        _cursorIndexOfVariant_trade_item_cash_back_percentage=CursorUtil.getColumnIndexOrThrow(cursor,"variant_trade_item_cash_back_percentage");
        _cursorIndexOfVariant_product_category_id=CursorUtil.getColumnIndexOrThrow(cursor,"variant_product_category_id");
        _cursorIndexOfVariant_product_category_parent_id=CursorUtil.getColumnIndexOrThrow(cursor,"variant_product_category_parent_id");
        _cursorIndexOfVariant_product_category_name=CursorUtil.getColumnIndexOrThrow(cursor,"variant_product_category_name");

        // One existence flag is followed by seven discount and seven cash-back columns with
        // matching suffixes. In each promotion, the receipt total and the two dates_range bounds
        // feed a nested criteria that holds a nested DateRange.
        int _cursorIndexOfPromotions_is_exists=0;
        int _cursorIndexOfPromotions_discount_promotion_id=0;
        int _cursorIndexOfPromotions_discount_promotion_type=0;
        int _cursorIndexOfPromotions_discount_promotion_name=0;
        int _cursorIndexOfPromotions_discount_promotion_percent=0;
        int _cursorIndexOfPromotions_discount_promotion_criteria_receipt_total_price=0;
        int _cursorIndexOfPromotions_discount_promotion_criteria_dates_range_lower=0;
        int _cursorIndexOfPromotions_discount_promotion_criteria_dates_range_upper=0;
        int _cursorIndexOfPromotions_cash_back_promotion_id=0;
        int _cursorIndexOfPromotions_cash_back_promotion_type=0;
        int _cursorIndexOfPromotions_cash_back_promotion_name=0;
        int _cursorIndexOfPromotions_cash_back_promotion_percent=0;
        int _cursorIndexOfPromotions_cash_back_promotion_criteria_receipt_total_price=0;
        int _cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_lower=0;
        int _cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_upper=0;
        _cursorIndexOfPromotions_is_exists=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_is_exists");
        _cursorIndexOfPromotions_discount_promotion_id=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_discount_promotion_id");
        _cursorIndexOfPromotions_discount_promotion_type=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_discount_promotion_type");
        _cursorIndexOfPromotions_discount_promotion_name=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_discount_promotion_name");
        _cursorIndexOfPromotions_discount_promotion_percent=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_discount_promotion_percent");
        _cursorIndexOfPromotions_discount_promotion_criteria_receipt_total_price=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_discount_promotion_criteria_receipt_total_price");
        _cursorIndexOfPromotions_discount_promotion_criteria_dates_range_lower=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_discount_promotion_criteria_dates_range_lower");
        _cursorIndexOfPromotions_discount_promotion_criteria_dates_range_upper=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_discount_promotion_criteria_dates_range_upper");
        _cursorIndexOfPromotions_cash_back_promotion_id=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_cash_back_promotion_id");
        _cursorIndexOfPromotions_cash_back_promotion_type=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_cash_back_promotion_type");
        _cursorIndexOfPromotions_cash_back_promotion_name=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_cash_back_promotion_name");
        _cursorIndexOfPromotions_cash_back_promotion_percent=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_cash_back_promotion_percent");
        _cursorIndexOfPromotions_cash_back_promotion_criteria_receipt_total_price=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_cash_back_promotion_criteria_receipt_total_price");
        _cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_lower=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_cash_back_promotion_criteria_dates_range_lower");
        _cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_upper=CursorUtil.getColumnIndexOrThrow(cursor,"promotions_cash_back_promotion_criteria_dates_range_upper");

        // Permission columns, the last embedded group, both decoded as nullable booleans.
        int _cursorIndexOfPermission_is_pre_order_allowed=0;
        int _cursorIndexOfPermission_is_delivery_allowed=0;
        _cursorIndexOfPermission_is_pre_order_allowed=CursorUtil.getColumnIndexOrThrow(cursor,"permission_is_pre_order_allowed");
        _cursorIndexOfPermission_is_delivery_allowed=CursorUtil.getColumnIndexOrThrow(cursor,"permission_is_delivery_allowed");
        // Sized to getCount(), the number of rows in this range's cursor. For a cursor placed
        // before its first row the loop adds exactly that many entities, and an empty cursor
        // yields an empty list.
        final List<OfferEntity> _result = new ArrayList<OfferEntity>(
                cursor.getCount());
        // moveToNext returns false once it moves past the last row, which ends the loop.
        while(cursor.moveToNext()) {
            final OfferEntity _item;
            final int _tmpId;
            // The offer id is read into a primitive int without a NULL check, unlike the nullable
            // Integer ids of the nested objects further down.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Text columns are passed through as Strings with no parsing, including the
            // publication dates here and the prices and percentages further down.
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
            final String _tmpPub_start_date;
            _tmpPub_start_date = cursor.getString(_cursorIndexOfPubStartDate);
            final String _tmpPub_final_date;
            _tmpPub_final_date = cursor.getString(_cursorIndexOfPubFinalDate);

            // SQLite has no boolean type, so flags arrive as integers. NULL stays null, 0 becomes
            // false, and any other value becomes true; for example, 1 and 2 both give true. The
            // same three-way decoding repeats for every Boolean below.
            final Boolean _tmpIs_novelty;
            final Integer _tmp_0;
            if (cursor.isNull(_cursorIndexOfIsNovelty)) {
                _tmp_0 = null;
            } else {
                _tmp_0 = cursor.getInt(_cursorIndexOfIsNovelty);
            }
            _tmpIs_novelty = _tmp_0 == null ? null : _tmp_0 != 0;

            final Boolean _tmpIs_favourite;
            final Integer _tmp_1;
            if (cursor.isNull(_cursorIndexOfIsFavourite)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfIsFavourite);
            }
            _tmpIs_favourite = _tmp_1 == null ? null : _tmp_1 != 0;

            final Boolean _tmpIs_price_hidden;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfIsPriceHidden)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsPriceHidden);
            }
            _tmpIs_price_hidden = _tmp_2 == null ? null : _tmp_2 != 0;
            // amount_per_view stays text and is not converted to a number here.
            final String _tmpAmount_per_view;
            _tmpAmount_per_view = cursor.getString(_cursorIndexOfAmountPerView);
            final Boolean _tmpIs_bonuses_per_view_available;
            final Integer _tmp_3;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewAvailable)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfIsBonusesPerViewAvailable);
            }
            _tmpIs_bonuses_per_view_available = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpIs_bonuses_per_view_collected;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfIsBonusesPerViewCollected)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfIsBonusesPerViewCollected);
            }
            _tmpIs_bonuses_per_view_collected = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpIs_weight;
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfIsWeight)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfIsWeight);
            }
            _tmpIs_weight = _tmp_5 == null ? null : _tmp_5 != 0;
            // NULL is tested first so the Float can be null. Only a non-NULL cell is read through
            // getFloat and boxed.
            final Float _tmpWeight_unit;
            if (cursor.isNull(_cursorIndexOfWeightUnit)) {
                _tmpWeight_unit = null;
            } else {
                _tmpWeight_unit =(cursor.getFloat(_cursorIndexOfWeightUnit));
            }
            // The range is built when at least one bound is non-NULL. A row with the lower bound
            // set and the upper bound NULL still gets a NoveltyDateRange, whose second value comes
            // from the NULL cell. The range stays null only when both bounds are NULL.
            NoveltyDateRange _tmpNoveltyDateRange= null;
            if (!(cursor.isNull(_cursorIndexOfNoveltyDateRange_lower)
                    && cursor.isNull(_cursorIndexOfNoveltyDateRange_upper))) {
                final String _tmpFrom;
                _tmpFrom = cursor.getString(_cursorIndexOfNoveltyDateRange_lower);

                final String _tmpTo;
                _tmpTo = cursor.getString(_cursorIndexOfNoveltyDateRange_upper);

                _tmpNoveltyDateRange = new NoveltyDateRange(_tmpFrom,_tmpTo);
            }

            // The variant exists unless all twelve variant columns, the category ones included,
            // are NULL. A row whose only non-NULL variant column is variant_product_category_name
            // still yields an OfferVariant, with a null id, a null bonus price and a null
            // cash-back percentage, and a category that holds just that name.
            OfferVariant _tmpVariant = null;
            if (!(cursor.isNull(_cursorIndexOfVariant_id)
                    && cursor.isNull(_cursorIndexOfVariant_type)
                    && cursor.isNull(_cursorIndexOfVariant_discount_price)
                    && cursor.isNull(_cursorIndexOfVariant_product_name)
                    && cursor.isNull(_cursorIndexOfVariant_product_price)
                    &&cursor.isNull(_cursorIndexOfVariant_product_img_url)
                    && cursor.isNull(_cursorIndexOfVariant_trade_item_price_in_money)
                    && cursor.isNull(_cursorIndexOfVariant_trade_item_price_in_bonuses)
                    && cursor.isNull(_cursorIndexOfVariant_trade_item_cash_back_percentage)
                    && cursor.isNull(_cursorIndexOfVariant_product_category_id)
                    &&cursor.isNull(_cursorIndexOfVariant_product_category_parent_id)
                    && cursor.isNull(_cursorIndexOfVariant_product_category_name))) {
                final Integer _tmpId_2;
                // Nullable numeric columns are tested with isNull before reading, because getInt
                // and getLong return primitives that cannot carry NULL.
                if (cursor.isNull(_cursorIndexOfVariant_id)) {
                    _tmpId_2 = null;
                } else {
                    _tmpId_2 = cursor.getInt(_cursorIndexOfVariant_id);
                }

                final OfferVariantType _tmpType;
                final String _tmp_6;
                // The raw type string is passed to the converter unchanged, so the converter alone
                // decides what an unknown or NULL string maps to.
                _tmp_6 = cursor.getString(_cursorIndexOfVariant_type);
                _tmpType = converterHolder.
                        dao.variantTypeConverter.
                        fromString(_tmp_6);

                final String _tmpDiscount_price;
                _tmpDiscount_price = cursor.getString(_cursorIndexOfVariant_discount_price);

                final String _tmpProduct_name_2;
                _tmpProduct_name_2 = cursor.getString(_cursorIndexOfVariant_product_name);

                final String _tmpProduct_price;
                _tmpProduct_price = cursor.getString(_cursorIndexOfVariant_product_price);

                final String _tmpProduct_img_url;
                _tmpProduct_img_url = cursor.getString(_cursorIndexOfVariant_product_img_url);

                final String _tmpTrade_item_price_in_money;
                _tmpTrade_item_price_in_money = cursor.getString(_cursorIndexOfVariant_trade_item_price_in_money);

                // The bonus price is read as a 64-bit long, while the cash-back percentage below
                // uses int.
                final Long _tmpTrade_item_price_in_bonuses;
                if (cursor.isNull(_cursorIndexOfVariant_trade_item_price_in_bonuses)) {
                    _tmpTrade_item_price_in_bonuses = null;
                } else {
                    _tmpTrade_item_price_in_bonuses = (cursor.getLong(_cursorIndexOfVariant_trade_item_price_in_bonuses));
                }

                final Integer _tmpTrade_item_cash_back_percentage;
                if (cursor.isNull(_cursorIndexOfVariant_trade_item_cash_back_percentage)) {
                    _tmpTrade_item_cash_back_percentage = null;
                } else {
                    _tmpTrade_item_cash_back_percentage =(cursor.getInt(_cursorIndexOfVariant_trade_item_cash_back_percentage));
                }

                // The category is built when any of its three columns is non-NULL. Its test is a
                // subset of the variant test above, so a category is never built without its
                // variant.
                VariantCategory _tmpProduct_category= null;
                if (!(cursor.isNull(_cursorIndexOfVariant_product_category_id)
                        && cursor.isNull(_cursorIndexOfVariant_product_category_parent_id)
                        && cursor.isNull(_cursorIndexOfVariant_product_category_name))) {
                    final Integer _tmpId_3;

                    if (cursor.isNull(_cursorIndexOfVariant_product_category_id)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = cursor.getInt(_cursorIndexOfVariant_product_category_id);
                    }

                    final Integer _tmpParent_id;
                    if (cursor.isNull(_cursorIndexOfVariant_product_category_parent_id)) {
                        _tmpParent_id = null;
                    } else {
                        _tmpParent_id = cursor.getInt(_cursorIndexOfVariant_product_category_parent_id);
                    }

                    final String _tmpName_2;
                    _tmpName_2 = cursor.getString(_cursorIndexOfVariant_product_category_name);
                    _tmpProduct_category = new VariantCategory(_tmpId_3,_tmpParent_id,_tmpName_2);
                }
                // Arguments are passed in a different order from the reads: the category goes
                // after the image URL and before the three trade-item values.
                _tmpVariant = new OfferVariant(_tmpId_2,_tmpType,_tmpDiscount_price,_tmpProduct_name_2,_tmpProduct_price,_tmpProduct_img_url,_tmpProduct_category,_tmpTrade_item_price_in_money,_tmpTrade_item_price_in_bonuses,_tmpTrade_item_cash_back_percentage);
            }

            // Promotions exist unless the flag and all fourteen discount and cash-back columns are
            // NULL. A row with only promotions_is_exists set to 1 yields OfferPromotions holding
            // true and two null promotions.
            OfferPromotions _tmpPromotions = null;
            if (!(cursor.isNull(_cursorIndexOfPromotions_is_exists)
                    && cursor.isNull(_cursorIndexOfPromotions_discount_promotion_id)
                    && cursor.isNull(_cursorIndexOfPromotions_discount_promotion_type)
                    && cursor.isNull(_cursorIndexOfPromotions_discount_promotion_name)&&cursor.isNull(_cursorIndexOfPromotions_discount_promotion_percent)
                    &&cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_receipt_total_price)&&cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_lower)&&cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_upper)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_id)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_type)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_name)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_percent)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_receipt_total_price)
                    &&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_lower)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_upper))){
                final Boolean _tmpIs_exists;
                final Integer _tmp_7;

                if (cursor.isNull(_cursorIndexOfPromotions_is_exists)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfPromotions_is_exists);
                }
                _tmpIs_exists = _tmp_7 == null ? null : _tmp_7 != 0;

                Promotion _tmpDiscount_promotion = null;
                // The discount promotion is built when any of its seven columns is non-NULL. The
                // criteria columns count too, so a row with only a date bound set produces a
                // Promotion with a null id whose criteria holds that date.
                if (!(cursor.isNull(_cursorIndexOfPromotions_discount_promotion_id) && cursor.isNull(_cursorIndexOfPromotions_discount_promotion_type) && cursor.isNull(_cursorIndexOfPromotions_discount_promotion_name)
                        && cursor.isNull(_cursorIndexOfPromotions_discount_promotion_percent)&& cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_receipt_total_price)
                        && cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_lower)&& cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_upper))) {
                    final Integer _tmpId_4;
                    if (cursor.isNull(_cursorIndexOfPromotions_discount_promotion_id)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = cursor.getInt(_cursorIndexOfPromotions_discount_promotion_id);
                    }

                    final PromotionType _tmpType_2;
                    final String _tmp_8;
                    // The discount and cash-back type strings share the same
                    // promotionTypeConverter.
                    _tmp_8 = cursor.getString(_cursorIndexOfPromotions_discount_promotion_type);
                    _tmpType_2 = converterHolder.
                            dao.promotionTypeConverter
                            .fromString(_tmp_8);
                    final String _tmpName_3;
                    _tmpName_3 = cursor.getString(_cursorIndexOfPromotions_discount_promotion_name);
                    // The percent is kept as text rather than parsed into a number.
                    final String _tmpPercent;
                    _tmpPercent = cursor.getString(_cursorIndexOfPromotions_discount_promotion_percent);

                    // Criteria are built when the receipt total or either date bound is non-NULL.
                    // For example, a receipt total of "100" with both bounds NULL gives a
                    // PromotionCriteria whose DateRange is null.
                    PromotionCriteria _tmpCriteria= null;
                    if (!(cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_receipt_total_price) && cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_lower)&&cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_upper))) {
                        final String _tmpReceipt_total_price;
                        _tmpReceipt_total_price = cursor.getString(_cursorIndexOfPromotions_discount_promotion_criteria_receipt_total_price);

                        DateRange _tmpDates_range = null;
                        // The dates range needs only one non-NULL bound, as with the novelty
                        // range.
                        if (!(cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_lower)&& cursor.isNull(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_upper))) {
                            final String _tmpFrom_2;
                            _tmpFrom_2 = cursor.getString(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_lower);

                            final String _tmpTo_2;
                            _tmpTo_2 = cursor.getString(_cursorIndexOfPromotions_discount_promotion_criteria_dates_range_upper);
                            _tmpDates_range = new DateRange(_tmpFrom_2,_tmpTo_2);
                        }
                        // The criteria constructor takes the range first and the receipt total
                        // second, the reverse of the order in which they were read.
                        _tmpCriteria = new PromotionCriteria(_tmpDates_range,_tmpReceipt_total_price);
                    }
                    _tmpDiscount_promotion = new Promotion(_tmpId_4,_tmpType_2,_tmpName_3,_tmpPercent,_tmpCriteria);
                }
                Promotion _tmpCash_back_promotion = null;
                // The cash-back promotion mirrors the discount one column for column. The extra
                // parentheses around its two date checks leave the all-NULL test unchanged, since
                // every condition is joined by &&.
                if (!(cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_id) && cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_type) && cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_name)
                        && cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_percent)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_receipt_total_price) &&(cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_lower)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_upper)))){
                    final Integer _tmpId_5;

                    if (cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_id)) {
                        _tmpId_5 = null;
                    } else {
                        _tmpId_5 = cursor.getInt(_cursorIndexOfPromotions_cash_back_promotion_id);
                    }

                    final PromotionType _tmpType_3;
                    final String _tmp_9;
                    // The promotionTypeConverter is reached through converterHolder again, so the
                    // dao must still be set at this point.
                    _tmp_9 = cursor.getString(_cursorIndexOfPromotions_cash_back_promotion_type);
                    _tmpType_3 = converterHolder.
                            dao.promotionTypeConverter
                            .fromString(_tmp_9);
                    final String _tmpName_4;
                    _tmpName_4 = cursor.getString(_cursorIndexOfPromotions_cash_back_promotion_name);
                    final String _tmpPercent_2;
                    _tmpPercent_2 = cursor.getString(_cursorIndexOfPromotions_cash_back_promotion_percent);

                    PromotionCriteria _tmpCriteria_2= null;
                    // Same rule as the discount criteria: the criteria is built when any of its
                    // three columns is non-NULL, and the range inside it when either date bound
                    // is.
                    if (!(cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_receipt_total_price) && cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_lower)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_upper))) {
                        final String _tmpReceipt_total_price_2;
                        _tmpReceipt_total_price_2 = cursor.getString(_cursorIndexOfPromotions_cash_back_promotion_criteria_receipt_total_price);

                        DateRange _tmpDates_range_2 = null;
                        if (!(cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_lower)&&cursor.isNull(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_upper))) {
                            final String _tmpFrom_3;
                            _tmpFrom_3 = cursor.getString(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_lower);

                            final String _tmpTo_3;

                            _tmpTo_3 = cursor.getString(_cursorIndexOfPromotions_cash_back_promotion_criteria_dates_range_upper);
                            // The range always has both slots filled, each from its own column,
                            // even when one of those columns is NULL.
                            _tmpDates_range_2 = new DateRange(_tmpFrom_3,_tmpTo_3);
                        }
                        _tmpCriteria_2 = new PromotionCriteria(_tmpDates_range_2,_tmpReceipt_total_price_2);
                    }
                    _tmpCash_back_promotion = new Promotion(_tmpId_5,_tmpType_3,_tmpName_4,_tmpPercent_2,_tmpCriteria_2);
                }
                // Arguments go in the order flag, discount, cash back, and any of the three may be
                // null on its own.
                _tmpPromotions = new OfferPromotions(_tmpIs_exists,_tmpDiscount_promotion,_tmpCash_back_promotion);
            }

            // Permissions are null only when both flags are NULL. A single set flag, for example
            // pre-order 0 with delivery NULL, gives an object holding false and null.
            OfferPermissions _tmpPermission = null;
            if (!(cursor.isNull(_cursorIndexOfPermission_is_pre_order_allowed)&& cursor.isNull(_cursorIndexOfPermission_is_delivery_allowed))){
                final Boolean _tmpIs_pre_order_allowed;
                final Integer _tmp_10;

                if (cursor.isNull(_cursorIndexOfPermission_is_pre_order_allowed)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfPermission_is_pre_order_allowed);
                }
                _tmpIs_pre_order_allowed = _tmp_10 == null ? null : _tmp_10 != 0;

                final Boolean _tmpIs_delivery_allowed;
                final Integer _tmp_11;
                if (cursor.isNull(_cursorIndexOfPermission_is_delivery_allowed)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfPermission_is_delivery_allowed);
                }
                _tmpIs_delivery_allowed = _tmp_11 == null ? null : _tmp_11 != 0;
                _tmpPermission = new OfferPermissions(_tmpIs_pre_order_allowed,_tmpIs_delivery_allowed);
            }

            // Embedded objects sit among the scalars: the novelty range follows is_novelty, and
            // variant, promotions and permissions come just before amount_per_view. Many
            // neighbouring values share a type (String or Boolean), so their positions must be
            // kept by hand when arguments are added or moved.
            _item = new OfferEntity(_tmpId, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl,
                    _tmpOutcome, _tmpIngredients, _tmpDescription, _tmpPub_start_date, _tmpPub_final_date,
                    _tmpIs_novelty, _tmpNoveltyDateRange, _tmpIs_favourite, _tmpIs_price_hidden,
                    _tmpVariant, _tmpPromotions, _tmpPermission,_tmpAmount_per_view, _tmpIs_bonuses_per_view_available,
                    _tmpIs_bonuses_per_view_collected, _tmpIs_weight, _tmpWeight_unit);

            // The pre-order counters are set after construction as fields, read with getInt and
            // getFloat and no NULL check. The second pair of assignments reads the same column
            // names again and so stores the same values.
            _item.preOrderCounter = cursor.getInt(preOrderCounterIndex);
            _item.preOrderCounterWeight = cursor.getFloat(preOrderCounterWeightIndex);

            _item.preOrderCounter = cursor.getInt(_cursorIndexOfPreOrderCounter);
            _item.preOrderCounterWeight = cursor.getFloat(_cursorIndexOfPreOrderCounterWeight);

            // Entities are appended in cursor order, so the list keeps whatever order the query
            // returned.
            _result.add(_item);
        }
        // The superclass calls this method for each range it loads and passes the list on as that
        // range's items.
        return _result;
    }

    /**
     * The database, query, transaction flag and table names go to the superclass unchanged. Only
     * converterHolder is kept by this class.
     */
    public OfferCursorMapper2(OfferDaoImpl.OffersDataSourceFactory converterHolder, RoomDatabase __db, androidx.room.RoomSQLiteQuery __query, boolean __inTransaction, String... tableNames) {
        // Java requires super to run first, so converterHolder is stored only after the superclass
        // is set up. The table names go to the superclass, which watches those tables so that
        // writes to them invalidate the loaded data.
        super(__db,  __query, __inTransaction, tableNames);
        this.converterHolder = converterHolder;
    }

}
