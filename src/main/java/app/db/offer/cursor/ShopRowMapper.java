/*
 * Turns each row of a paged shop query into a ShopInfo and rebuilds nested objects from flat,
 * prefixed columns. The superclass runs the query one page at a time and hands each page's cursor
 * to convertRows. convertRows looks up every column index once, walks the rows in order and
 * returns the shops in that same order. Column groups such as booking_param_*, pre_order_param_*,
 * location_*, contact_* and permission_* become nested objects, and each object is left null only
 * when every one of its columns is NULL. JSON list columns and enum text columns are decoded by
 * converters reached through holder.dao, so the holder must be set in the constructor before any
 * page loads.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ContactInfo;
import app.core.common.data.local.db.entities.embedded.shop.GeoPoint;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams;
import app.core.common.data.local.db.entities.embedded.shop.ServiceItem;
import app.core.common.data.local.db.entities.embedded.shop.permissions.ShopPermissions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryOptions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryPrice;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryTimeOption;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.PaymentOption;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.PaymentOptions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.WorkScheduleItem;
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod;

/**
 * Converts the rows of a paged shop query into {@link ShopInfo} entities.
 */
public class ShopRowMapper extends androidx.room.paging.LimitOffsetDataSource<ShopInfo> {
	/**
	 * Only used to reach the converters through holder.dao. It is set in the constructor and
	 * must be non-null before convertRows runs, or the first row with a list or enum column fails.
	 */
	public final ShopDaoImpl.ShopsDataSourceFactory holder;

	/**
	 * Receives a cursor over one page of rows and returns one ShopInfo per row, in cursor order.
	 * Any exception from a column lookup or a converter leaves this method, so the caller never
	 * gets a partly filled list.
	 */
	@Override
	public List<ShopInfo> convertRows(Cursor cursor) {
		// Each index is looked up by name once, before the loop, and every row reuses it. If a
		// named column is missing from the query's result, the lookup throws before any row is
		// read. The query must therefore select every column named in this block, including each
		// flattened embedded column.
		final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
		// This names the same column as the line above, so both variables hold the same index.
		final int _cursorIndexOfIsCurrent_1 = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
		final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
		final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
		final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
		final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
		final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
		final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
		final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(cursor, "is_pending");
		final int _cursorIndexOfThumbLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_logo_url");
		final int _cursorIndexOfThumbPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
		final int _cursorIndexOfThumbPhotoUrls = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
		final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
		final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
		// These nine booking_param columns are the flattened fields of BookingParams, and all nine
		// take part in its null test.
		final int _cursorIndexOfBookingParamsDate = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_date");
		final int _cursorIndexOfBookingParamsTimeFrom = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_from");
		final int _cursorIndexOfBookingParamsTimeTo = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_to");
		final int _cursorIndexOfBookingParamsReserveOneTable = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_reserve_one_table");
		final int _cursorIndexOfBookingParamsGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_guests_count");
		final int _cursorIndexOfBookingParamsChildGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_child_guests_count");
		final int _cursorIndexOfBookingParamsPreOrderFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_pre_order_flag");
		final int _cursorIndexOfBookingParamsSmokingPlaceFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_smoking_place_flag");
		final int _cursorIndexOfBookingParamsComment = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_comment");
		// These sixteen pre_order_param columns make up ShopPreOrderParams. Delivery type, payment
		// method and operator callback are stored as text and later turned into enum-like types by
		// converters.
		final int _cursorIndexOfPreOrderParamsDate = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_date");
		final int _cursorIndexOfPreOrderParamsTime = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_time");
		final int _cursorIndexOfPreOrderParamsComment = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_comment");
		final int _cursorIndexOfPreOrderParamsDeliveryType = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_delivery_type");
		final int _cursorIndexOfPreOrderParamsStreetName = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_street_name");
		final int _cursorIndexOfPreOrderParamsHouseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_number");
		final int _cursorIndexOfPreOrderParamsHouseEntrance = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_entrance");
		final int _cursorIndexOfPreOrderParamsIntercomCode = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_intercom_code");
		final int _cursorIndexOfPreOrderParamsFloorNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_floor_number");
		final int _cursorIndexOfPreOrderParamsOfficeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_office_number");
		final int _cursorIndexOfPreOrderParamsPersonsCount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_persons_count");
		final int _cursorIndexOfPreOrderParamsPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_method");
		final int _cursorIndexOfPreOrderParamsUseBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_use_bonuses");
		final int _cursorIndexOfPreOrderParamsBonusesAmount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_bonuses_amount");
		final int _cursorIndexOfPreOrderParamsPaymentBanknote = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_banknote");
		final int _cursorIndexOfPreOrderParamsOperatorCallback = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_operator_callback");
		// Latitude and longitude form the GeoPoint and are read as text, not as numbers.
		final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(cursor, "location_lat");
		final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(cursor, "location_lng");
		// These columns use the contact_ prefix, but the variable names drop it. They make up
		// ContactInfo.
		final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
		final int _cursorIndexOfHomePageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
		final int _cursorIndexOfFacebookPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
		final int _cursorIndexOfInstagramPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");
		// Twenty-one permission_ columns, from here to the last index, flatten ShopPermissions
		// together with its nested PaymentOptions and DeliveryOptions. All of them take part in
		// the outer null test below.
		final int _cursorIndexOfCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "permission_cash_back");
		final int _cursorIndexOfIsBookingAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_booking_allowed");
		final int _cursorIndexOfIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
		final int _cursorIndexOfIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
		final int _cursorIndexOfIsTakeawayAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_takeaway_allowed");
		final int _cursorIndexOfIsOnlinePaymentAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_online_payment_available");
		final int _cursorIndexOfDeliveryMinimalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_minimal_amount");
		final int _cursorIndexOfDeliveryPossiblePrices = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_possible_prices");
		final int _cursorIndexOfPreOrderWorkSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_available_work_schedule");
		// Nine payment flags form a three-by-three grid: place, delivery and takeaway, each paid
		// by cash, by card or online. Each set of three becomes one PaymentOption.
		final int _cursorIndexOfInPlaceByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_cash");
		final int _cursorIndexOfInPlaceByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_card");
		final int _cursorIndexOfInPlaceOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_online");
		final int _cursorIndexOfInDeliveryByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
		final int _cursorIndexOfInDeliveryByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
		final int _cursorIndexOfInDeliveryOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_online");
		final int _cursorIndexOfInTakeawayByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
		final int _cursorIndexOfInTakeawayByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
		final int _cursorIndexOfInTakeawayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_online");
		// Three expected-readiness values, one for each of place, delivery and takeaway, and each
		// becomes its own DeliveryTimeOption.
		final int _cursorIndexOfInPlaceReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
		final int _cursorIndexOfInDeliveryReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
		final int _cursorIndexOfInTakeawayReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
		// The list is sized to the page's row count, so adding rows never grows it. An empty page
		// gives an empty list, because the loop body never runs.
		final List<ShopInfo> _result = new ArrayList<ShopInfo>(cursor.getCount());
		// moveToNext is used from the cursor's starting position, so the cursor has to be
		// positioned before its first row. If it had already been advanced, the rows before that
		// point would be skipped.
		while (cursor.moveToNext()) {
			final ShopInfo _item;
			final int _tmpId;
			// id is read as a primitive with no null check, so the code treats it as a column that
			// is always present.
			_tmpId = cursor.getInt(_cursorIndexOfId);
			final String _tmpName;
			// Plain text fields are copied straight from getString with no parsing or trimming. A
			// NULL column goes into ShopInfo as a null field.
			_tmpName = cursor.getString(_cursorIndexOfName);
			final String _tmpAbout;
			_tmpAbout = cursor.getString(_cursorIndexOfAbout);
			final String _tmpAddress;
			_tmpAddress = cursor.getString(_cursorIndexOfAddress);
			final String _tmpSchedule;
			_tmpSchedule = cursor.getString(_cursorIndexOfSchedule);
			// This shows the nullable boolean pattern used all through the method. A NULL column
			// maps to null, 0 maps to false, and any other integer maps to true. For example, a
			// stored 1 or 2 becomes true.
			final Boolean _tmpIsPending;
			final Integer _tmp;
			if (cursor.isNull(_cursorIndexOfIsPending)) {
				_tmp = null;
			} else {
				_tmp = cursor.getInt(_cursorIndexOfIsPending);
			}
			_tmpIsPending = _tmp == null ? null : _tmp != 0;
			final String _tmpThumbLogoUrl;
			_tmpThumbLogoUrl = cursor.getString(_cursorIndexOfThumbLogoUrl);
			final String _tmpThumbPhotoUrl;
			_tmpThumbPhotoUrl = cursor.getString(_cursorIndexOfThumbPhotoUrl);
			final String _tmp_1;
			// The column holds JSON text. It is handed to the converter exactly as read, null
			// included, and the converter produces the list.
			_tmp_1 = cursor.getString(_cursorIndexOfThumbPhotoUrls);
			final List<String> _tmpThumbPhotoUrls;
			_tmpThumbPhotoUrls = this.holder.dao.photoUrlsConverter.fromJson(_tmp_1);
			final String _tmp_2;
			_tmp_2 = cursor.getString(_cursorIndexOfServices);
			final List<ServiceItem> _tmpServices;
			// services is decoded the same way as the photo URLs, through its own converter on
			// holder.dao.
			_tmpServices = this.holder.dao.servicesConverter.fromJson(_tmp_2);
			final String _tmpDistance;
			// distance stays as the stored text, so any formatting or units are whatever was
			// written into the column.
			_tmpDistance = cursor.getString(_cursorIndexOfDistance);
			final BookingParams _tmpBookingParams;
			// BookingParams is null only when all nine of its columns are NULL. If even one column
			// has a value, the object is built and the other fields stay null. For example, a row
			// with only booking_param_comment set gives a BookingParams holding that comment and
			// eight nulls.
			if (((cursor.isNull(_cursorIndexOfBookingParamsDate) && cursor.isNull(_cursorIndexOfBookingParamsTimeFrom)) && cursor.isNull(_cursorIndexOfBookingParamsTimeTo)) && cursor.isNull(_cursorIndexOfBookingParamsReserveOneTable) && cursor.isNull(_cursorIndexOfBookingParamsGuestsCount) && cursor.isNull(_cursorIndexOfBookingParamsChildGuestsCount) && cursor.isNull(_cursorIndexOfBookingParamsPreOrderFlag) && cursor.isNull(_cursorIndexOfBookingParamsSmokingPlaceFlag) && cursor.isNull(_cursorIndexOfBookingParamsComment)) {
				_tmpBookingParams = null;
			} else {
				final String _tmpDate;
				_tmpDate = cursor.getString(_cursorIndexOfBookingParamsDate);
				final String _tmpTimeFrom;
				_tmpTimeFrom = cursor.getString(_cursorIndexOfBookingParamsTimeFrom);
				final String _tmpTimeTo;
				_tmpTimeTo = cursor.getString(_cursorIndexOfBookingParamsTimeTo);
				final Boolean _tmpReserveOneTable;
				final Integer _tmp_3;
				if (cursor.isNull(_cursorIndexOfBookingParamsReserveOneTable)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = cursor.getInt(_cursorIndexOfBookingParamsReserveOneTable);
				}
				_tmpReserveOneTable = _tmp_3 == null ? null : _tmp_3 != 0;
				final String _tmpGuestsCount;
				// Guest counts are kept as text, not as integers, which matches how the
				// BookingParams constructor takes them.
				_tmpGuestsCount = cursor.getString(_cursorIndexOfBookingParamsGuestsCount);
				final String _tmpChildGuestsCount;
				_tmpChildGuestsCount = cursor.getString(_cursorIndexOfBookingParamsChildGuestsCount);
				final Boolean _tmpPreOrderFlag;
				final Integer _tmp_4;
				if (cursor.isNull(_cursorIndexOfBookingParamsPreOrderFlag)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = cursor.getInt(_cursorIndexOfBookingParamsPreOrderFlag);
				}
				_tmpPreOrderFlag = _tmp_4 == null ? null : _tmp_4 != 0;
				final Boolean _tmpSmokingPlaceFlag;
				final Integer _tmp_5;
				if (cursor.isNull(_cursorIndexOfBookingParamsSmokingPlaceFlag)) {
					_tmp_5 = null;
				} else {
					_tmp_5 = cursor.getInt(_cursorIndexOfBookingParamsSmokingPlaceFlag);
				}
				_tmpSmokingPlaceFlag = _tmp_5 == null ? null : _tmp_5 != 0;
				final String _tmpComment;
				_tmpComment = cursor.getString(_cursorIndexOfBookingParamsComment);
				// The arguments follow the order of the column block above. Moving one of the
				// adjacent String arguments would silently swap fields.
				_tmpBookingParams = new BookingParams(_tmpDate, _tmpTimeFrom, _tmpTimeTo, _tmpReserveOneTable, _tmpGuestsCount, _tmpChildGuestsCount, _tmpPreOrderFlag, _tmpSmokingPlaceFlag, _tmpComment);
			}
			final ShopPreOrderParams _tmpPreOrderParams;
			// ShopPreOrderParams is null only when all sixteen of its columns are NULL. Otherwise
			// it is built, and any NULL columns become null fields.
			if (cursor.isNull(_cursorIndexOfPreOrderParamsDate) && cursor.isNull(_cursorIndexOfPreOrderParamsTime) && cursor.isNull(_cursorIndexOfPreOrderParamsComment) && cursor.isNull(_cursorIndexOfPreOrderParamsDeliveryType) && cursor.isNull(_cursorIndexOfPreOrderParamsStreetName) && cursor.isNull(_cursorIndexOfPreOrderParamsHouseNumber) && cursor.isNull(_cursorIndexOfPreOrderParamsHouseEntrance) && cursor.isNull(_cursorIndexOfPreOrderParamsIntercomCode) && cursor.isNull(_cursorIndexOfPreOrderParamsFloorNumber) && cursor.isNull(_cursorIndexOfPreOrderParamsOfficeNumber) && cursor.isNull(_cursorIndexOfPreOrderParamsPersonsCount) && cursor.isNull(_cursorIndexOfPreOrderParamsPaymentMethod) && cursor.isNull(_cursorIndexOfPreOrderParamsUseBonuses) && cursor.isNull(_cursorIndexOfPreOrderParamsBonusesAmount) && cursor.isNull(_cursorIndexOfPreOrderParamsPaymentBanknote) && cursor.isNull(_cursorIndexOfPreOrderParamsOperatorCallback)) {
				_tmpPreOrderParams = null;
			} else {
				final String _tmpDate_1;
				_tmpDate_1 = cursor.getString(_cursorIndexOfPreOrderParamsDate);
				final String _tmpTime;
				_tmpTime = cursor.getString(_cursorIndexOfPreOrderParamsTime);
				final String _tmpComment_1;
				_tmpComment_1 = cursor.getString(_cursorIndexOfPreOrderParamsComment);
				final PreOrderDeliveryType _tmpDeliveryType;
				final String _tmp_6;
				_tmp_6 = cursor.getString(_cursorIndexOfPreOrderParamsDeliveryType);
				// The converter gets the raw text, and that text can be null when this group is
				// non-null only because some other column is set. The delivery type it returns
				// comes entirely from that converter.
				_tmpDeliveryType = this.holder.dao.deliveryTypeConverter.fromString(_tmp_6);
				final String _tmpStreetName;
				_tmpStreetName = cursor.getString(_cursorIndexOfPreOrderParamsStreetName);
				final String _tmpHouseNumber;
				_tmpHouseNumber = cursor.getString(_cursorIndexOfPreOrderParamsHouseNumber);
				final String _tmpHouseEntrance;
				_tmpHouseEntrance = cursor.getString(_cursorIndexOfPreOrderParamsHouseEntrance);
				final String _tmpIntercomCode;
				_tmpIntercomCode = cursor.getString(_cursorIndexOfPreOrderParamsIntercomCode);
				final String _tmpFloorNumber;
				_tmpFloorNumber = cursor.getString(_cursorIndexOfPreOrderParamsFloorNumber);
				final String _tmpOfficeNumber;
				_tmpOfficeNumber = cursor.getString(_cursorIndexOfPreOrderParamsOfficeNumber);
				final String _tmpPersonsCount;
				_tmpPersonsCount = cursor.getString(_cursorIndexOfPreOrderParamsPersonsCount);
				final PreOrderPaymentMethod _tmpPaymentMethod;
				final String _tmp_7;
				_tmp_7 = cursor.getString(_cursorIndexOfPreOrderParamsPaymentMethod);
				// Payment method is decoded the same way, by a separate converter that receives
				// the raw text or null.
				_tmpPaymentMethod = this.holder.dao.paymentMethodConverter.fromString(_tmp_7);
				final Boolean _tmpUseBonuses;
				final Integer _tmp_8;
				if (cursor.isNull(_cursorIndexOfPreOrderParamsUseBonuses)) {
					_tmp_8 = null;
				} else {
					_tmp_8 = cursor.getInt(_cursorIndexOfPreOrderParamsUseBonuses);
				}
				// use_bonuses follows the nullable boolean rule: NULL gives null, 0 gives false,
				// and anything else gives true.
				_tmpUseBonuses = _tmp_8 == null ? null : _tmp_8 != 0;
				final String _tmpBonusesAmount;
				_tmpBonusesAmount = cursor.getString(_cursorIndexOfPreOrderParamsBonusesAmount);
				final String _tmpPaymentBanknote;
				_tmpPaymentBanknote = cursor.getString(_cursorIndexOfPreOrderParamsPaymentBanknote);
				final PreOrderOperatorCallback _tmpOperatorCallback;
				final String _tmp_9;
				_tmp_9 = cursor.getString(_cursorIndexOfPreOrderParamsOperatorCallback);
				// Operator callback is decoded by its own converter from the stored text. It is
				// the last of the three converted pre-order fields.
				_tmpOperatorCallback = this.holder.dao.operatorCallbackConverter.fromString(_tmp_9);
				// The positional order here is the ShopPreOrderParams constructor's order. Several
				// neighbouring arguments are Strings, so a mix-up is not caught at compile time.
				_tmpPreOrderParams = new ShopPreOrderParams(_tmpDate_1, _tmpTime, _tmpComment_1, _tmpDeliveryType, _tmpStreetName, _tmpHouseNumber, _tmpHouseEntrance, _tmpIntercomCode, _tmpFloorNumber, _tmpOfficeNumber, _tmpPersonsCount, _tmpPaymentMethod, _tmpUseBonuses, _tmpBonusesAmount, _tmpPaymentBanknote, _tmpOperatorCallback);
			}
			final GeoPoint _tmpLocation;
			// location is null only when both coordinates are NULL. If only one is set, the
			// GeoPoint still exists and holds null for the other coordinate.
			if (cursor.isNull(_cursorIndexOfLocationLat) && cursor.isNull(_cursorIndexOfLocationLng)) {
				_tmpLocation = null;
			} else {
				final String _tmpLatitude;
				_tmpLatitude = cursor.getString(_cursorIndexOfLocationLat);
				final String _tmpLongitude;
				_tmpLongitude = cursor.getString(_cursorIndexOfLocationLng);
				_tmpLocation = new GeoPoint(_tmpLatitude, _tmpLongitude);
			}
			final ContactInfo _tmpContactInfo;
			// ContactInfo follows the same rule across its four columns. A row with only a phone
			// number gets a ContactInfo whose three URLs are null.
			if (cursor.isNull(_cursorIndexOfPhone) && cursor.isNull(_cursorIndexOfHomePageUrl) && cursor.isNull(_cursorIndexOfFacebookPageUrl) && cursor.isNull(_cursorIndexOfInstagramPageUrl)) {
				_tmpContactInfo = null;
			} else {
				final String _tmpPhone;
				_tmpPhone = cursor.getString(_cursorIndexOfPhone);
				final String _tmpHomePageUrl;
				_tmpHomePageUrl = cursor.getString(_cursorIndexOfHomePageUrl);
				final String _tmpFacebookPageUrl;
				_tmpFacebookPageUrl = cursor.getString(_cursorIndexOfFacebookPageUrl);
				final String _tmpInstagramPageUrl;
				_tmpInstagramPageUrl = cursor.getString(_cursorIndexOfInstagramPageUrl);
				_tmpContactInfo = new ContactInfo(_tmpPhone, _tmpHomePageUrl, _tmpFacebookPageUrl, _tmpInstagramPageUrl);
			}
			final ShopPermissions _tmpAvailability;
			// The outer test covers all twenty-one permission columns, payment and readiness
			// included. So a row whose only non-null value is one payment flag still gets a
			// ShopPermissions with every top-level permission null.
			if (((((cursor.isNull(_cursorIndexOfCashBack) && cursor.isNull(_cursorIndexOfIsBookingAllowed)) && cursor.isNull(_cursorIndexOfIsPreOrderAllowed)) && cursor.isNull(_cursorIndexOfIsDeliveryAllowed)) && cursor.isNull(_cursorIndexOfIsTakeawayAllowed)) && cursor.isNull(_cursorIndexOfIsOnlinePaymentAvailable) && cursor.isNull(_cursorIndexOfDeliveryMinimalAmount) && cursor.isNull(_cursorIndexOfDeliveryPossiblePrices) && cursor.isNull(_cursorIndexOfPreOrderWorkSchedule) && cursor.isNull(_cursorIndexOfInPlaceByCash) && cursor.isNull(_cursorIndexOfInPlaceByCard) && cursor.isNull(_cursorIndexOfInPlaceOnline) && cursor.isNull(_cursorIndexOfInDeliveryByCash) && cursor.isNull(_cursorIndexOfInDeliveryByCard) && cursor.isNull(_cursorIndexOfInDeliveryOnline) && cursor.isNull(_cursorIndexOfInTakeawayByCash) && cursor.isNull(_cursorIndexOfInTakeawayByCard) && cursor.isNull(_cursorIndexOfInTakeawayOnline) && cursor.isNull(_cursorIndexOfInPlaceReadiness) && cursor.isNull(_cursorIndexOfInDeliveryReadiness) && cursor.isNull(_cursorIndexOfInTakeawayReadiness)) {
				_tmpAvailability = null;
			} else {
				final Integer _tmpCashBack;
				// cashBack stays an Integer and is not turned into a Boolean. NULL stays null and
				// 0 stays 0.
				if (cursor.isNull(_cursorIndexOfCashBack)) {
					_tmpCashBack = null;
				} else {
					_tmpCashBack = cursor.getInt(_cursorIndexOfCashBack);
				}
				final Boolean _tmpIsBookingAllowed;
				final Integer _tmp_10;
				if (cursor.isNull(_cursorIndexOfIsBookingAllowed)) {
					_tmp_10 = null;
				} else {
					_tmp_10 = cursor.getInt(_cursorIndexOfIsBookingAllowed);
				}
				// Each allowed flag below follows the nullable boolean rule on its own, so one
				// permission can be false while another is null.
				_tmpIsBookingAllowed = _tmp_10 == null ? null : _tmp_10 != 0;
				final Boolean _tmpIsPreOrderAllowed;
				final Integer _tmp_11;
				if (cursor.isNull(_cursorIndexOfIsPreOrderAllowed)) {
					_tmp_11 = null;
				} else {
					_tmp_11 = cursor.getInt(_cursorIndexOfIsPreOrderAllowed);
				}
				_tmpIsPreOrderAllowed = _tmp_11 == null ? null : _tmp_11 != 0;
				final Boolean _tmpIsDeliveryAllowed;
				final Integer _tmp_12;
				if (cursor.isNull(_cursorIndexOfIsDeliveryAllowed)) {
					_tmp_12 = null;
				} else {
					_tmp_12 = cursor.getInt(_cursorIndexOfIsDeliveryAllowed);
				}
				_tmpIsDeliveryAllowed = _tmp_12 == null ? null : _tmp_12 != 0;
				final Boolean _tmpIsTakeawayAllowed;
				final Integer _tmp_13;
				if (cursor.isNull(_cursorIndexOfIsTakeawayAllowed)) {
					_tmp_13 = null;
				} else {
					_tmp_13 = cursor.getInt(_cursorIndexOfIsTakeawayAllowed);
				}
				_tmpIsTakeawayAllowed = _tmp_13 == null ? null : _tmp_13 != 0;
				final Boolean _tmpIsOnlinePaymentAvailable;
				final Integer _tmp_14;
				if (cursor.isNull(_cursorIndexOfIsOnlinePaymentAvailable)) {
					_tmp_14 = null;
				} else {
					_tmp_14 = cursor.getInt(_cursorIndexOfIsOnlinePaymentAvailable);
				}
				_tmpIsOnlinePaymentAvailable = _tmp_14 == null ? null : _tmp_14 != 0;
				final String _tmpDeliveryMinimalAmount;
				// The minimal delivery amount stays as text, with no numeric parsing here.
				_tmpDeliveryMinimalAmount = cursor.getString(_cursorIndexOfDeliveryMinimalAmount);
				final String _tmp_15;
				_tmp_15 = cursor.getString(_cursorIndexOfDeliveryPossiblePrices);
				final List<DeliveryPrice> _tmpDeliveryPossiblePrices;
				// Possible delivery prices are stored as JSON text and decoded into a list of
				// DeliveryPrice by their converter.
				_tmpDeliveryPossiblePrices = this.holder.dao.deliveryPricesConverter.fromJson(_tmp_15);
				final String _tmp_16;
				_tmp_16 = cursor.getString(_cursorIndexOfPreOrderWorkSchedule);
				final List<WorkScheduleItem> _tmpPreOrderWorkSchedule;
				// The pre-order work schedule is decoded into WorkScheduleItem entries by a
				// separate converter that receives the raw text.
				_tmpPreOrderWorkSchedule = this.holder.dao.workScheduleConverter.fromJson(_tmp_16);
				final PaymentOptions _tmpPaymentOptions;
				// PaymentOptions is null only when all nine payment flags are NULL. For example,
				// if only takeaway by card is 1, the result is PaymentOptions(null, null,
				// PaymentOption(null, true, null)).
				if (cursor.isNull(_cursorIndexOfInPlaceByCash) && cursor.isNull(_cursorIndexOfInPlaceByCard) && cursor.isNull(_cursorIndexOfInPlaceOnline) && cursor.isNull(_cursorIndexOfInDeliveryByCash) && cursor.isNull(_cursorIndexOfInDeliveryByCard) && cursor.isNull(_cursorIndexOfInDeliveryOnline) && cursor.isNull(_cursorIndexOfInTakeawayByCash) && cursor.isNull(_cursorIndexOfInTakeawayByCard) && cursor.isNull(_cursorIndexOfInTakeawayOnline)) {
					_tmpPaymentOptions = null;
				} else {
					final PaymentOption _tmpInPlace;
					// Each place gets its own null test over its three flags. A place whose flags
					// are all NULL becomes a null PaymentOption, even though the PaymentOptions
					// around it exists.
					if ((cursor.isNull(_cursorIndexOfInPlaceByCash) && cursor.isNull(_cursorIndexOfInPlaceByCard)) && cursor.isNull(_cursorIndexOfInPlaceOnline)) {
						_tmpInPlace = null;
					} else {
						final Boolean _tmpByCash;
						final Integer _tmp_17;
						if (cursor.isNull(_cursorIndexOfInPlaceByCash)) {
							_tmp_17 = null;
						} else {
							_tmp_17 = cursor.getInt(_cursorIndexOfInPlaceByCash);
						}
						_tmpByCash = _tmp_17 == null ? null : _tmp_17 != 0;
						final Boolean _tmpByCard;
						final Integer _tmp_18;
						if (cursor.isNull(_cursorIndexOfInPlaceByCard)) {
							_tmp_18 = null;
						} else {
							_tmp_18 = cursor.getInt(_cursorIndexOfInPlaceByCard);
						}
						_tmpByCard = _tmp_18 == null ? null : _tmp_18 != 0;
						final Boolean _tmpOnline;
						final Integer _tmp_19;
						if (cursor.isNull(_cursorIndexOfInPlaceOnline)) {
							_tmp_19 = null;
						} else {
							_tmp_19 = cursor.getInt(_cursorIndexOfInPlaceOnline);
						}
						_tmpOnline = _tmp_19 == null ? null : _tmp_19 != 0;
						// The argument order is cash, card, online, matching the column suffixes
						// by_cash, by_card and online.
						_tmpInPlace = new PaymentOption(_tmpByCash, _tmpByCard, _tmpOnline);
					}
					final PaymentOption _tmpInDelivery;
					if ((cursor.isNull(_cursorIndexOfInDeliveryByCash) && cursor.isNull(_cursorIndexOfInDeliveryByCard)) && cursor.isNull(_cursorIndexOfInDeliveryOnline)) {
						_tmpInDelivery = null;
					} else {
						final Boolean _tmpByCash_1;
						final Integer _tmp_20;
						if (cursor.isNull(_cursorIndexOfInDeliveryByCash)) {
							_tmp_20 = null;
						} else {
							_tmp_20 = cursor.getInt(_cursorIndexOfInDeliveryByCash);
						}
						_tmpByCash_1 = _tmp_20 == null ? null : _tmp_20 != 0;
						final Boolean _tmpByCard_1;
						final Integer _tmp_21;
						if (cursor.isNull(_cursorIndexOfInDeliveryByCard)) {
							_tmp_21 = null;
						} else {
							_tmp_21 = cursor.getInt(_cursorIndexOfInDeliveryByCard);
						}
						_tmpByCard_1 = _tmp_21 == null ? null : _tmp_21 != 0;
						final Boolean _tmpOnline_1;
						final Integer _tmp_22;
						if (cursor.isNull(_cursorIndexOfInDeliveryOnline)) {
							_tmp_22 = null;
						} else {
							_tmp_22 = cursor.getInt(_cursorIndexOfInDeliveryOnline);
						}
						_tmpOnline_1 = _tmp_22 == null ? null : _tmp_22 != 0;
						_tmpInDelivery = new PaymentOption(_tmpByCash_1, _tmpByCard_1, _tmpOnline_1);
					}
					final PaymentOption _tmpInTakeaway;
					if ((cursor.isNull(_cursorIndexOfInTakeawayByCash) && cursor.isNull(_cursorIndexOfInTakeawayByCard)) && cursor.isNull(_cursorIndexOfInTakeawayOnline)) {
						_tmpInTakeaway = null;
					} else {
						final Boolean _tmpByCash_2;
						final Integer _tmp_23;
						if (cursor.isNull(_cursorIndexOfInTakeawayByCash)) {
							_tmp_23 = null;
						} else {
							_tmp_23 = cursor.getInt(_cursorIndexOfInTakeawayByCash);
						}
						_tmpByCash_2 = _tmp_23 == null ? null : _tmp_23 != 0;
						final Boolean _tmpByCard_2;
						final Integer _tmp_24;
						if (cursor.isNull(_cursorIndexOfInTakeawayByCard)) {
							_tmp_24 = null;
						} else {
							_tmp_24 = cursor.getInt(_cursorIndexOfInTakeawayByCard);
						}
						_tmpByCard_2 = _tmp_24 == null ? null : _tmp_24 != 0;
						final Boolean _tmpOnline_2;
						final Integer _tmp_25;
						if (cursor.isNull(_cursorIndexOfInTakeawayOnline)) {
							_tmp_25 = null;
						} else {
							_tmp_25 = cursor.getInt(_cursorIndexOfInTakeawayOnline);
						}
						_tmpOnline_2 = _tmp_25 == null ? null : _tmp_25 != 0;
						_tmpInTakeaway = new PaymentOption(_tmpByCash_2, _tmpByCard_2, _tmpOnline_2);
					}
					// The argument order is place, delivery, takeaway, the same order as the
					// column indices were looked up.
					_tmpPaymentOptions = new PaymentOptions(_tmpInPlace, _tmpInDelivery, _tmpInTakeaway);
				}
				final DeliveryOptions _tmpDeliveryOptions;
				// DeliveryOptions is null only when all three readiness columns are NULL.
				if ((cursor.isNull(_cursorIndexOfInPlaceReadiness) && cursor.isNull(_cursorIndexOfInDeliveryReadiness)) && cursor.isNull(_cursorIndexOfInTakeawayReadiness)) {
					_tmpDeliveryOptions = null;
				} else {
					final DeliveryTimeOption _tmpInPlace_1;
					// Each DeliveryTimeOption is built only when its own single column is
					// non-null, so the value inside it is always a number. For example, if only
					// the delivery readiness is 30, the result is DeliveryOptions(null,
					// DeliveryTimeOption(30), null).
					if (!cursor.isNull(_cursorIndexOfInPlaceReadiness)) {
						final Integer _tmpExpectedReadiness;
						if (cursor.isNull(_cursorIndexOfInPlaceReadiness)) {
							_tmpExpectedReadiness = null;
						} else {
							_tmpExpectedReadiness = cursor.getInt(_cursorIndexOfInPlaceReadiness);
						}
						// The readiness value goes into DeliveryTimeOption unchanged. Its units
						// come from how the column was written.
						_tmpInPlace_1 = new DeliveryTimeOption(_tmpExpectedReadiness);
					} else {
						_tmpInPlace_1 = null;
					}
					final DeliveryTimeOption _tmpInDelivery_1;
					if (!cursor.isNull(_cursorIndexOfInDeliveryReadiness)) {
						final Integer _tmpExpectedReadiness_1;
						if (cursor.isNull(_cursorIndexOfInDeliveryReadiness)) {
							_tmpExpectedReadiness_1 = null;
						} else {
							_tmpExpectedReadiness_1 = cursor.getInt(_cursorIndexOfInDeliveryReadiness);
						}
						_tmpInDelivery_1 = new DeliveryTimeOption(_tmpExpectedReadiness_1);
					} else {
						_tmpInDelivery_1 = null;
					}
					final DeliveryTimeOption _tmpInTakeaway_1;
					if (!cursor.isNull(_cursorIndexOfInTakeawayReadiness)) {
						final Integer _tmpExpectedReadiness_2;
						if (cursor.isNull(_cursorIndexOfInTakeawayReadiness)) {
							_tmpExpectedReadiness_2 = null;
						} else {
							_tmpExpectedReadiness_2 = cursor.getInt(_cursorIndexOfInTakeawayReadiness);
						}
						_tmpInTakeaway_1 = new DeliveryTimeOption(_tmpExpectedReadiness_2);
					} else {
						_tmpInTakeaway_1 = null;
					}
					_tmpDeliveryOptions = new DeliveryOptions(_tmpInPlace_1, _tmpInDelivery_1, _tmpInTakeaway_1);
				}
				// The constructor order is not the column order. Payment and delivery options come
				// before the minimal amount, the possible prices and the work schedule, so these
				// arguments must not be reordered to match the column block.
				_tmpAvailability = new ShopPermissions(_tmpCashBack, _tmpIsBookingAllowed, _tmpIsPreOrderAllowed, _tmpIsDeliveryAllowed, _tmpIsTakeawayAllowed, _tmpIsOnlinePaymentAvailable, _tmpPaymentOptions, _tmpDeliveryOptions, _tmpDeliveryMinimalAmount, _tmpDeliveryPossiblePrices, _tmpPreOrderWorkSchedule);
			}
			// ShopInfo takes location after address and contact after schedule, and it does not
			// take the booking or pre-order params. Those two, along with isCurrent and
			// indexInResponse, are set as fields just below.
			_item = new ShopInfo(_tmpId, _tmpName, _tmpAbout, _tmpAddress, _tmpLocation, _tmpSchedule, _tmpContactInfo, _tmpIsPending, _tmpAvailability, _tmpThumbLogoUrl, _tmpThumbPhotoUrl, _tmpThumbPhotoUrls, _tmpServices, _tmpDistance);
			final int _tmp_26;
			// isCurrent is read as a primitive with no null check, so the column is treated as
			// always present. 0 becomes false and any other value becomes true.
			_tmp_26 = cursor.getInt(_cursorIndexOfIsCurrent);
			_item.isCurrent = _tmp_26 != 0;
			final int _tmp_27;
			_tmp_27 = cursor.getInt(_cursorIndexOfIsCurrent_1);
			_item.isCurrent = _tmp_27 != 0;
			final int _tmp_28;
			// indexInResponse is copied as a plain int with no null check.
			_tmp_28 = cursor.getInt(_cursorIndexOfIndexInResponse);
			_item.indexInResponse = _tmp_28;
			// Both embedded objects are assigned after construction, and either may be null under
			// the all-columns-NULL rule above.
			_item.bookingParams = _tmpBookingParams;
			_item.preOrderParams = _tmpPreOrderParams;
			// Rows are appended in cursor order, so any ordering in the query carries through to
			// the returned page.
			_result.add(_item);
		}
		// The list holds exactly one entry per row the cursor held, and it is empty when the page
		// has no rows.
		return _result;
	}

	/**
	 * The database, query, transaction flag and table names go unchanged to the superclass. The
	 * holder is kept only for converter access in convertRows.
	 */
	public ShopRowMapper(ShopDaoImpl.ShopsDataSourceFactory holder, RoomDatabase __db, androidx.room.RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
		// The superclass keeps the database, the query and the table names. It uses them to run
		// each page's query and to invalidate this source when one of the listed tables changes.
		super(__db, query, inTransaction, tableNames);
		this.holder = holder;
	}
}
