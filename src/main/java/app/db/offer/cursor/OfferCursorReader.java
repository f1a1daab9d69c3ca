/*
 * Reads pages of offer rows from a Room query and turns each row into an OfferEntity with its
 * nested variant, promotion, permission and novelty-range objects. The class extends Room's
 * limit/offset paging source, which runs the query one page at a time and passes each page's
 * cursor to convertRows. The factory given to the constructor is kept so that convertRows can
 * reach, through its dao, the converters that turn stored type names into variant and promotion
 * types. convertRows looks up every column index once per page, then walks the rows, reading plain
 * fields, turning integer flags into nullable Booleans, and building each nested object only when
 * at least one of its columns holds a value. The two pre-order counters are set on each entity
 * after it is constructed, because the constructor does not take them.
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
 * Paging, counting and invalidation come from the Room base class; the only code here is the row
 * mapping. This means the query must project every column named in convertRows, or loading a page
 * fails.
 */
public class OfferCursorReader extends androidx.room.paging.LimitOffsetDataSource<OfferEntity> {

    /**
     * Kept only for its dao, whose type converters decode variant_type and the two promotion type
     * columns. convertRows dereferences it whenever a row has a variant or a promotion to build,
     * so it must not be null by then.
     */
    public final OfferDaoImpl.OffersDataSourceFactory converters;

    /**
     * db, query, inTransaction and tableNames go straight to the base class. That class runs the
     * query with a limit and offset for each page and invalidates the source when any of the named
     * tables changes.
     */
    public OfferCursorReader(OfferDaoImpl.OffersDataSourceFactory converters, RoomDatabase db, androidx.room.RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(db, query, inTransaction, tableNames);
        this.converters = converters;
    }

    // Maps every cursor row to an offer entity; embedded objects stay null when all their columns are null.
    @Override
    public List<OfferEntity> convertRows(Cursor cursor) {
        // Indexes are looked up once per page, not once per row. getColumnIndexOrThrow throws if
        // the projection lacks a name, so renaming a column in the entity or the query means
        // changing the matching string here.
        int col_preOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
        int col_preOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");
        int col_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int col_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int col_about = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        // Column names don't always match field names: image_url fills pictureUrl and
        // thumb_image_url fills thumbPictureUrl. The same holds further down, for example
        // variant_product_img_url fills the product URL.
        int col_pictureUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        int col_thumbPictureUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
        int col_outcome = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
        int col_ingredients = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
        int col_description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int col_publicationStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
        int col_publicationFinalDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
        int col_isNovelty = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
        int col_isFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
        int col_isPriceHidden = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
        int col_amountPerView = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
        int col_isBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
        int col_isBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
        int col_isWeight = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
        int col_weightUnit = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");
        // Columns for each embedded object share a prefix: novelty_date_range_, variant_,
        // promotions_ and permission_. The nested category and criteria groups extend those
        // prefixes, for example variant_product_category_.
        int col_noveltyDateRange_lower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
        int col_noveltyDateRange_upper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");
        int col_variant_id = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
        int col_variant_typeName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
        int col_variant_discountPriceText = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
        int col_variant_productName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
        int col_variant_productPriceText = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
        int col_variant_productPictureUrl = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");
        int col_variant_tradeItemPriceInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
        int col_variant_tradeItemPriceInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
        int col_variant_tradeItemCashBackPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");
        int col_variant_category_id = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
        int col_variant_category_parentId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
        int col_variant_category_name = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");
        int col_promotions_isExists = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");
        int col_promotions_discount_id = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
        int col_promotions_discount_typeName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
        int col_promotions_discount_name = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
        int col_promotions_discount_percentText = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
        int col_promotions_discount_criteria_receiptTotalPriceText = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
        int col_promotions_discount_criteria_datesRange_lower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
        int col_promotions_discount_criteria_datesRange_upper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");
        int col_promotions_cashBack_id = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
        int col_promotions_cashBack_typeName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
        int col_promotions_cashBack_name = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
        int col_promotions_cashBack_percentText = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
        int col_promotions_cashBack_criteria_receiptTotalPriceText = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
        int col_promotions_cashBack_criteria_datesRange_lower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
        int col_promotions_cashBack_criteria_datesRange_upper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");
        int col_permission_isPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        int col_permission_isDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        // The capacity is set from the count of the cursor, which the base class limits to one
        // page. An empty cursor gives an empty list, not null.
        List<OfferEntity> list = new ArrayList<>(cursor.getCount());
        // moveToNext starts from the cursor's current position, which is before the first row on a
        // freshly queried cursor. Rows are appended in cursor order, so the query's ordering is
        // kept within the page.
        while (cursor.moveToNext()) {
            // The id is read with getInt and no NULL check, so a NULL id would come back as 0
            // rather than failing.
            int id = cursor.getInt(col_id);
            // getString returns null for a NULL column, so all of these text fields pass nulls
            // straight through to the entity.
            String name = cursor.getString(col_name);
            String about = cursor.getString(col_about);
            String pictureUrl = cursor.getString(col_pictureUrl);
            String thumbPictureUrl = cursor.getString(col_thumbPictureUrl);
            String outcome = cursor.getString(col_outcome);
            String ingredients = cursor.getString(col_ingredients);
            String description = cursor.getString(col_description);
            String publicationStartDate = cursor.getString(col_publicationStartDate);
            String publicationFinalDate = cursor.getString(col_publicationFinalDate);
            // Flags are stored as integers and decoded in two steps. NULL stays null, 0 becomes
            // false, and any other value, such as 1 or 2, becomes true. Every Boolean below is
            // read the same way.
            Integer _tmp_isNovelty;
            if (cursor.isNull(col_isNovelty)) {
                _tmp_isNovelty = null;
            } else {
                _tmp_isNovelty = cursor.getInt(col_isNovelty);
            }
            Boolean isNovelty;
            if (_tmp_isNovelty == null) {
                isNovelty = null;
            } else {
                isNovelty = _tmp_isNovelty != 0;
            }
            Integer _tmp_isFavourite;
            if (cursor.isNull(col_isFavourite)) {
                _tmp_isFavourite = null;
            } else {
                _tmp_isFavourite = cursor.getInt(col_isFavourite);
            }
            Boolean isFavourite;
            if (_tmp_isFavourite == null) {
                isFavourite = null;
            } else {
                isFavourite = _tmp_isFavourite != 0;
            }
            Integer _tmp_isPriceHidden;
            if (cursor.isNull(col_isPriceHidden)) {
                _tmp_isPriceHidden = null;
            } else {
                _tmp_isPriceHidden = cursor.getInt(col_isPriceHidden);
            }
            Boolean isPriceHidden;
            if (_tmp_isPriceHidden == null) {
                isPriceHidden = null;
            } else {
                isPriceHidden = _tmp_isPriceHidden != 0;
            }
            // amount_per_view is kept as text rather than parsed as a number.
            String amountPerView = cursor.getString(col_amountPerView);
            Integer _tmp_isBonusesPerViewAvailable;
            if (cursor.isNull(col_isBonusesPerViewAvailable)) {
                _tmp_isBonusesPerViewAvailable = null;
            } else {
                _tmp_isBonusesPerViewAvailable = cursor.getInt(col_isBonusesPerViewAvailable);
            }
            Boolean isBonusesPerViewAvailable;
            if (_tmp_isBonusesPerViewAvailable == null) {
                isBonusesPerViewAvailable = null;
            } else {
                isBonusesPerViewAvailable = _tmp_isBonusesPerViewAvailable != 0;
            }
            Integer _tmp_isBonusesPerViewCollected;
            if (cursor.isNull(col_isBonusesPerViewCollected)) {
                _tmp_isBonusesPerViewCollected = null;
            } else {
                _tmp_isBonusesPerViewCollected = cursor.getInt(col_isBonusesPerViewCollected);
            }
            Boolean isBonusesPerViewCollected;
            if (_tmp_isBonusesPerViewCollected == null) {
                isBonusesPerViewCollected = null;
            } else {
                isBonusesPerViewCollected = _tmp_isBonusesPerViewCollected != 0;
            }
            Integer _tmp_isWeight;
            if (cursor.isNull(col_isWeight)) {
                _tmp_isWeight = null;
            } else {
                _tmp_isWeight = cursor.getInt(col_isWeight);
            }
            Boolean isWeight;
            if (_tmp_isWeight == null) {
                isWeight = null;
            } else {
                isWeight = _tmp_isWeight != 0;
            }
            // The NULL check comes first so that a missing weight unit stays null instead of
            // becoming getFloat's 0.0.
            Float weightUnit;
            if (cursor.isNull(col_weightUnit)) {
                weightUnit = null;
            } else {
                weightUnit = cursor.getFloat(col_weightUnit);
            }
            NoveltyDateRange noveltyDateRange;
            // The range is built when either bound is present. A row with a lower bound and a NULL
            // upper bound gives a NoveltyDateRange whose upper is null; only two NULLs give no
            // range.
            if (!(cursor.isNull(col_noveltyDateRange_lower) && cursor.isNull(col_noveltyDateRange_upper))) {
                String lower = cursor.getString(col_noveltyDateRange_lower);
                String upper = cursor.getString(col_noveltyDateRange_upper);
                noveltyDateRange = new NoveltyDateRange(lower, upper);
            } else {
                noveltyDateRange = null;
            }
            OfferVariant variant;
            // The variant is skipped only when all twelve variant columns, including the three
            // category ones, are NULL. A single non-null column, for example variant_product_name
            // alone, still gives a variant whose other fields are null.
            if (!(cursor.isNull(col_variant_id) && cursor.isNull(col_variant_typeName) && cursor.isNull(col_variant_discountPriceText) && cursor.isNull(col_variant_productName) && cursor.isNull(col_variant_productPriceText) && cursor.isNull(col_variant_productPictureUrl) && cursor.isNull(col_variant_tradeItemPriceInMoney) && cursor.isNull(col_variant_tradeItemPriceInBonuses) && cursor.isNull(col_variant_tradeItemCashBackPercentage) && cursor.isNull(col_variant_category_id) && cursor.isNull(col_variant_category_parentId) && cursor.isNull(col_variant_category_name))) {
                Integer variantId;
                if (cursor.isNull(col_variant_id)) {
                    variantId = null;
                } else {
                    variantId = cursor.getInt(col_variant_id);
                }
                String typeName = cursor.getString(col_variant_typeName);
                // The stored type name is decoded by the dao's converter. What it returns for a
                // null or unrecognised name depends on that converter, not on this code.
                OfferVariantType type = converters.dao.variantTypeConverter.fromString(typeName);
                String discountPriceText = cursor.getString(col_variant_discountPriceText);
                String productName = cursor.getString(col_variant_productName);
                String productPriceText = cursor.getString(col_variant_productPriceText);
                String productUrl = cursor.getString(col_variant_productPictureUrl);
                // The money price stays text, while the bonus price is a nullable Long read with
                // getLong, so values beyond the int range are not cut short.
                String tradeItemPriceInMoneyText = cursor.getString(col_variant_tradeItemPriceInMoney);
                Long tradeItemPriceInBonuses;
                if (cursor.isNull(col_variant_tradeItemPriceInBonuses)) {
                    tradeItemPriceInBonuses = null;
                } else {
                    tradeItemPriceInBonuses = cursor.getLong(col_variant_tradeItemPriceInBonuses);
                }
                Integer tradeItemCashBackPercentage;
                if (cursor.isNull(col_variant_tradeItemCashBackPercentage)) {
                    tradeItemCashBackPercentage = null;
                } else {
                    tradeItemCashBackPercentage = cursor.getInt(col_variant_tradeItemCashBackPercentage);
                }
                VariantCategory productCategory;
                // The category is built when any of its three columns is set. This means a variant
                // can carry a null category, and a category can have a null id or parent id.
                if (cursor.isNull(col_variant_category_id) && cursor.isNull(col_variant_category_parentId) && cursor.isNull(col_variant_category_name)) {
                    productCategory = null;
                } else {
                    Integer categoryId;
                    if (cursor.isNull(col_variant_category_id)) {
                        categoryId = null;
                    } else {
                        categoryId = cursor.getInt(col_variant_category_id);
                    }
                    Integer parentId;
                    if (cursor.isNull(col_variant_category_parentId)) {
                        parentId = null;
                    } else {
                        parentId = cursor.getInt(col_variant_category_parentId);
                    }
                    String categoryName = cursor.getString(col_variant_category_name);
                    productCategory = new VariantCategory(categoryId, parentId, categoryName);
                }
                // The constructor takes its arguments in a different order from the reads above:
                // the category comes between the product URL and the trade-item fields. Swapping
                // two String arguments would still compile, so keep this order in step with
                // OfferVariant.
                variant = new OfferVariant(variantId, type, discountPriceText, productName, productPriceText, productUrl, productCategory, tradeItemPriceInMoneyText, tradeItemPriceInBonuses, tradeItemCashBackPercentage);
            } else {
                variant = null;
            }
            OfferPromotions promotions;
            // Fifteen columns decide whether promotions exist: the exists flag plus seven for each
            // of the discount and cash-back promotions. A row where only promotions_is_exists is
            // set still gets an OfferPromotions, with both promotions null.
            if (!(cursor.isNull(col_promotions_isExists) && cursor.isNull(col_promotions_discount_id) && cursor.isNull(col_promotions_discount_typeName) && cursor.isNull(col_promotions_discount_name) && cursor.isNull(col_promotions_discount_percentText) && cursor.isNull(col_promotions_discount_criteria_receiptTotalPriceText) && cursor.isNull(col_promotions_discount_criteria_datesRange_lower) && cursor.isNull(col_promotions_discount_criteria_datesRange_upper) && cursor.isNull(col_promotions_cashBack_id) && cursor.isNull(col_promotions_cashBack_typeName) && cursor.isNull(col_promotions_cashBack_name) && cursor.isNull(col_promotions_cashBack_percentText) && cursor.isNull(col_promotions_cashBack_criteria_receiptTotalPriceText) && cursor.isNull(col_promotions_cashBack_criteria_datesRange_lower) && cursor.isNull(col_promotions_cashBack_criteria_datesRange_upper))) {
                Integer _tmp_isExists;
                if (cursor.isNull(col_promotions_isExists)) {
                    _tmp_isExists = null;
                } else {
                    _tmp_isExists = cursor.getInt(col_promotions_isExists);
                }
                Boolean isExists;
                if (_tmp_isExists == null) {
                    isExists = null;
                } else {
                    isExists = _tmp_isExists != 0;
                }
                Promotion discount;
                // The discount is null only when all seven of its own columns are NULL. The exists
                // flag plays no part in this test, so a false flag can sit beside a built
                // discount.
                if (cursor.isNull(col_promotions_discount_id) && cursor.isNull(col_promotions_discount_typeName) && cursor.isNull(col_promotions_discount_name) && cursor.isNull(col_promotions_discount_percentText) && cursor.isNull(col_promotions_discount_criteria_receiptTotalPriceText) && cursor.isNull(col_promotions_discount_criteria_datesRange_lower) && cursor.isNull(col_promotions_discount_criteria_datesRange_upper)) {
                    discount = null;
                } else {
                    Integer discountId;
                    if (cursor.isNull(col_promotions_discount_id)) {
                        discountId = null;
                    } else {
                        discountId = cursor.getInt(col_promotions_discount_id);
                    }
                    String discountTypeName = cursor.getString(col_promotions_discount_typeName);
                    // The same promotion type converter serves both the discount and the cash-back
                    // branch.
                    PromotionType discountType = converters.dao.promotionTypeConverter.fromString(discountTypeName);
                    String discountName = cursor.getString(col_promotions_discount_name);
                    String percentText = cursor.getString(col_promotions_discount_percentText);
                    PromotionCriteria criteria;
                    // Criteria are built when the receipt total or either date bound is set. The
                    // date range inside is decided separately, so criteria with only a receipt
                    // total carry a null range.
                    if (cursor.isNull(col_promotions_discount_criteria_receiptTotalPriceText) && cursor.isNull(col_promotions_discount_criteria_datesRange_lower) && cursor.isNull(col_promotions_discount_criteria_datesRange_upper)) {
                        criteria = null;
                    } else {
                        String receiptTotalPriceText = cursor.getString(col_promotions_discount_criteria_receiptTotalPriceText);
                        DateRange datesRange;
                        if (cursor.isNull(col_promotions_discount_criteria_datesRange_lower) && cursor.isNull(col_promotions_discount_criteria_datesRange_upper)) {
                            datesRange = null;
                        } else {
                            String discountLower = cursor.getString(col_promotions_discount_criteria_datesRange_lower);
                            String discountUpper = cursor.getString(col_promotions_discount_criteria_datesRange_upper);
                            datesRange = new DateRange(discountLower, discountUpper);
                        }
                        // PromotionCriteria takes the date range first and the receipt total
                        // second, the reverse of the order in which they are read.
                        criteria = new PromotionCriteria(datesRange, receiptTotalPriceText);
                    }
                    discount = new Promotion(discountId, discountType, discountName, percentText, criteria);
                }
                Promotion cashBack;
                // The cash-back branch mirrors the discount branch over its own seven columns. A
                // change to how one promotion is read usually has to be made in both branches, or
                // the two will decode differently.
                if (cursor.isNull(col_promotions_cashBack_id) && cursor.isNull(col_promotions_cashBack_typeName) && cursor.isNull(col_promotions_cashBack_name) && cursor.isNull(col_promotions_cashBack_percentText) && cursor.isNull(col_promotions_cashBack_criteria_receiptTotalPriceText) && cursor.isNull(col_promotions_cashBack_criteria_datesRange_lower) && cursor.isNull(col_promotions_cashBack_criteria_datesRange_upper)) {
                    cashBack = null;
                } else {
                    Integer cashBackId;
                    if (cursor.isNull(col_promotions_cashBack_id)) {
                        cashBackId = null;
                    } else {
                        cashBackId = cursor.getInt(col_promotions_cashBack_id);
                    }
                    String cashBackTypeName = cursor.getString(col_promotions_cashBack_typeName);
                    PromotionType cashBackType = converters.dao.promotionTypeConverter.fromString(cashBackTypeName);
                    String cashBackName = cursor.getString(col_promotions_cashBack_name);
                    String cashBackPercentText = cursor.getString(col_promotions_cashBack_percentText);
                    PromotionCriteria cashBackCriteria;
                    if (cursor.isNull(col_promotions_cashBack_criteria_receiptTotalPriceText) && cursor.isNull(col_promotions_cashBack_criteria_datesRange_lower) && cursor.isNull(col_promotions_cashBack_criteria_datesRange_upper)) {
                        cashBackCriteria = null;
                    } else {
                        String cashBackReceiptTotalPriceText = cursor.getString(col_promotions_cashBack_criteria_receiptTotalPriceText);
                        DateRange cashBackDatesRange;
                        if (cursor.isNull(col_promotions_cashBack_criteria_datesRange_lower) && cursor.isNull(col_promotions_cashBack_criteria_datesRange_upper)) {
                            cashBackDatesRange = null;
                        } else {
                            String cashBackLower = cursor.getString(col_promotions_cashBack_criteria_datesRange_lower);
                            String cashBackUpper = cursor.getString(col_promotions_cashBack_criteria_datesRange_upper);
                            cashBackDatesRange = new DateRange(cashBackLower, cashBackUpper);
                        }
                        cashBackCriteria = new PromotionCriteria(cashBackDatesRange, cashBackReceiptTotalPriceText);
                    }
                    cashBack = new Promotion(cashBackId, cashBackType, cashBackName, cashBackPercentText, cashBackCriteria);
                }
                // Both promotions may be null here; the wrapper exists as long as any of the
                // fifteen columns was non-null.
                promotions = new OfferPromotions(isExists, discount, cashBack);
            } else {
                promotions = null;
            }
            OfferPermissions permissions;
            // Permissions are skipped only when both flags are NULL. One set flag, for example
            // delivery allowed = 0, gives OfferPermissions(null, false).
            if (cursor.isNull(col_permission_isPreOrderAllowed) && cursor.isNull(col_permission_isDeliveryAllowed)) {
                permissions = null;
            } else {
                Integer _tmp_isPreOrderAllowed;
                if (cursor.isNull(col_permission_isPreOrderAllowed)) {
                    _tmp_isPreOrderAllowed = null;
                } else {
                    _tmp_isPreOrderAllowed = cursor.getInt(col_permission_isPreOrderAllowed);
                }
                Boolean isPreOrderAllowed;
                if (_tmp_isPreOrderAllowed == null) {
                    isPreOrderAllowed = null;
                } else {
                    isPreOrderAllowed = _tmp_isPreOrderAllowed != 0;
                }
                Integer _tmp_isDeliveryAllowed;
                if (cursor.isNull(col_permission_isDeliveryAllowed)) {
                    _tmp_isDeliveryAllowed = null;
                } else {
                    _tmp_isDeliveryAllowed = cursor.getInt(col_permission_isDeliveryAllowed);
                }
                Boolean isDeliveryAllowed;
                if (_tmp_isDeliveryAllowed == null) {
                    isDeliveryAllowed = null;
                } else {
                    isDeliveryAllowed = _tmp_isDeliveryAllowed != 0;
                }
                permissions = new OfferPermissions(isPreOrderAllowed, isDeliveryAllowed);
            }
            // Arguments are positional and interleave the groups read above: noveltyDateRange
            // follows isNovelty, and the view-bonus and weight fields come last. Several
            // neighbouring parameters share a type, so the order must match OfferEntity's
            // constructor exactly.
            OfferEntity entity = new OfferEntity(id, name, about, pictureUrl, thumbPictureUrl, outcome, ingredients, description, publicationStartDate, publicationFinalDate, isNovelty, noveltyDateRange, isFavourite, isPriceHidden, variant, promotions, permissions, amountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected, isWeight, weightUnit);
            // The pre-order counters are not constructor parameters and are assigned afterwards.
            // They are read without a NULL check, so NULL becomes 0 and 0.0 rather than null.
            entity.preOrderCounter = cursor.getInt(col_preOrderCounter);
            entity.preOrderCounterWeight = cursor.getFloat(col_preOrderCounterWeight);
            list.add(entity);
        }
        // The list holds one entity per cursor row, in cursor order, for the base class to hand on
        // as the page.
        return list;
    }

}
