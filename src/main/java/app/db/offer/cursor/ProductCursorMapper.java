/*
 * Converts the rows of a paged offers query into OfferEntity objects, as the row-conversion step
 * that Room's LimitOffsetDataSource calls with each cursor it loads. convertRows looks up every
 * column index by alias once, then walks the cursor row by row. For each row it reads scalars into
 * locals and builds the nested value objects from the inside out: category into variant, date
 * range into criteria, criteria into each promotion, and both promotions into OfferPromotions.
 * Type columns stored as text are decoded through converters reached via the owning factory's dao,
 * so owner.dao must be set before any rows are converted.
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

// Maps the rows of the offers query to entities; an embedded object stays null when all of its columns are null.
public class ProductCursorMapper extends androidx.room.paging.LimitOffsetDataSource<OfferEntity> {
	/**
	 * The factory that created this data source. convertRows reaches through it to owner.dao for
	 * the variant-type and promotion-type converters, so every row that carries a variant or a
	 * promotion depends on it.
	 */
	public final OfferDaoImpl.OffersDataSourceFactory owner;

	/**
	 * Passes the database, query, transaction flag and observed table names to the Room base
	 * class, which runs the count and ranged loads and hands each resulting cursor to convertRows.
	 * The owner can only be stored after super returns, because Java requires the super call to
	 * come first.
	 */
	public ProductCursorMapper(OfferDaoImpl.OffersDataSourceFactory owner, RoomDatabase db, androidx.room.RoomSQLiteQuery query,
						boolean inTransaction, String... tableNames) {
		super(db, query, inTransaction, tableNames);
		this.owner = owner;
	}

	@Override
	public List<OfferEntity> convertRows(Cursor cursor) {
		// Every index is resolved by alias before the loop. If any alias is missing from the
		// query's select list, getColumnIndexOrThrow fails before a single row is read. So
		// renaming a column in the query means renaming it here too, including these two pre-order
		// counter columns that are assigned after construction.
		final int cursorIndexOfPreOrderCounter = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter");
		final int cursorIndexOfPreOrderCounterWeight = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_counter_weight");

		final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
		final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
		final int cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
		final int cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
		final int cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
		final int cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(cursor, "outcome");
		final int cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
		final int cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
		final int cursorIndexOfPubStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_start_date");
		final int cursorIndexOfPubFinalDate = CursorUtil.getColumnIndexOrThrow(cursor, "pub_final_date");
		final int cursorIndexOfIsNovelty = CursorUtil.getColumnIndexOrThrow(cursor, "is_novelty");
		final int cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
		final int cursorIndexOfIsPriceHidden = CursorUtil.getColumnIndexOrThrow(cursor, "is_price_hidden");
		final int cursorIndexOfAmountPerView = CursorUtil.getColumnIndexOrThrow(cursor, "amount_per_view");
		final int cursorIndexOfIsBonusesPerViewAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_available");
		final int cursorIndexOfIsBonusesPerViewCollected = CursorUtil.getColumnIndexOrThrow(cursor, "is_bonuses_per_view_collected");
		final int cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(cursor, "is_weight");
		final int cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(cursor, "weight_unit");

		// The two novelty bound columns feed a single NoveltyDateRange. Whether it is built
		// depends on both of them together, not on is_novelty.
		final int cursorIndexOfNoveltyDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_lower");
		final int cursorIndexOfNoveltyDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "novelty_date_range_upper");

		// The variant columns include the trade-item and category columns below. All twelve take
		// part in deciding whether a variant exists at all.
		final int cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
		final int cursorIndexOfVariantType = CursorUtil.getColumnIndexOrThrow(cursor, "variant_type");
		final int cursorIndexOfVariantDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_discount_price");
		final int cursorIndexOfVariantProductName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_name");
		final int cursorIndexOfVariantProductPrice = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_price");
		final int cursorIndexOfVariantProductImgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_img_url");

		final int cursorIndexOfVariantTradeItemPriceInMoney = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_money");
		final int cursorIndexOfVariantTradeItemPriceInBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_price_in_bonuses");
		final int cursorIndexOfVariantTradeItemCashBackPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "variant_trade_item_cash_back_percentage");

		final int cursorIndexOfVariantProductCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_id");
		final int cursorIndexOfVariantProductCategoryParentId = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_parent_id");
		final int cursorIndexOfVariantProductCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "variant_product_category_name");

		// promotions_is_exists is part of the null test for the whole OfferPromotions, alongside
		// the seven discount and seven cash-back columns.
		final int cursorIndexOfPromotionsIsExists = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_is_exists");

		final int cursorIndexOfDiscountPromotionId = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_id");
		final int cursorIndexOfDiscountPromotionType = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_type");
		final int cursorIndexOfDiscountPromotionName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_name");
		final int cursorIndexOfDiscountPromotionPercent = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_percent");
		final int cursorIndexOfDiscountCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_receipt_total_price");
		final int cursorIndexOfDiscountCriteriaDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_lower");
		final int cursorIndexOfDiscountCriteriaDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_discount_promotion_criteria_dates_range_upper");

		final int cursorIndexOfCashBackPromotionId = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_id");
		final int cursorIndexOfCashBackPromotionType = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_type");
		final int cursorIndexOfCashBackPromotionName = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_name");
		final int cursorIndexOfCashBackPromotionPercent = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_percent");
		final int cursorIndexOfCashBackCriteriaReceiptTotalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_receipt_total_price");
		final int cursorIndexOfCashBackCriteriaDateRangeLower = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_lower");
		final int cursorIndexOfCashBackCriteriaDateRangeUpper = CursorUtil.getColumnIndexOrThrow(cursor, "promotions_cash_back_promotion_criteria_dates_range_upper");

		final int cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
		final int cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");

		// The list is pre-sized to the row count. A freshly queried cursor sits before its first
		// row, so moveToNext visits each row once and then returns false.
		final List<OfferEntity> _result = new ArrayList<OfferEntity>(cursor.getCount());
		while (cursor.moveToNext()) {
			final int _tmpId;
			// The offer id is read as a primitive int with no null check, unlike the nullable
			// numeric columns further down.
			_tmpId = cursor.getInt(cursorIndexOfId);

			final String _tmpName;
			// Text columns go straight through getString with no conversion, so a NULL in the
			// database shows up as a null field on the entity.
			_tmpName = cursor.getString(cursorIndexOfName);

			final String _tmpAbout;
			_tmpAbout = cursor.getString(cursorIndexOfAbout);

			final String _tmpImageUrl;
			_tmpImageUrl = cursor.getString(cursorIndexOfImageUrl);

			final String _tmpThumbImageUrl;
			_tmpThumbImageUrl = cursor.getString(cursorIndexOfThumbImageUrl);

			final String _tmpOutcome;
			_tmpOutcome = cursor.getString(cursorIndexOfOutcome);

			final String _tmpIngredients;
			_tmpIngredients = cursor.getString(cursorIndexOfIngredients);

			final String _tmpDescription;
			_tmpDescription = cursor.getString(cursorIndexOfDescription);

			final String _tmpPubStartDate;
			_tmpPubStartDate = cursor.getString(cursorIndexOfPubStartDate);

			final String _tmpPubFinalDate;
			_tmpPubFinalDate = cursor.getString(cursorIndexOfPubFinalDate);

			final Boolean _tmpIsNovelty;
			final Integer _tmp;

			// Booleans are stored as integers and decoded three ways: NULL becomes null, 0 becomes
			// false, and any other value becomes true. For example, 1 gives true and 2 also gives
			// true. The same pattern repeats for every Boolean column below.
			if (cursor.isNull(cursorIndexOfIsNovelty)) {
				_tmp = null;
			} else {
				_tmp = cursor.getInt(cursorIndexOfIsNovelty);
			}
			// The null check must come before the comparison. Unboxing a null Integer in `_tmp !=
			// 0` would throw.
			_tmpIsNovelty = _tmp == null ? null : _tmp != 0;

			final Boolean _tmpIsFavourite;
			final Integer _tmp_1;

			if (cursor.isNull(cursorIndexOfIsFavourite)) {
				_tmp_1 = null;
			} else {
				_tmp_1 = cursor.getInt(cursorIndexOfIsFavourite);
			}
			_tmpIsFavourite = _tmp_1 == null ? null : _tmp_1 != 0;

			final Boolean _tmpIsPriceHidden;
			final Integer _tmp_2;

			if (cursor.isNull(cursorIndexOfIsPriceHidden)) {
				_tmp_2 = null;
			} else {
				_tmp_2 = cursor.getInt(cursorIndexOfIsPriceHidden);
			}
			_tmpIsPriceHidden = _tmp_2 == null ? null : _tmp_2 != 0;

			final String _tmpAmountPerView;
			_tmpAmountPerView = cursor.getString(cursorIndexOfAmountPerView);

			final Boolean _tmpIsBonusesPerViewAvailable;
			final Integer _tmp_3;

			if (cursor.isNull(cursorIndexOfIsBonusesPerViewAvailable)) {
				_tmp_3 = null;
			} else {
				_tmp_3 = cursor.getInt(cursorIndexOfIsBonusesPerViewAvailable);
			}
			_tmpIsBonusesPerViewAvailable = _tmp_3 == null ? null : _tmp_3 != 0;

			final Boolean _tmpIsBonusesPerViewCollected;
			final Integer _tmp_4;

			if (cursor.isNull(cursorIndexOfIsBonusesPerViewCollected)) {
				_tmp_4 = null;
			} else {
				_tmp_4 = cursor.getInt(cursorIndexOfIsBonusesPerViewCollected);
			}
			_tmpIsBonusesPerViewCollected = _tmp_4 == null ? null : _tmp_4 != 0;

			final Boolean _tmpIsWeight;
			final Integer _tmp_5;

			if (cursor.isNull(cursorIndexOfIsWeight)) {
				_tmp_5 = null;
			} else {
				_tmp_5 = cursor.getInt(cursorIndexOfIsWeight);
			}
			_tmpIsWeight = _tmp_5 == null ? null : _tmp_5 != 0;

			Float _tmpWeightUnit;

			// weight_unit stays null when the column is NULL rather than defaulting to 0f. The
			// entity can therefore tell "no unit" apart from a zero unit.
			if (cursor.isNull(cursorIndexOfWeightUnit)) {
				_tmpWeightUnit = null;
			} else {
				_tmpWeightUnit = cursor.getFloat(cursorIndexOfWeightUnit);
			}

			NoveltyDateRange _tmpNoveltyDateRange;

			// The range is dropped only when both bounds are NULL. If the lower bound holds a
			// value and the upper is NULL, the result is NoveltyDateRange(lower, null), not null.
			if (cursor.isNull(cursorIndexOfNoveltyDateRangeLower) && cursor.isNull(cursorIndexOfNoveltyDateRangeUpper)) {
				_tmpNoveltyDateRange = null;
			} else {
				final String _tmpLower;
				final String _tmpUpper;
				_tmpLower = cursor.getString(cursorIndexOfNoveltyDateRangeLower);
				_tmpUpper = cursor.getString(cursorIndexOfNoveltyDateRangeUpper);
				_tmpNoveltyDateRange = new NoveltyDateRange(_tmpLower, _tmpUpper);
			}

			OfferVariant _tmpVariant;

			// The variant is null only when all twelve of its columns are NULL, and that includes
			// the three category columns. A row whose only non-null variant column is
			// variant_product_category_id still gets an OfferVariant, with null id, type, prices
			// and names, wrapping a category.
			if (cursor.isNull(cursorIndexOfVariantId) && cursor.isNull(cursorIndexOfVariantType) && cursor.isNull(cursorIndexOfVariantDiscountPrice) && cursor.isNull(cursorIndexOfVariantProductName) && cursor.isNull(cursorIndexOfVariantProductPrice) && cursor.isNull(cursorIndexOfVariantProductImgUrl) && cursor.isNull(cursorIndexOfVariantTradeItemPriceInMoney) && cursor.isNull(cursorIndexOfVariantTradeItemPriceInBonuses) && cursor.isNull(cursorIndexOfVariantTradeItemCashBackPercentage) && cursor.isNull(cursorIndexOfVariantProductCategoryId) && cursor.isNull(cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(cursorIndexOfVariantProductCategoryName)) {
				_tmpVariant = null;
			} else {
				final Integer _tmpId_1;

				// The variant id is boxed, so a variant that exists only because some other column
				// is set can carry a null id.
				if (cursor.isNull(cursorIndexOfVariantId)) {
					_tmpId_1 = null;
				} else {
					_tmpId_1 = cursor.getInt(cursorIndexOfVariantId);
				}

				final OfferVariantType _tmpType;
				final String _tmp_6;
				_tmp_6 = cursor.getString(cursorIndexOfVariantType);

				// The raw text is handed to the dao's variant-type converter exactly as read.
				// Inside a non-null variant this string may itself be null when only other variant
				// columns are set.
				_tmpType = owner.dao.variantTypeConverter.fromString(_tmp_6);

				final String _tmpDiscountPrice;
				_tmpDiscountPrice = cursor.getString(cursorIndexOfVariantDiscountPrice);

				final String _tmpProductName;
				_tmpProductName = cursor.getString(cursorIndexOfVariantProductName);

				final String _tmpProductPrice;
				_tmpProductPrice = cursor.getString(cursorIndexOfVariantProductPrice);

				final String _tmpProductImgUrl;
				_tmpProductImgUrl = cursor.getString(cursorIndexOfVariantProductImgUrl);

				final String _tmpTradeItemPriceInMoney;
				_tmpTradeItemPriceInMoney = cursor.getString(cursorIndexOfVariantTradeItemPriceInMoney);

				final Long _tmpTradeItemPriceInBonuses;

				// The bonus price is widened to Long and the cash-back percentage kept as Integer.
				// Each is null-checked so a missing value stays null rather than becoming zero.
				if (cursor.isNull(cursorIndexOfVariantTradeItemPriceInBonuses)) {
					_tmpTradeItemPriceInBonuses = null;
				} else {
					_tmpTradeItemPriceInBonuses = cursor.getLong(cursorIndexOfVariantTradeItemPriceInBonuses);
				}

				final Integer _tmpTradeItemCashBackPercentage;

				if (cursor.isNull(cursorIndexOfVariantTradeItemCashBackPercentage)) {
					_tmpTradeItemCashBackPercentage = null;
				} else {
					_tmpTradeItemCashBackPercentage = cursor.getInt(cursorIndexOfVariantTradeItemCashBackPercentage);
				}

				VariantCategory _tmpProductCategory;

				// This nested test looks only at the three category columns. A variant with all
				// category columns NULL gets a null category while the rest of its fields are
				// filled.
				if (cursor.isNull(cursorIndexOfVariantProductCategoryId) && cursor.isNull(cursorIndexOfVariantProductCategoryParentId) && cursor.isNull(cursorIndexOfVariantProductCategoryName)) {
					_tmpProductCategory = null;
				} else {
					final Integer _tmpId_2;

					if (cursor.isNull(cursorIndexOfVariantProductCategoryId)) {
						_tmpId_2 = null;
					} else {
						_tmpId_2 = cursor.getInt(cursorIndexOfVariantProductCategoryId);
					}

					final Integer _tmpParentId;

					if (cursor.isNull(cursorIndexOfVariantProductCategoryParentId)) {
						_tmpParentId = null;
					} else {
						_tmpParentId = cursor.getInt(cursorIndexOfVariantProductCategoryParentId);
					}
					final String _tmpName_1;
					_tmpName_1 = cursor.getString(cursorIndexOfVariantProductCategoryName);
					_tmpProductCategory = new VariantCategory(_tmpId_2, _tmpParentId, _tmpName_1);
				}

				// The constructor's argument order differs from the order the columns were read.
				// The category comes before the three trade-item values, so keep that order when
				// adding parameters.
				_tmpVariant = new OfferVariant(_tmpId_1, _tmpType, _tmpDiscountPrice, _tmpProductName,
						_tmpProductPrice, _tmpProductImgUrl, _tmpProductCategory, _tmpTradeItemPriceInMoney,
						_tmpTradeItemPriceInBonuses, _tmpTradeItemCashBackPercentage);
			}

			OfferPromotions _tmpPromotions;

			// OfferPromotions is null only when is_exists and all fourteen discount and cash-back
			// columns are NULL. A row with promotions_is_exists = 0 and every promotion column
			// NULL therefore yields OfferPromotions(false, null, null), not null.
			if (cursor.isNull(cursorIndexOfPromotionsIsExists)
					&& cursor.isNull(cursorIndexOfDiscountPromotionId)
					&& cursor.isNull(cursorIndexOfDiscountPromotionType)
					&& cursor.isNull(cursorIndexOfDiscountPromotionName)
					&& cursor.isNull(cursorIndexOfDiscountPromotionPercent)
					&& cursor.isNull(cursorIndexOfDiscountCriteriaReceiptTotalPrice)
					&& cursor.isNull(cursorIndexOfDiscountCriteriaDateRangeLower)
					&& cursor.isNull(cursorIndexOfDiscountCriteriaDateRangeUpper)
					&& cursor.isNull(cursorIndexOfCashBackPromotionId)
					&& cursor.isNull(cursorIndexOfCashBackPromotionType)
					&& cursor.isNull(cursorIndexOfCashBackPromotionName)
					&& cursor.isNull(cursorIndexOfCashBackPromotionPercent)
					&& cursor.isNull(cursorIndexOfCashBackCriteriaReceiptTotalPrice)
					&& cursor.isNull(cursorIndexOfCashBackCriteriaDateRangeLower)
					&& cursor.isNull(cursorIndexOfCashBackCriteriaDateRangeUpper)) {
				_tmpPromotions = null;
			} else {
				Boolean _tmpIsExists;
				final Integer _tmp_7;

				if (cursor.isNull(cursorIndexOfPromotionsIsExists)) {
					_tmp_7 = null;
				} else {
					_tmp_7 = cursor.getInt(cursorIndexOfPromotionsIsExists);
				}
				// is_exists uses the same NULL / 0 / nonzero decoding as the top-level flags.
				_tmpIsExists = _tmp_7 == null ? null : _tmp_7 != 0;

				Promotion _tmpDiscount;

				// A discount Promotion is built if any one of its seven columns, including its
				// criteria columns, is non-null. Otherwise the discount slot stays null while the
				// cash-back slot may still be filled.
				if (cursor.isNull(cursorIndexOfDiscountPromotionId)
						&& cursor.isNull(cursorIndexOfDiscountPromotionType)
						&& cursor.isNull(cursorIndexOfDiscountPromotionName)
						&& cursor.isNull(cursorIndexOfDiscountPromotionPercent)
						&& cursor.isNull(cursorIndexOfDiscountCriteriaReceiptTotalPrice)
						&& cursor.isNull(cursorIndexOfDiscountCriteriaDateRangeLower)
						&& cursor.isNull(cursorIndexOfDiscountCriteriaDateRangeUpper)) {
					_tmpDiscount = null;
				} else {
					final Integer _tmpId_3;
					if (cursor.isNull(cursorIndexOfDiscountPromotionId)) {
						_tmpId_3 = null;
					} else {
						_tmpId_3 = cursor.getInt(cursorIndexOfDiscountPromotionId);
					}

					final PromotionType _tmpType_1;
					final String _tmp_8;
					_tmp_8 = cursor.getString(cursorIndexOfDiscountPromotionType);
					// Promotion type text goes through the dao's promotion-type converter. Both
					// the discount and the cash-back blocks share that converter.
					_tmpType_1 = owner.dao.promotionTypeConverter.fromString(_tmp_8);

					final String _tmpName_2;
					_tmpName_2 = cursor.getString(cursorIndexOfDiscountPromotionName);

					final String _tmpPercent;
					_tmpPercent = cursor.getString(cursorIndexOfDiscountPromotionPercent);

					PromotionCriteria _tmpCriteria;

					// Criteria are built only when the receipt total or either date bound is
					// present. With all three NULL the promotion carries null criteria.
					if (cursor.isNull(cursorIndexOfDiscountCriteriaReceiptTotalPrice)
							&& cursor.isNull(cursorIndexOfDiscountCriteriaDateRangeLower)
							&& cursor.isNull(cursorIndexOfDiscountCriteriaDateRangeUpper)) {
						_tmpCriteria = null;
					} else {
						final String _tmpReceiptTotalPrice;
						_tmpReceiptTotalPrice = cursor.getString(cursorIndexOfDiscountCriteriaReceiptTotalPrice);

						DateRange _tmpDatesRange;

						// Same both-bounds-NULL rule as the novelty range. A single bound still
						// produces a DateRange with the other side null.
						if (cursor.isNull(cursorIndexOfDiscountCriteriaDateRangeLower)
								&& cursor.isNull(cursorIndexOfDiscountCriteriaDateRangeUpper)) {
							_tmpDatesRange = null;
						} else {
							final String _tmpLower_1;
							final String _tmpUpper_1;
							_tmpLower_1 = cursor.getString(cursorIndexOfDiscountCriteriaDateRangeLower);
							_tmpUpper_1 = cursor.getString(cursorIndexOfDiscountCriteriaDateRangeUpper);
							_tmpDatesRange = new DateRange(_tmpLower_1, _tmpUpper_1);
						}

						// PromotionCriteria takes the date range first and the receipt total
						// second, the reverse of the order they were read.
						_tmpCriteria = new PromotionCriteria(_tmpDatesRange, _tmpReceiptTotalPrice);
					}
					_tmpDiscount = new Promotion(_tmpId_3, _tmpType_1, _tmpName_2, _tmpPercent, _tmpCriteria);
				}

				Promotion _tmpCashBack;

				// The cash-back block mirrors the discount block column for column, using the
				// cash_back aliases. A change to how one promotion is read needs the same change
				// in the other.
				if (cursor.isNull(cursorIndexOfCashBackPromotionId)
						&& cursor.isNull(cursorIndexOfCashBackPromotionType)
						&& cursor.isNull(cursorIndexOfCashBackPromotionName)
						&& cursor.isNull(cursorIndexOfCashBackPromotionPercent)
						&& cursor.isNull(cursorIndexOfCashBackCriteriaReceiptTotalPrice)
						&& cursor.isNull(cursorIndexOfCashBackCriteriaDateRangeLower)
						&& cursor.isNull(cursorIndexOfCashBackCriteriaDateRangeUpper)) {
					_tmpCashBack = null;
				} else {
					final Integer _tmpId_4;
					if (cursor.isNull(cursorIndexOfCashBackPromotionId)) {
						_tmpId_4 = null;
					} else {
						_tmpId_4 = cursor.getInt(cursorIndexOfCashBackPromotionId);
					}

					final PromotionType _tmpType_2;
					final String _tmp_9;
					_tmp_9 = cursor.getString(cursorIndexOfCashBackPromotionType);
					_tmpType_2 = owner.dao.promotionTypeConverter.fromString(_tmp_9);

					final String _tmpName_3;
					_tmpName_3 = cursor.getString(cursorIndexOfCashBackPromotionName);

					final String _tmpPercent_1;
					_tmpPercent_1 = cursor.getString(cursorIndexOfCashBackPromotionPercent);

					PromotionCriteria _tmpCriteria_1;

					if (cursor.isNull(cursorIndexOfCashBackCriteriaReceiptTotalPrice)
							&& cursor.isNull(cursorIndexOfCashBackCriteriaDateRangeLower)
							&& cursor.isNull(cursorIndexOfCashBackCriteriaDateRangeUpper)) {
						_tmpCriteria_1 = null;
					} else {
						final String _tmpReceiptTotalPrice_1;
						_tmpReceiptTotalPrice_1 = cursor.getString(cursorIndexOfCashBackCriteriaReceiptTotalPrice);

						DateRange _tmpDatesRange_1;

						if (cursor.isNull(cursorIndexOfCashBackCriteriaDateRangeLower)
								&& cursor.isNull(cursorIndexOfCashBackCriteriaDateRangeUpper)) {
							_tmpDatesRange_1 = null;
						} else {
							final String _tmpLower_2;
							final String _tmpUpper_2;
							_tmpLower_2 = cursor.getString(cursorIndexOfCashBackCriteriaDateRangeLower);
							_tmpUpper_2 = cursor.getString(cursorIndexOfCashBackCriteriaDateRangeUpper);
							_tmpDatesRange_1 = new DateRange(_tmpLower_2, _tmpUpper_2);
						}

						_tmpCriteria_1 = new PromotionCriteria(_tmpDatesRange_1, _tmpReceiptTotalPrice_1);
					}

					_tmpCashBack = new Promotion(_tmpId_4, _tmpType_2, _tmpName_3, _tmpPercent_1, _tmpCriteria_1);
				}

				// Both slots can be null here while the wrapper itself is not. For example,
				// is_exists alone being non-null gives OfferPromotions(isExists, null, null).
				_tmpPromotions = new OfferPromotions(_tmpIsExists, _tmpDiscount, _tmpCashBack);
			}

			OfferPermissions _tmpPermissions;

			// Permissions are null only when both flag columns are NULL. If just one is set, the
			// other flag becomes a null Boolean inside a non-null OfferPermissions.
			if (cursor.isNull(cursorIndexOfPermissionIsPreOrderAllowed)
					&& cursor.isNull(cursorIndexOfPermissionIsDeliveryAllowed)) {
				_tmpPermissions = null;
			} else {
				Boolean _tmpIsPreOrderAllowed;
				final Integer _tmp_10;
				if (cursor.isNull(cursorIndexOfPermissionIsPreOrderAllowed)) {
					_tmp_10 = null;
				} else {
					_tmp_10 = cursor.getInt(cursorIndexOfPermissionIsPreOrderAllowed);
				}
				_tmpIsPreOrderAllowed = _tmp_10 == null ? null : _tmp_10 != 0;

				Boolean _tmpIsDeliveryAllowed;
				final Integer _tmp_11;
				if (cursor.isNull(cursorIndexOfPermissionIsDeliveryAllowed)) {
					_tmp_11 = null;
				} else {
					_tmp_11 = cursor.getInt(cursorIndexOfPermissionIsDeliveryAllowed);
				}
				_tmpIsDeliveryAllowed = _tmp_11 == null ? null : _tmp_11 != 0;

				_tmpPermissions = new OfferPermissions(_tmpIsPreOrderAllowed, _tmpIsDeliveryAllowed);
			}

			// The argument order here does not follow the column lookup order. The novelty range
			// sits after isNovelty, the three embedded objects come before amountPerView, and the
			// weight fields come last, so match positions carefully when adding fields.
			final OfferEntity _item = new OfferEntity(_tmpId, _tmpName, _tmpAbout, _tmpImageUrl, _tmpThumbImageUrl,
					_tmpOutcome, _tmpIngredients, _tmpDescription, _tmpPubStartDate, _tmpPubFinalDate, _tmpIsNovelty,
					_tmpNoveltyDateRange, _tmpIsFavourite, _tmpIsPriceHidden, _tmpVariant, _tmpPromotions,
					_tmpPermissions, _tmpAmountPerView, _tmpIsBonusesPerViewAvailable, _tmpIsBonusesPerViewCollected,
					_tmpIsWeight, _tmpWeightUnit);

			// The pre-order counters are not constructor parameters, so they are assigned after
			// the entity is built. They are read as primitive int and float with no null check,
			// unlike the other numeric columns.
			_item.preOrderCounter = cursor.getInt(cursorIndexOfPreOrderCounter);
			_item.preOrderCounterWeight = cursor.getFloat(cursorIndexOfPreOrderCounterWeight);

			_result.add(_item);
		}

		// Entities are appended in the order the cursor returns rows, so the list follows whatever
		// ordering the paged query applies.
		return _result;
	}
}
