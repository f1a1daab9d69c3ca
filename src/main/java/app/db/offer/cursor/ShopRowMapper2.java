/*
 * Turns each page of a paged shop query into ShopInfo objects, one per cursor row. The constructor
 * gives the query and its tables to the paging superclass, which hands each page's cursor to
 * convertRows. That method first resolves every column index, then walks the rows. Prefixed column
 * groups become nested value objects, integer flags become nullable Booleans, and JSON list and
 * enum text columns go through converters reached via the shared factory field. Fields the
 * ShopInfo constructor does not take are set on each instance before it is added to the result
 * list.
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
 * A limit/offset paging source that only adds row mapping; the query, table names and transaction
 * flag pass unchanged to the superclass.
 */
public class ShopRowMapper2 extends androidx.room.paging.LimitOffsetDataSource<ShopInfo> {
  /**
   * Holds the converter objects, reached as converters.dao on every row; it is assigned once in
   * the constructor, and convertRows cannot map a row without it.
   */
  public final ShopDaoImpl.ShopsDataSourceFactory converters;

  /**
   * Maps every remaining row of one page cursor into a ShopInfo list, in cursor order. The cursor
   * must contain every column named below. The method neither closes nor repositions the cursor
   * before its loop, so the caller owns the cursor and its starting position. An empty cursor
   * gives an empty list and no converter calls.
   */
  @Override
  public List<ShopInfo> convertRows(final Cursor cursor) {
    // is_current is bound twice, so it is looked up twice
    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
    final int _cursorIndexOfIsCurrent_1 = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
    // index_in_response and is_current are later read with getInt and no null check, unlike the
    // optional flags further down.
    final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
    // Each lookup throws if its column is absent, so renaming a column in the query or table
    // without updating these names makes the whole page fail before any row is read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
    final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
    final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(cursor, "is_pending");
    final int _cursorIndexOfThumbLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_logo_url");
    final int _cursorIndexOfThumbPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
    // thumb_photo_urls and services hold JSON text that converters decode on each row.
    final int _cursorIndexOfThumbPhotoUrls = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
    final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
    // The nine booking_param_ indexes form one group, tested together below to decide whether the
    // row has a BookingParams at all.
    final int _cursorIndexOfBookingParamDate = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_date");
    final int _cursorIndexOfBookingParamTimeFrom = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_from");
    final int _cursorIndexOfBookingParamTimeTo = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_to");
    final int _cursorIndexOfBookingParamReserveOneTable = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_reserve_one_table");
    final int _cursorIndexOfBookingParamGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_guests_count");
    final int _cursorIndexOfBookingParamChildGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_child_guests_count");
    final int _cursorIndexOfBookingParamPreOrderFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_pre_order_flag");
    final int _cursorIndexOfBookingParamSmokingPlaceFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_smoking_place_flag");
    final int _cursorIndexOfBookingParamComment = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_comment");
    // These indexes feed ShopPreOrderParams; delivery type, payment method and operator callback
    // go through converters, while the other thirteen are copied as plain values.
    final int _cursorIndexOfPreOrderParamDate = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_date");
    final int _cursorIndexOfPreOrderParamTime = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_time");
    final int _cursorIndexOfPreOrderParamComment = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_comment");
    final int _cursorIndexOfPreOrderParamDeliveryType = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_delivery_type");
    final int _cursorIndexOfPreOrderParamStreetName = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_street_name");
    final int _cursorIndexOfPreOrderParamHouseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_number");
    final int _cursorIndexOfPreOrderParamHouseEntrance = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_entrance");
    final int _cursorIndexOfPreOrderParamIntercomCode = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_intercom_code");
    final int _cursorIndexOfPreOrderParamFloorNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_floor_number");
    final int _cursorIndexOfPreOrderParamOfficeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_office_number");
    final int _cursorIndexOfPreOrderParamPersonsCount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_persons_count");
    final int _cursorIndexOfPreOrderParamPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_method");
    final int _cursorIndexOfPreOrderParamUseBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_use_bonuses");
    final int _cursorIndexOfPreOrderParamBonusesAmount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_bonuses_amount");
    final int _cursorIndexOfPreOrderParamPaymentBanknote = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_banknote");
    final int _cursorIndexOfPreOrderParamOperatorCallback = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_operator_callback");
    // Latitude and longitude are read as strings, not numbers, and passed to GeoPoint unchanged.
    final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(cursor, "location_lat");
    final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(cursor, "location_lng");
    // The four contact_ columns make up one ContactInfo.
    final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
    final int _cursorIndexOfContactHomePageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
    final int _cursorIndexOfContactFacebookPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
    final int _cursorIndexOfContactInstagramPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");
    // From here on every index belongs to the permission_ group: six scalar fields, three
    // pre-order delivery fields, nine payment flags and three readiness times, twenty-one columns
    // in all.
    final int _cursorIndexOfPermissionCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "permission_cash_back");
    final int _cursorIndexOfPermissionIsBookingAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_booking_allowed");
    final int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
    final int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
    final int _cursorIndexOfPermissionIsTakeawayAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_takeaway_allowed");
    final int _cursorIndexOfPermissionIsOnlinePaymentAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_online_payment_available");
    final int _cursorIndexOfPermissionPreOrderDeliveryMinimalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_minimal_amount");
    // Both list columns of this group are JSON text, decoded below by their own converters.
    final int _cursorIndexOfPermissionPreOrderDeliveryPossiblePrices = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_possible_prices");
    final int _cursorIndexOfPermissionPreOrderAvailableWorkSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_available_work_schedule");
    // Nine payment flags, named by place (in place, delivery, takeaway) and method (cash, card,
    // online); each set of three becomes one PaymentOption.
    final int _cursorIndexOfOptionInPlaceByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_cash");
    final int _cursorIndexOfOptionInPlaceByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_card");
    final int _cursorIndexOfOptionInPlaceOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_online");
    final int _cursorIndexOfOptionInDeliveryByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
    final int _cursorIndexOfOptionInDeliveryByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
    final int _cursorIndexOfOptionInDeliveryOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_online");
    final int _cursorIndexOfOptionInTakeawayByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
    final int _cursorIndexOfOptionInTakeawayByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
    final int _cursorIndexOfOptionInTakeawayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_online");
    // Three readiness columns, each of which can become its own DeliveryTimeOption.
    final int _cursorIndexOfOptionTimeInPlaceExpectedReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
    final int _cursorIndexOfOptionTimeInDeliveryExpectedReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
    final int _cursorIndexOfOptionTimeInTakeawayExpectedReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
    // Sized to the cursor's row count, one slot per shop that can be mapped.
    final List<ShopInfo> _result = new ArrayList<ShopInfo>(cursor.getCount());
    // moveToNext returns false once past the last row, so an empty page gives an empty list and
    // each row read yields exactly one ShopInfo.
    while(cursor.moveToNext()) {
      final ShopInfo _item;
      final int _tmpId;
      // id goes into a primitive int and is read without a null test, unlike the nullable columns
      // below.
      _tmpId = cursor.getInt(_cursorIndexOfId);
      final String _tmpName;
      // Plain text columns such as name, about, address and schedule are copied without
      // conversion.
      _tmpName = cursor.getString(_cursorIndexOfName);
      final String _tmpAbout;
      _tmpAbout = cursor.getString(_cursorIndexOfAbout);
      final String _tmpAddress;
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      final String _tmpSchedule;
      _tmpSchedule = cursor.getString(_cursorIndexOfSchedule);
      final Boolean _tmpIsPending;
      final Integer _tmp;
      // Nullable flags use a three-way decode: null stays null, 0 becomes false and any other
      // integer becomes true, so a stored 2 or -1 reads as true.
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
      final List<String> _tmpThumbPhotoUrls;
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfThumbPhotoUrls);
      // The thumbnail list is stored as one JSON text column and decoded by the converter for
      // every row.
      _tmpThumbPhotoUrls = converters.dao.photoUrlsConverter.fromJson(_tmp_1);
      final List<ServiceItem> _tmpServices;
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfServices);
      // Services follow the same pattern, decoded into ServiceItem objects by a separate
      // converter.
      _tmpServices = converters.dao.servicesConverter.fromJson(_tmp_2);
      final String _tmpDistance;
      // Distance stays text; it is not parsed into a number here.
      _tmpDistance = cursor.getString(_cursorIndexOfDistance);
      // an embedded object stays null when all of its columns are null
      final BookingParams _tmpBookingParams;
      if (cursor.isNull(_cursorIndexOfBookingParamDate) && cursor.isNull(_cursorIndexOfBookingParamTimeFrom) && cursor.isNull(_cursorIndexOfBookingParamTimeTo) && cursor.isNull(_cursorIndexOfBookingParamReserveOneTable) && cursor.isNull(_cursorIndexOfBookingParamGuestsCount) && cursor.isNull(_cursorIndexOfBookingParamChildGuestsCount) && cursor.isNull(_cursorIndexOfBookingParamPreOrderFlag) && cursor.isNull(_cursorIndexOfBookingParamSmokingPlaceFlag) && cursor.isNull(_cursorIndexOfBookingParamComment)) {
        _tmpBookingParams = null;
      } else {
        // Once any booking column is non-null, each field is read on its own. A row with only
        // booking_param_comment set yields a BookingParams that holds that comment, with the other
        // eight fields null.
        final String _tmpDate;
        _tmpDate = cursor.getString(_cursorIndexOfBookingParamDate);
        final String _tmpTimeFrom;
        _tmpTimeFrom = cursor.getString(_cursorIndexOfBookingParamTimeFrom);
        final String _tmpTimeTo;
        _tmpTimeTo = cursor.getString(_cursorIndexOfBookingParamTimeTo);
        final Boolean _tmpReserveOneTable;
        final Integer _tmp_3;
        if (cursor.isNull(_cursorIndexOfBookingParamReserveOneTable)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getInt(_cursorIndexOfBookingParamReserveOneTable);
        }
        // Example: booking_param_reserve_one_table 1 gives true, 0 gives false and null gives
        // null, whatever the other booking columns hold.
        _tmpReserveOneTable = _tmp_3 == null ? null : _tmp_3 != 0;
        // Guest counts are kept as text, not integers.
        final String _tmpGuestsCount;
        _tmpGuestsCount = cursor.getString(_cursorIndexOfBookingParamGuestsCount);
        final String _tmpChildGuestsCount;
        _tmpChildGuestsCount = cursor.getString(_cursorIndexOfBookingParamChildGuestsCount);
        final Boolean _tmpPreOrderFlag;
        final Integer _tmp_4;
        if (cursor.isNull(_cursorIndexOfBookingParamPreOrderFlag)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursor.getInt(_cursorIndexOfBookingParamPreOrderFlag);
        }
        _tmpPreOrderFlag = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpSmokingPlaceFlag;
        final Integer _tmp_5;
        if (cursor.isNull(_cursorIndexOfBookingParamSmokingPlaceFlag)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = cursor.getInt(_cursorIndexOfBookingParamSmokingPlaceFlag);
        }
        _tmpSmokingPlaceFlag = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpComment;
        _tmpComment = cursor.getString(_cursorIndexOfBookingParamComment);
        // The nine values are passed in column order to BookingParams; the object is attached to
        // the item later, not given to the ShopInfo constructor.
        _tmpBookingParams = new BookingParams(_tmpDate,_tmpTimeFrom,_tmpTimeTo,_tmpReserveOneTable,_tmpGuestsCount,_tmpChildGuestsCount,_tmpPreOrderFlag,_tmpSmokingPlaceFlag,_tmpComment);
      }
      final ShopPreOrderParams _tmpPreOrderParams;
      // The result is null only when all sixteen pre_order_param_ columns are null. A row with
      // only a payment method set still yields a ShopPreOrderParams.
      if (cursor.isNull(_cursorIndexOfPreOrderParamDate) && cursor.isNull(_cursorIndexOfPreOrderParamTime) && cursor.isNull(_cursorIndexOfPreOrderParamComment) && cursor.isNull(_cursorIndexOfPreOrderParamDeliveryType) && cursor.isNull(_cursorIndexOfPreOrderParamStreetName) && cursor.isNull(_cursorIndexOfPreOrderParamHouseNumber) && cursor.isNull(_cursorIndexOfPreOrderParamHouseEntrance) && cursor.isNull(_cursorIndexOfPreOrderParamIntercomCode) && cursor.isNull(_cursorIndexOfPreOrderParamFloorNumber) && cursor.isNull(_cursorIndexOfPreOrderParamOfficeNumber) && cursor.isNull(_cursorIndexOfPreOrderParamPersonsCount) && cursor.isNull(_cursorIndexOfPreOrderParamPaymentMethod) && cursor.isNull(_cursorIndexOfPreOrderParamUseBonuses) && cursor.isNull(_cursorIndexOfPreOrderParamBonusesAmount) && cursor.isNull(_cursorIndexOfPreOrderParamPaymentBanknote) && cursor.isNull(_cursorIndexOfPreOrderParamOperatorCallback)) {
        _tmpPreOrderParams = null;
      } else {
        // As with booking, each pre-order field is read separately, so only its non-null columns
        // carry values.
        final String _tmpDate_1;
        _tmpDate_1 = cursor.getString(_cursorIndexOfPreOrderParamDate);
        final String _tmpTime;
        _tmpTime = cursor.getString(_cursorIndexOfPreOrderParamTime);
        final String _tmpComment_1;
        _tmpComment_1 = cursor.getString(_cursorIndexOfPreOrderParamComment);
        final PreOrderDeliveryType _tmpDeliveryType;
        final String _tmp_6;
        _tmp_6 = cursor.getString(_cursorIndexOfPreOrderParamDeliveryType);
        // The delivery type text becomes a PreOrderDeliveryType through the converter; what
        // unknown or null text produces is decided by that converter.
        _tmpDeliveryType = converters.dao.deliveryTypeConverter.fromString(_tmp_6);
        final String _tmpStreetName;
        _tmpStreetName = cursor.getString(_cursorIndexOfPreOrderParamStreetName);
        final String _tmpHouseNumber;
        _tmpHouseNumber = cursor.getString(_cursorIndexOfPreOrderParamHouseNumber);
        final String _tmpHouseEntrance;
        _tmpHouseEntrance = cursor.getString(_cursorIndexOfPreOrderParamHouseEntrance);
        final String _tmpIntercomCode;
        _tmpIntercomCode = cursor.getString(_cursorIndexOfPreOrderParamIntercomCode);
        final String _tmpFloorNumber;
        _tmpFloorNumber = cursor.getString(_cursorIndexOfPreOrderParamFloorNumber);
        final String _tmpOfficeNumber;
        _tmpOfficeNumber = cursor.getString(_cursorIndexOfPreOrderParamOfficeNumber);
        final String _tmpPersonsCount;
        _tmpPersonsCount = cursor.getString(_cursorIndexOfPreOrderParamPersonsCount);
        final PreOrderPaymentMethod _tmpPaymentMethod;
        final String _tmp_7;
        _tmp_7 = cursor.getString(_cursorIndexOfPreOrderParamPaymentMethod);
        // Payment method text goes through its own text-to-enum converter in the same way.
        _tmpPaymentMethod = converters.dao.paymentMethodConverter.fromString(_tmp_7);
        final Boolean _tmpUseBonuses;
        final Integer _tmp_8;
        if (cursor.isNull(_cursorIndexOfPreOrderParamUseBonuses)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = cursor.getInt(_cursorIndexOfPreOrderParamUseBonuses);
        }
        // use_bonuses uses the null, zero, non-zero flag decode.
        _tmpUseBonuses = _tmp_8 == null ? null : _tmp_8 != 0;
        final String _tmpBonusesAmount;
        // Bonus amount and payment banknote stay text.
        _tmpBonusesAmount = cursor.getString(_cursorIndexOfPreOrderParamBonusesAmount);
        final String _tmpPaymentBanknote;
        _tmpPaymentBanknote = cursor.getString(_cursorIndexOfPreOrderParamPaymentBanknote);
        final PreOrderOperatorCallback _tmpOperatorCallback;
        final String _tmp_9;
        _tmp_9 = cursor.getString(_cursorIndexOfPreOrderParamOperatorCallback);
        // The operator callback text is turned into a PreOrderOperatorCallback by a third
        // converter.
        _tmpOperatorCallback = converters.dao.operatorCallbackConverter.fromString(_tmp_9);
        // The sixteen values go in column order, from date to operator callback.
        _tmpPreOrderParams = new ShopPreOrderParams(_tmpDate_1,_tmpTime,_tmpComment_1,_tmpDeliveryType,_tmpStreetName,_tmpHouseNumber,_tmpHouseEntrance,_tmpIntercomCode,_tmpFloorNumber,_tmpOfficeNumber,_tmpPersonsCount,_tmpPaymentMethod,_tmpUseBonuses,_tmpBonusesAmount,_tmpPaymentBanknote,_tmpOperatorCallback);
      }
      final GeoPoint _tmpLocation;
      // Location is null only when both coordinates are null; with lat set and lng null, the
      // GeoPoint holds the latitude text and a null longitude.
      if (cursor.isNull(_cursorIndexOfLocationLat) && cursor.isNull(_cursorIndexOfLocationLng)) {
        _tmpLocation = null;
      } else {
        final String _tmpLat;
        _tmpLat = cursor.getString(_cursorIndexOfLocationLat);
        final String _tmpLng;
        _tmpLng = cursor.getString(_cursorIndexOfLocationLng);
        _tmpLocation = new GeoPoint(_tmpLat,_tmpLng);
      }
      final ContactInfo _tmpContact;
      // The same all-null rule covers the four contact columns; any one non-null column yields a
      // ContactInfo.
      if (cursor.isNull(_cursorIndexOfContactPhone) && cursor.isNull(_cursorIndexOfContactHomePageUrl) && cursor.isNull(_cursorIndexOfContactFacebookPageUrl) && cursor.isNull(_cursorIndexOfContactInstagramPageUrl)) {
        _tmpContact = null;
      } else {
        final String _tmpPhone;
        _tmpPhone = cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpHomePageUrl;
        _tmpHomePageUrl = cursor.getString(_cursorIndexOfContactHomePageUrl);
        final String _tmpFacebookPageUrl;
        _tmpFacebookPageUrl = cursor.getString(_cursorIndexOfContactFacebookPageUrl);
        final String _tmpInstagramPageUrl;
        _tmpInstagramPageUrl = cursor.getString(_cursorIndexOfContactInstagramPageUrl);
        _tmpContact = new ContactInfo(_tmpPhone,_tmpHomePageUrl,_tmpFacebookPageUrl,_tmpInstagramPageUrl);
      }
      final ShopPermissions _tmpAvailability;
      // This test spans the whole permission_ group, including the nested payment and readiness
      // columns. Example: if the only non-null permission column is the takeaway online option
      // with value 1, the result is an ShopPermissions with null cash back and null flags. It
      // holds converter output for the two list columns, a PaymentOptions carrying only the
      // takeaway group (online true, cash and card null), and null DeliveryOptions.
      if (cursor.isNull(_cursorIndexOfPermissionCashBack) && cursor.isNull(_cursorIndexOfPermissionIsBookingAllowed) && cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) && cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed) && cursor.isNull(_cursorIndexOfPermissionIsTakeawayAllowed) && cursor.isNull(_cursorIndexOfPermissionIsOnlinePaymentAvailable) && cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount) && cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices) && cursor.isNull(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule) && cursor.isNull(_cursorIndexOfOptionInPlaceByCash) && cursor.isNull(_cursorIndexOfOptionInPlaceByCard) && cursor.isNull(_cursorIndexOfOptionInPlaceOnline) && cursor.isNull(_cursorIndexOfOptionInDeliveryByCash) && cursor.isNull(_cursorIndexOfOptionInDeliveryByCard) && cursor.isNull(_cursorIndexOfOptionInDeliveryOnline) && cursor.isNull(_cursorIndexOfOptionInTakeawayByCash) && cursor.isNull(_cursorIndexOfOptionInTakeawayByCard) && cursor.isNull(_cursorIndexOfOptionInTakeawayOnline) && cursor.isNull(_cursorIndexOfOptionTimeInPlaceExpectedReadiness) && cursor.isNull(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness) && cursor.isNull(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness)) {
        _tmpAvailability = null;
      } else {
        final Integer _tmpCashBack;
        // Cash back is a nullable Integer read directly with no Boolean decode: a stored 5 stays 5
        // and null stays null.
        if (cursor.isNull(_cursorIndexOfPermissionCashBack)) {
          _tmpCashBack = null;
        } else {
          _tmpCashBack = cursor.getInt(_cursorIndexOfPermissionCashBack);
        }
        final Boolean _tmpIsBookingAllowed;
        final Integer _tmp_10;
        if (cursor.isNull(_cursorIndexOfPermissionIsBookingAllowed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = cursor.getInt(_cursorIndexOfPermissionIsBookingAllowed);
        }
        // Each of the five permission flags from here on uses the null, zero, non-zero decode.
        _tmpIsBookingAllowed = _tmp_10 == null ? null : _tmp_10 != 0;
        final Boolean _tmpIsPreOrderAllowed;
        final Integer _tmp_11;
        if (cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed);
        }
        _tmpIsPreOrderAllowed = _tmp_11 == null ? null : _tmp_11 != 0;
        final Boolean _tmpIsDeliveryAllowed;
        final Integer _tmp_12;
        if (cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed);
        }
        _tmpIsDeliveryAllowed = _tmp_12 == null ? null : _tmp_12 != 0;
        final Boolean _tmpIsTakeawayAllowed;
        final Integer _tmp_13;
        if (cursor.isNull(_cursorIndexOfPermissionIsTakeawayAllowed)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = cursor.getInt(_cursorIndexOfPermissionIsTakeawayAllowed);
        }
        _tmpIsTakeawayAllowed = _tmp_13 == null ? null : _tmp_13 != 0;
        final Boolean _tmpIsOnlinePaymentAvailable;
        final Integer _tmp_14;
        if (cursor.isNull(_cursorIndexOfPermissionIsOnlinePaymentAvailable)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = cursor.getInt(_cursorIndexOfPermissionIsOnlinePaymentAvailable);
        }
        _tmpIsOnlinePaymentAvailable = _tmp_14 == null ? null : _tmp_14 != 0;
        final String _tmpPreOrderDeliveryMinimalAmount;
        // The minimal delivery amount stays text.
        _tmpPreOrderDeliveryMinimalAmount = cursor.getString(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount);
        final List<DeliveryPrice> _tmpPreOrderDeliveryPossiblePrices;
        final String _tmp_15;
        _tmp_15 = cursor.getString(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices);
        // Both permission lists are decoded whenever the permission group is non-null, even when
        // these two columns are null themselves.
        _tmpPreOrderDeliveryPossiblePrices = converters.dao.deliveryPricesConverter.fromJson(_tmp_15);
        final List<WorkScheduleItem> _tmpPreOrderAvailableWorkSchedule;
        final String _tmp_16;
        _tmp_16 = cursor.getString(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule);
        _tmpPreOrderAvailableWorkSchedule = converters.dao.workScheduleConverter.fromJson(_tmp_16);
        final PaymentOptions _tmpPaymentOptions;
        // PaymentOptions has its own all-null test over the nine flags, so a permission group with
        // only scalar fields set gets null payment options.
        if (cursor.isNull(_cursorIndexOfOptionInPlaceByCash) && cursor.isNull(_cursorIndexOfOptionInPlaceByCard) && cursor.isNull(_cursorIndexOfOptionInPlaceOnline) && cursor.isNull(_cursorIndexOfOptionInDeliveryByCash) && cursor.isNull(_cursorIndexOfOptionInDeliveryByCard) && cursor.isNull(_cursorIndexOfOptionInDeliveryOnline) && cursor.isNull(_cursorIndexOfOptionInTakeawayByCash) && cursor.isNull(_cursorIndexOfOptionInTakeawayByCard) && cursor.isNull(_cursorIndexOfOptionInTakeawayOnline)) {
          _tmpPaymentOptions = null;
        } else {
          final PaymentOption _tmpOptionInPlace;
          // Each place has a further test over its own three flags; if any one is non-null, a
          // PaymentOption is built and its unset flags stay null.
          if (cursor.isNull(_cursorIndexOfOptionInPlaceByCash) && cursor.isNull(_cursorIndexOfOptionInPlaceByCard) && cursor.isNull(_cursorIndexOfOptionInPlaceOnline)) {
            _tmpOptionInPlace = null;
          } else {
            final Boolean _tmpByCash;
            final Integer _tmp_17;
            if (cursor.isNull(_cursorIndexOfOptionInPlaceByCash)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = cursor.getInt(_cursorIndexOfOptionInPlaceByCash);
            }
            _tmpByCash = _tmp_17 == null ? null : _tmp_17 != 0;
            final Boolean _tmpByCard;
            final Integer _tmp_18;
            if (cursor.isNull(_cursorIndexOfOptionInPlaceByCard)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = cursor.getInt(_cursorIndexOfOptionInPlaceByCard);
            }
            _tmpByCard = _tmp_18 == null ? null : _tmp_18 != 0;
            final Boolean _tmpOnline;
            final Integer _tmp_19;
            if (cursor.isNull(_cursorIndexOfOptionInPlaceOnline)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = cursor.getInt(_cursorIndexOfOptionInPlaceOnline);
            }
            _tmpOnline = _tmp_19 == null ? null : _tmp_19 != 0;
            // Arguments go in the order cash, card, online.
            _tmpOptionInPlace = new PaymentOption(_tmpByCash,_tmpByCard,_tmpOnline);
          }
          final PaymentOption _tmpOptionInDelivery;
          // The same per-place rule applies to the delivery flags.
          if (cursor.isNull(_cursorIndexOfOptionInDeliveryByCash) && cursor.isNull(_cursorIndexOfOptionInDeliveryByCard) && cursor.isNull(_cursorIndexOfOptionInDeliveryOnline)) {
            _tmpOptionInDelivery = null;
          } else {
            final Boolean _tmpByCash_1;
            final Integer _tmp_20;
            if (cursor.isNull(_cursorIndexOfOptionInDeliveryByCash)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = cursor.getInt(_cursorIndexOfOptionInDeliveryByCash);
            }
            _tmpByCash_1 = _tmp_20 == null ? null : _tmp_20 != 0;
            final Boolean _tmpByCard_1;
            final Integer _tmp_21;
            if (cursor.isNull(_cursorIndexOfOptionInDeliveryByCard)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = cursor.getInt(_cursorIndexOfOptionInDeliveryByCard);
            }
            _tmpByCard_1 = _tmp_21 == null ? null : _tmp_21 != 0;
            final Boolean _tmpOnline_1;
            final Integer _tmp_22;
            if (cursor.isNull(_cursorIndexOfOptionInDeliveryOnline)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = cursor.getInt(_cursorIndexOfOptionInDeliveryOnline);
            }
            _tmpOnline_1 = _tmp_22 == null ? null : _tmp_22 != 0;
            _tmpOptionInDelivery = new PaymentOption(_tmpByCash_1,_tmpByCard_1,_tmpOnline_1);
          }
          final PaymentOption _tmpOptionInTakeaway;
          // And to the takeaway flags.
          if (cursor.isNull(_cursorIndexOfOptionInTakeawayByCash) && cursor.isNull(_cursorIndexOfOptionInTakeawayByCard) && cursor.isNull(_cursorIndexOfOptionInTakeawayOnline)) {
            _tmpOptionInTakeaway = null;
          } else {
            final Boolean _tmpByCash_2;
            final Integer _tmp_23;
            if (cursor.isNull(_cursorIndexOfOptionInTakeawayByCash)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = cursor.getInt(_cursorIndexOfOptionInTakeawayByCash);
            }
            _tmpByCash_2 = _tmp_23 == null ? null : _tmp_23 != 0;
            final Boolean _tmpByCard_2;
            final Integer _tmp_24;
            if (cursor.isNull(_cursorIndexOfOptionInTakeawayByCard)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = cursor.getInt(_cursorIndexOfOptionInTakeawayByCard);
            }
            _tmpByCard_2 = _tmp_24 == null ? null : _tmp_24 != 0;
            final Boolean _tmpOnline_2;
            final Integer _tmp_25;
            if (cursor.isNull(_cursorIndexOfOptionInTakeawayOnline)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = cursor.getInt(_cursorIndexOfOptionInTakeawayOnline);
            }
            _tmpOnline_2 = _tmp_25 == null ? null : _tmp_25 != 0;
            _tmpOptionInTakeaway = new PaymentOption(_tmpByCash_2,_tmpByCard_2,_tmpOnline_2);
          }
          // PaymentOptions takes its three PaymentOption values in the order in place, delivery,
          // takeaway, and any of them may be null.
          _tmpPaymentOptions = new PaymentOptions(_tmpOptionInPlace,_tmpOptionInDelivery,_tmpOptionInTakeaway);
        }
        final DeliveryOptions _tmpDeliveryOptions;
        // Unlike the groups above, each DeliveryTimeOption is built from its own column alone. If
        // only the delivery readiness column is set, DeliveryOptions holds an DeliveryTimeOption
        // for delivery and null for in-place and takeaway.
        if (cursor.isNull(_cursorIndexOfOptionTimeInPlaceExpectedReadiness) && cursor.isNull(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness) && cursor.isNull(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness)) {
          _tmpDeliveryOptions = null;
        } else {
          final DeliveryTimeOption _tmpTimeInPlace;
          if (!cursor.isNull(_cursorIndexOfOptionTimeInPlaceExpectedReadiness)) {
            final Integer _tmp_26;
            if (cursor.isNull(_cursorIndexOfOptionTimeInPlaceExpectedReadiness)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = cursor.getInt(_cursorIndexOfOptionTimeInPlaceExpectedReadiness);
            }
            // Example: a stored 30 in the in-place readiness column yields a DeliveryTimeOption
            // holding 30.
            _tmpTimeInPlace = new DeliveryTimeOption(_tmp_26);
          } else {
            _tmpTimeInPlace = null;
          }
          final DeliveryTimeOption _tmpTimeInDelivery;
          // The same per-column rule applies to delivery readiness.
          if (!cursor.isNull(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness)) {
            final Integer _tmp_27;
            if (cursor.isNull(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = cursor.getInt(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness);
            }
            _tmpTimeInDelivery = new DeliveryTimeOption(_tmp_27);
          } else {
            _tmpTimeInDelivery = null;
          }
          final DeliveryTimeOption _tmpTimeInTakeaway;
          // And to takeaway readiness.
          if (!cursor.isNull(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness)) {
            final Integer _tmp_28;
            if (cursor.isNull(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = cursor.getInt(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness);
            }
            _tmpTimeInTakeaway = new DeliveryTimeOption(_tmp_28);
          } else {
            _tmpTimeInTakeaway = null;
          }
          // The three options go in the order in place, delivery, takeaway.
          _tmpDeliveryOptions = new DeliveryOptions(_tmpTimeInPlace,_tmpTimeInDelivery,_tmpTimeInTakeaway);
        }
        // The argument order differs from the column order: payment and delivery options come
        // before the minimal amount and the two lists.
        _tmpAvailability = new ShopPermissions(_tmpCashBack,_tmpIsBookingAllowed,_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed,_tmpIsTakeawayAllowed,_tmpIsOnlinePaymentAvailable,_tmpPaymentOptions,_tmpDeliveryOptions,_tmpPreOrderDeliveryMinimalAmount,_tmpPreOrderDeliveryPossiblePrices,_tmpPreOrderAvailableWorkSchedule);
      }
      // isCurrent, indexInResponse, bookingParams and preOrderParams are not constructor arguments.
      // They are assigned on the instance right after it is built, before it is added to the list.
      _item = new ShopInfo(_tmpId,_tmpName,_tmpAbout,_tmpAddress,_tmpLocation,_tmpSchedule,_tmpContact,_tmpIsPending,_tmpAvailability,_tmpThumbLogoUrl,_tmpThumbPhotoUrl,_tmpThumbPhotoUrls,_tmpServices,_tmpDistance);
      final boolean _tmpIsCurrent;
      final int _tmp_29;
      // is_current is read without a null check into a primitive boolean, true for any non-zero
      // integer.
      _tmp_29 = cursor.getInt(_cursorIndexOfIsCurrent);
      _tmpIsCurrent = _tmp_29 != 0;
      _item.isCurrent = _tmpIsCurrent;
      final boolean _tmpIsCurrent_1;
      final int _tmp_30;
      _tmp_30 = cursor.getInt(_cursorIndexOfIsCurrent_1);
      _tmpIsCurrent_1 = _tmp_30 != 0;
      // Reassigns isCurrent from the second index; both indexes were looked up by the same column
      // name, so the final value matches the first read.
      _item.isCurrent = _tmpIsCurrent_1;
      final int _tmpIndexInResponse;
      // The row's index_in_response value, copied as a primitive int.
      _tmpIndexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);
      _item.indexInResponse = _tmpIndexInResponse;
      // Both embedded objects were built before the ShopInfo and may be null under the all-null
      // rules above.
      _item.bookingParams = _tmpBookingParams;
      _item.preOrderParams = _tmpPreOrderParams;
      // Items are appended in the order the cursor yields rows.
      _result.add(_item);
    }
    // No reference to the list is kept here; it belongs to the caller.
    return _result;
  }

  /**
   * The parameters after the factory go unchanged to LimitOffsetDataSource; this class does not
   * use isInTransaction or tables itself.
   */
  public ShopRowMapper2(final ShopDaoImpl.ShopsDataSourceFactory converters, final RoomDatabase database,
      final androidx.room.RoomSQLiteQuery query, final boolean isInTransaction,
      final String... tables) {
    super(database, query, isInTransaction, tables);
    // Stored after the superclass is set up. convertRows reaches every converter through this field for each
    // row.
    this.converters = converters;
  }
}
