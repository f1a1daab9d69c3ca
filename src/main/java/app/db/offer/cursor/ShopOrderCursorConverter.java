/*
 * Turns each page of a Room shop query into ShopInfo objects. Room's LimitOffsetDataSource runs
 * the query with LIMIT and OFFSET and hands each page's Cursor to convertRows. convertRows looks
 * up column positions by name once per page, reads every row into flat values, nests them into
 * embedded objects and builds a ShopInfo, then sets isCurrent, indexInResponse, bookingParams and
 * preOrderParams after construction. JSON and text-coded columns are parsed by converters reached
 * through factory.dao, so that dao must be ready before the first page loads. Each embedded group
 * becomes null only when every one of its columns is NULL.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ContactInfo;
import app.core.common.data.local.db.entities.embedded.shop.GeoPoint;
import app.core.common.data.local.db.entities.embedded.shop.ServiceItem;
import app.core.common.data.local.db.entities.embedded.shop.permissions.ShopPermissions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryTimeOption;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryOptions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryPrice;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.PaymentOption;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.PaymentOptions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.WorkScheduleItem;
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod;

// Paged source that maps shop rows, including their embedded booking, pre-order and permission columns.
public class ShopOrderCursorConverter extends androidx.room.paging.LimitOffsetDataSource<ShopInfo> {
  /**
   * The column converters are reached only through factory.dao. Every list, delivery type,
   * payment method and operator callback column below is parsed with them.
   */
  public final ShopDaoImpl.ShopsDataSourceFactory factory;

  /**
   * Takes the owning factory plus everything the paging base class needs. The query must select
   * every column that convertRows looks up by name, or the first page fails.
   */
  public ShopOrderCursorConverter(final ShopDaoImpl.ShopsDataSourceFactory factory, RoomDatabase db, androidx.room.RoomSQLiteQuery query,
      boolean inTransaction, String... tableNames) {
    // The base class keeps the database, query and table names. A change to any of tableNames
    // invalidates this source, and inTransaction decides whether the count and page queries run
    // inside one transaction.
    super(db, query, inTransaction, tableNames);
    // convertRows reads factory.dao on every row for the photo URL and service columns, so a null
    // factory or dao fails on the first row loaded.
    this.factory = factory;
  }

  /**
   * Called by the base class with the cursor for one page. Returns one ShopInfo per remaining row,
   * in cursor order.
   */
  @Override
  public List<ShopInfo> convertRows(Cursor cursor) {
    // Indexes are looked up by column name, not by position, so SELECT order does not matter.
    // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so a renamed
    // column fails the whole page instead of reading the wrong data.
    final int _strIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
    final int _strIndex_1 = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
    final int _strIndex_2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _strIndex_3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _strIndex_4 = CursorUtil.getColumnIndexOrThrow(cursor, "about");
    final int _strIndex_5 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
    final int _strIndex_6 = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
    final int _strIndex_7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_pending");
    final int _strIndex_8 = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_logo_url");
    final int _strIndex_9 = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
    final int _strIndex_10 = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
    final int _strIndex_11 = CursorUtil.getColumnIndexOrThrow(cursor, "services");
    final int _strIndex_12 = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
    // _strIndex_13 through _strIndex_21 hold the flattened booking group, which is checked as a
    // unit further down.
    final int _strIndex_13 = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_date");
    final int _strIndex_14 = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_from");
    final int _strIndex_15 = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_to");
    final int _strIndex_16 = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_reserve_one_table");
    final int _strIndex_17 = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_guests_count");
    final int _strIndex_18 = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_child_guests_count");
    final int _strIndex_19 = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_pre_order_flag");
    final int _strIndex_20 = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_smoking_place_flag");
    final int _strIndex_21 = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_comment");
    // _strIndex_22 through _strIndex_37 hold the flattened pre-order group, including three text
    // columns that are converted to typed values.
    final int _strIndex_22 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_date");
    final int _strIndex_23 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_time");
    final int _strIndex_24 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_comment");
    final int _strIndex_25 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_delivery_type");
    final int _strIndex_26 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_street_name");
    final int _strIndex_27 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_number");
    final int _strIndex_28 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_entrance");
    final int _strIndex_29 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_intercom_code");
    final int _strIndex_30 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_floor_number");
    final int _strIndex_31 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_office_number");
    final int _strIndex_32 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_persons_count");
    final int _strIndex_33 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_method");
    final int _strIndex_34 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_use_bonuses");
    final int _strIndex_35 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_bonuses_amount");
    final int _strIndex_36 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_banknote");
    final int _strIndex_37 = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_operator_callback");
    // Latitude and longitude are a two-column group, and contact data below is a four-column
    // group.
    final int _strIndex_38 = CursorUtil.getColumnIndexOrThrow(cursor, "location_lat");
    final int _strIndex_39 = CursorUtil.getColumnIndexOrThrow(cursor, "location_lng");
    final int _strIndex_40 = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
    final int _strIndex_41 = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
    final int _strIndex_42 = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
    final int _strIndex_43 = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");
    // _strIndex_44 through _strIndex_64 all belong to the permissions group. The payment option
    // columns (_strIndex_53 to _strIndex_61) and the readiness columns (_strIndex_62 to
    // _strIndex_64) nest inside it.
    final int _strIndex_44 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_cash_back");
    final int _strIndex_45 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_booking_allowed");
    final int _strIndex_46 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
    final int _strIndex_47 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
    final int _strIndex_48 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_takeaway_allowed");
    final int _strIndex_49 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_online_payment_available");
    final int _strIndex_50 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_minimal_amount");
    final int _strIndex_51 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_possible_prices");
    final int _strIndex_52 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_available_work_schedule");
    final int _strIndex_53 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_cash");
    final int _strIndex_54 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_card");
    final int _strIndex_55 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_online");
    final int _strIndex_56 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
    final int _strIndex_57 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
    final int _strIndex_58 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_online");
    final int _strIndex_59 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
    final int _strIndex_60 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
    final int _strIndex_61 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_online");
    final int _strIndex_62 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness");
    final int _strIndex_63 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness");
    final int _strIndex_64 = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness");
    // Sized to the cursor's row count, so the list does not grow while it is being filled.
    final List<ShopInfo> _result = new ArrayList<ShopInfo>(cursor.getCount());
    // moveToNext advances from the cursor's current position. A fresh cursor starts before the
    // first row, so each row is visited once.
    while(cursor.moveToNext()) {
      final ShopInfo _item;
      final int _tmpId;
      // The id is read as a primitive int with no null check, unlike the nullable columns that
      // follow.
      _tmpId = cursor.getInt(_strIndex_2);
      final String _tmpName;
      _tmpName = cursor.getString(_strIndex_3);
      final String _tmpAbout;
      _tmpAbout = cursor.getString(_strIndex_4);
      final String _tmpAddress;
      _tmpAddress = cursor.getString(_strIndex_5);
      final String _tmpSchedule;
      _tmpSchedule = cursor.getString(_strIndex_6);
      // SQLite has no boolean type, so flags are stored as integers and mapped three ways: NULL
      // gives null, 0 gives false, and any other value, such as 1 or 2, gives true. Every Boolean
      // below follows this pattern.
      final Boolean _tmpIsPending;
      final Integer _tmp;
      if (cursor.isNull(_strIndex_7)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_strIndex_7);
      }
      _tmpIsPending = _tmp == null ? null : _tmp != 0;
      final String _tmpThumbLogoUrl;
      _tmpThumbLogoUrl = cursor.getString(_strIndex_8);
      final String _tmpThumbPhotoUrl;
      _tmpThumbPhotoUrl = cursor.getString(_strIndex_9);
      final String _tmpThumbPhotoUrls;
      _tmpThumbPhotoUrls = cursor.getString(_strIndex_10);
      final List<String> _tmpThumbPhotoUrls_1;
      // thumb_photo_urls holds JSON text that photoUrlsConverter turns into a list. What a NULL
      // column yields is up to that converter.
      _tmpThumbPhotoUrls_1 = factory.dao.photoUrlsConverter.fromJson(_tmpThumbPhotoUrls);
      final String _tmpServices;
      _tmpServices = cursor.getString(_strIndex_11);
      final List<ServiceItem> _tmpServices_1;
      // The services column is JSON text parsed the same way into ServiceItem objects, on every
      // row.
      _tmpServices_1 = factory.dao.servicesConverter.fromJson(_tmpServices);
      final String _tmpDistance;
      // Distance stays a string and is not parsed as a number here.
      _tmpDistance = cursor.getString(_strIndex_12);
      final BookingParams _tmpBookingParams;
      // The booking group is null only when all nine of its columns are NULL. A single non-null
      // column, for example a comment alone, yields a BookingParams whose other fields are null.
      if (cursor.isNull(_strIndex_13) && cursor.isNull(_strIndex_14) && cursor.isNull(_strIndex_15) && cursor.isNull(_strIndex_16) && cursor.isNull(_strIndex_17) && cursor.isNull(_strIndex_18) && cursor.isNull(_strIndex_19) && cursor.isNull(_strIndex_20) && cursor.isNull(_strIndex_21)) {
        _tmpBookingParams = null;
      } else {
        final String _tmpDate;
        _tmpDate = cursor.getString(_strIndex_13);
        final String _tmpTimeFrom;
        _tmpTimeFrom = cursor.getString(_strIndex_14);
        final String _tmpTimeTo;
        _tmpTimeTo = cursor.getString(_strIndex_15);
        final Boolean _tmpReserveOneTable;
        final Integer _tmp_1;
        if (cursor.isNull(_strIndex_16)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getInt(_strIndex_16);
        }
        _tmpReserveOneTable = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpGuestsCount;
        // Guest counts are kept as the strings stored in the row.
        _tmpGuestsCount = cursor.getString(_strIndex_17);
        final String _tmpChildGuestsCount;
        _tmpChildGuestsCount = cursor.getString(_strIndex_18);
        final Boolean _tmpPreOrderFlag;
        final Integer _tmp_2;
        if (cursor.isNull(_strIndex_19)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getInt(_strIndex_19);
        }
        _tmpPreOrderFlag = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpSmokingPlaceFlag;
        final Integer _tmp_3;
        if (cursor.isNull(_strIndex_20)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getInt(_strIndex_20);
        }
        _tmpSmokingPlaceFlag = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpComment;
        _tmpComment = cursor.getString(_strIndex_21);
        // Argument order must match the BookingParams constructor: date, time from, time to, table
        // flag, guests, child guests, pre-order flag, smoking flag, comment.
        _tmpBookingParams = new BookingParams(_tmpDate,_tmpTimeFrom,_tmpTimeTo,_tmpReserveOneTable,_tmpGuestsCount,_tmpChildGuestsCount,_tmpPreOrderFlag,_tmpSmokingPlaceFlag,_tmpComment);
      }
      final ShopPreOrderParams _tmpPreOrderParams;
      // The same all-NULL rule applies across the sixteen pre-order columns, so converters inside
      // this branch are never called for a row where all of them are NULL.
      if (cursor.isNull(_strIndex_22) && cursor.isNull(_strIndex_23) && cursor.isNull(_strIndex_24) && cursor.isNull(_strIndex_25) && cursor.isNull(_strIndex_26) && cursor.isNull(_strIndex_27) && cursor.isNull(_strIndex_28) && cursor.isNull(_strIndex_29) && cursor.isNull(_strIndex_30) && cursor.isNull(_strIndex_31) && cursor.isNull(_strIndex_32) && cursor.isNull(_strIndex_33) && cursor.isNull(_strIndex_34) && cursor.isNull(_strIndex_35) && cursor.isNull(_strIndex_36) && cursor.isNull(_strIndex_37)) {
        _tmpPreOrderParams = null;
      } else {
        final String _tmpDate_1;
        _tmpDate_1 = cursor.getString(_strIndex_22);
        final String _tmpTime;
        _tmpTime = cursor.getString(_strIndex_23);
        final String _tmpComment_1;
        _tmpComment_1 = cursor.getString(_strIndex_24);
        final String _tmpDeliveryType;
        _tmpDeliveryType = cursor.getString(_strIndex_25);
        final PreOrderDeliveryType _tmpDeliveryType_1;
        // The delivery type is stored as text and mapped to PreOrderDeliveryType by
        // deliveryTypeConverter.
        _tmpDeliveryType_1 = factory.dao.deliveryTypeConverter.fromString(_tmpDeliveryType);
        final String _tmpStreetName;
        _tmpStreetName = cursor.getString(_strIndex_26);
        final String _tmpHouseNumber;
        _tmpHouseNumber = cursor.getString(_strIndex_27);
        final String _tmpHouseEntrance;
        _tmpHouseEntrance = cursor.getString(_strIndex_28);
        final String _tmpIntercomCode;
        _tmpIntercomCode = cursor.getString(_strIndex_29);
        final String _tmpFloorNumber;
        _tmpFloorNumber = cursor.getString(_strIndex_30);
        final String _tmpOfficeNumber;
        _tmpOfficeNumber = cursor.getString(_strIndex_31);
        final String _tmpPersonsCount;
        _tmpPersonsCount = cursor.getString(_strIndex_32);
        final String _tmpPaymentMethod;
        _tmpPaymentMethod = cursor.getString(_strIndex_33);
        final PreOrderPaymentMethod _tmpPaymentMethod_1;
        // Payment method text goes through paymentMethodConverter in the same way.
        _tmpPaymentMethod_1 = factory.dao.paymentMethodConverter.fromString(_tmpPaymentMethod);
        final Boolean _tmpUseBonuses;
        final Integer _tmp_4;
        if (cursor.isNull(_strIndex_34)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursor.getInt(_strIndex_34);
        }
        _tmpUseBonuses = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpBonusesAmount;
        // The bonus amount and the banknote value stay strings.
        _tmpBonusesAmount = cursor.getString(_strIndex_35);
        final String _tmpPaymentBanknote;
        _tmpPaymentBanknote = cursor.getString(_strIndex_36);
        final String _tmpOperatorCallback;
        _tmpOperatorCallback = cursor.getString(_strIndex_37);
        final PreOrderOperatorCallback _tmpOperatorCallback_1;
        // Operator callback text is mapped by operatorCallbackConverter.
        _tmpOperatorCallback_1 = factory.dao.operatorCallbackConverter.fromString(_tmpOperatorCallback);
        // ShopPreOrderParams receives the converted delivery type, payment method and callback,
        // not the raw strings.
        _tmpPreOrderParams = new ShopPreOrderParams(_tmpDate_1,_tmpTime,_tmpComment_1,_tmpDeliveryType_1,_tmpStreetName,_tmpHouseNumber,_tmpHouseEntrance,_tmpIntercomCode,_tmpFloorNumber,_tmpOfficeNumber,_tmpPersonsCount,_tmpPaymentMethod_1,_tmpUseBonuses,_tmpBonusesAmount,_tmpPaymentBanknote,_tmpOperatorCallback_1);
      }
      final GeoPoint _tmpGeoPoint;
      // A location is built when either coordinate is non-null. With lat set and lng NULL,
      // GeoPoint gets a null lng. Both coordinates stay strings.
      if (cursor.isNull(_strIndex_38) && cursor.isNull(_strIndex_39)) {
        _tmpGeoPoint = null;
      } else {
        final String _tmpLat;
        _tmpLat = cursor.getString(_strIndex_38);
        final String _tmpLng;
        _tmpLng = cursor.getString(_strIndex_39);
        _tmpGeoPoint = new GeoPoint(_tmpLat,_tmpLng);
      }
      final ContactInfo _tmpContactInfo;
      // Contact info is null only when the phone and all three page URLs are NULL.
      if (cursor.isNull(_strIndex_40) && cursor.isNull(_strIndex_41) && cursor.isNull(_strIndex_42) && cursor.isNull(_strIndex_43)) {
        _tmpContactInfo = null;
      } else {
        final String _tmpContactPhone;
        _tmpContactPhone = cursor.getString(_strIndex_40);
        final String _tmpContactHomePageUrl;
        _tmpContactHomePageUrl = cursor.getString(_strIndex_41);
        final String _tmpContactFacebookPageUrl;
        _tmpContactFacebookPageUrl = cursor.getString(_strIndex_42);
        final String _tmpContactInstagramPageUrl;
        _tmpContactInstagramPageUrl = cursor.getString(_strIndex_43);
        _tmpContactInfo = new ContactInfo(_tmpContactPhone,_tmpContactHomePageUrl,_tmpContactFacebookPageUrl,_tmpContactInstagramPageUrl);
      }
      final ShopPermissions _tmpItemAvailability;
      // Because this check covers the nested option columns, a row whose only non-null value is,
      // for example, one readiness time still yields a ShopPermissions with every flag null and a
      // DeliveryOptions holding that single value.
      if (cursor.isNull(_strIndex_44) && cursor.isNull(_strIndex_45) && cursor.isNull(_strIndex_46) && cursor.isNull(_strIndex_47) && cursor.isNull(_strIndex_48) && cursor.isNull(_strIndex_49) && cursor.isNull(_strIndex_50) && cursor.isNull(_strIndex_51) && cursor.isNull(_strIndex_52) && cursor.isNull(_strIndex_53) && cursor.isNull(_strIndex_54) && cursor.isNull(_strIndex_55) && cursor.isNull(_strIndex_56) && cursor.isNull(_strIndex_57) && cursor.isNull(_strIndex_58) && cursor.isNull(_strIndex_59) && cursor.isNull(_strIndex_60) && cursor.isNull(_strIndex_61) && cursor.isNull(_strIndex_62) && cursor.isNull(_strIndex_63) && cursor.isNull(_strIndex_64)) {
        _tmpItemAvailability = null;
      } else {
        // Cash back is read into an Integer, so NULL stays null instead of becoming a number.
        final Integer _tmpCashBack;
        if (cursor.isNull(_strIndex_44)) {
          _tmpCashBack = null;
        } else {
          _tmpCashBack = cursor.getInt(_strIndex_44);
        }
        final Boolean _tmpIsBookingAllowed;
        final Integer _tmp_5;
        if (cursor.isNull(_strIndex_45)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = cursor.getInt(_strIndex_45);
        }
        _tmpIsBookingAllowed = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsPreOrderAllowed;
        final Integer _tmp_6;
        if (cursor.isNull(_strIndex_46)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = cursor.getInt(_strIndex_46);
        }
        _tmpIsPreOrderAllowed = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpIsDeliveryAllowed;
        final Integer _tmp_7;
        if (cursor.isNull(_strIndex_47)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = cursor.getInt(_strIndex_47);
        }
        _tmpIsDeliveryAllowed = _tmp_7 == null ? null : _tmp_7 != 0;
        final Boolean _tmpIsTakeawayAllowed;
        final Integer _tmp_8;
        if (cursor.isNull(_strIndex_48)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = cursor.getInt(_strIndex_48);
        }
        _tmpIsTakeawayAllowed = _tmp_8 == null ? null : _tmp_8 != 0;
        final Boolean _tmpIsOnlinePaymentAvailable;
        final Integer _tmp_9;
        if (cursor.isNull(_strIndex_49)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = cursor.getInt(_strIndex_49);
        }
        _tmpIsOnlinePaymentAvailable = _tmp_9 == null ? null : _tmp_9 != 0;
        final String _tmpPreOrderDeliveryMinimalAmount;
        // The minimal delivery amount is kept as a string.
        _tmpPreOrderDeliveryMinimalAmount = cursor.getString(_strIndex_50);
        final String _tmpPreOrderDeliveryPossiblePrices;
        _tmpPreOrderDeliveryPossiblePrices = cursor.getString(_strIndex_51);
        final List<DeliveryPrice> _tmpPreOrderDeliveryPossiblePrices_1;
        // Delivery prices and the work schedule are JSON text, parsed by their own converters.
        // They are parsed only when the permissions group is non-null.
        _tmpPreOrderDeliveryPossiblePrices_1 = factory.dao.deliveryPricesConverter.fromJson(_tmpPreOrderDeliveryPossiblePrices);
        final String _tmpPreOrderAvailableWorkSchedule;
        _tmpPreOrderAvailableWorkSchedule = cursor.getString(_strIndex_52);
        final List<WorkScheduleItem> _tmpPreOrderAvailableWorkSchedule_1;
        _tmpPreOrderAvailableWorkSchedule_1 = factory.dao.workScheduleConverter.fromJson(_tmpPreOrderAvailableWorkSchedule);
        final PaymentOptions _tmpPreOrderPaymentOptions;
        // Payment options are null only when all nine mode columns are NULL. Each mode (in place,
        // delivery, takeaway) is then checked on its own three columns, so PaymentOptions can hold
        // null members. Example: only in_delivery_by_card = 1 gives PaymentOptions(null,
        // PaymentOption(null, true, null), null).
        if (cursor.isNull(_strIndex_53) && cursor.isNull(_strIndex_54) && cursor.isNull(_strIndex_55) && cursor.isNull(_strIndex_56) && cursor.isNull(_strIndex_57) && cursor.isNull(_strIndex_58) && cursor.isNull(_strIndex_59) && cursor.isNull(_strIndex_60) && cursor.isNull(_strIndex_61)) {
          _tmpPreOrderPaymentOptions = null;
        } else {
          final PaymentOption _tmpInPlace;
          if (cursor.isNull(_strIndex_53) && cursor.isNull(_strIndex_54) && cursor.isNull(_strIndex_55)) {
            _tmpInPlace = null;
          } else {
            final Boolean _tmpByCash;
            final Integer _tmp_10;
            if (cursor.isNull(_strIndex_53)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = cursor.getInt(_strIndex_53);
            }
            _tmpByCash = _tmp_10 == null ? null : _tmp_10 != 0;
            final Boolean _tmpByCard;
            final Integer _tmp_11;
            if (cursor.isNull(_strIndex_54)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = cursor.getInt(_strIndex_54);
            }
            _tmpByCard = _tmp_11 == null ? null : _tmp_11 != 0;
            final Boolean _tmpOnline;
            final Integer _tmp_12;
            if (cursor.isNull(_strIndex_55)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = cursor.getInt(_strIndex_55);
            }
            _tmpOnline = _tmp_12 == null ? null : _tmp_12 != 0;
            // Arguments are by cash, by card and online, in that order, and the other two modes
            // repeat it.
            _tmpInPlace = new PaymentOption(_tmpByCash,_tmpByCard,_tmpOnline);
          }
          final PaymentOption _tmpInDelivery;
          if (cursor.isNull(_strIndex_56) && cursor.isNull(_strIndex_57) && cursor.isNull(_strIndex_58)) {
            _tmpInDelivery = null;
          } else {
            final Boolean _tmpByCash_1;
            final Integer _tmp_13;
            if (cursor.isNull(_strIndex_56)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = cursor.getInt(_strIndex_56);
            }
            _tmpByCash_1 = _tmp_13 == null ? null : _tmp_13 != 0;
            final Boolean _tmpByCard_1;
            final Integer _tmp_14;
            if (cursor.isNull(_strIndex_57)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = cursor.getInt(_strIndex_57);
            }
            _tmpByCard_1 = _tmp_14 == null ? null : _tmp_14 != 0;
            final Boolean _tmpOnline_1;
            final Integer _tmp_15;
            if (cursor.isNull(_strIndex_58)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = cursor.getInt(_strIndex_58);
            }
            _tmpOnline_1 = _tmp_15 == null ? null : _tmp_15 != 0;
            _tmpInDelivery = new PaymentOption(_tmpByCash_1,_tmpByCard_1,_tmpOnline_1);
          }
          final PaymentOption _tmpInTakeaway;
          if (cursor.isNull(_strIndex_59) && cursor.isNull(_strIndex_60) && cursor.isNull(_strIndex_61)) {
            _tmpInTakeaway = null;
          } else {
            final Boolean _tmpByCash_2;
            final Integer _tmp_16;
            if (cursor.isNull(_strIndex_59)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = cursor.getInt(_strIndex_59);
            }
            _tmpByCash_2 = _tmp_16 == null ? null : _tmp_16 != 0;
            final Boolean _tmpByCard_2;
            final Integer _tmp_17;
            if (cursor.isNull(_strIndex_60)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = cursor.getInt(_strIndex_60);
            }
            _tmpByCard_2 = _tmp_17 == null ? null : _tmp_17 != 0;
            final Boolean _tmpOnline_2;
            final Integer _tmp_18;
            if (cursor.isNull(_strIndex_61)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = cursor.getInt(_strIndex_61);
            }
            _tmpOnline_2 = _tmp_18 == null ? null : _tmp_18 != 0;
            _tmpInTakeaway = new PaymentOption(_tmpByCash_2,_tmpByCard_2,_tmpOnline_2);
          }
          // Modes are passed in the order in place, delivery, takeaway.
          _tmpPreOrderPaymentOptions = new PaymentOptions(_tmpInPlace,_tmpInDelivery,_tmpInTakeaway);
        }
        final DeliveryOptions _tmpPreOrderDeliveryOptions;
        // Delivery options follow the same rule, with one readiness column per mode. A
        // DeliveryTimeOption is built only when its column is non-null, so the Integer it wraps is
        // never null.
        if (cursor.isNull(_strIndex_62) && cursor.isNull(_strIndex_63) && cursor.isNull(_strIndex_64)) {
          _tmpPreOrderDeliveryOptions = null;
        } else {
          final DeliveryTimeOption _tmpInPlaceExpectedReadiness;
          if (cursor.isNull(_strIndex_62)) {
            _tmpInPlaceExpectedReadiness = null;
          } else {
            final Integer _tmpExpectedReadiness;
            if (cursor.isNull(_strIndex_62)) {
              _tmpExpectedReadiness = null;
            } else {
              _tmpExpectedReadiness = cursor.getInt(_strIndex_62);
            }
            _tmpInPlaceExpectedReadiness = new DeliveryTimeOption(_tmpExpectedReadiness);
          }
          final DeliveryTimeOption _tmpInDeliveryExpectedReadiness;
          if (cursor.isNull(_strIndex_63)) {
            _tmpInDeliveryExpectedReadiness = null;
          } else {
            final Integer _tmpExpectedReadiness_1;
            if (cursor.isNull(_strIndex_63)) {
              _tmpExpectedReadiness_1 = null;
            } else {
              _tmpExpectedReadiness_1 = cursor.getInt(_strIndex_63);
            }
            _tmpInDeliveryExpectedReadiness = new DeliveryTimeOption(_tmpExpectedReadiness_1);
          }
          final DeliveryTimeOption _tmpInTakeawayExpectedReadiness;
          if (cursor.isNull(_strIndex_64)) {
            _tmpInTakeawayExpectedReadiness = null;
          } else {
            final Integer _tmpExpectedReadiness_2;
            if (cursor.isNull(_strIndex_64)) {
              _tmpExpectedReadiness_2 = null;
            } else {
              _tmpExpectedReadiness_2 = cursor.getInt(_strIndex_64);
            }
            _tmpInTakeawayExpectedReadiness = new DeliveryTimeOption(_tmpExpectedReadiness_2);
          }
          // Readiness options use the same in place, delivery, takeaway order as the payment
          // modes.
          _tmpPreOrderDeliveryOptions = new DeliveryOptions(_tmpInPlaceExpectedReadiness,_tmpInDeliveryExpectedReadiness,_tmpInTakeawayExpectedReadiness);
        }
        // Constructor order differs from read order: payment and delivery options come before the
        // minimal amount, the prices and the schedule. Any reordering must follow the
        // ShopPermissions constructor.
        _tmpItemAvailability = new ShopPermissions(_tmpCashBack,_tmpIsBookingAllowed,_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed,_tmpIsTakeawayAllowed,_tmpIsOnlinePaymentAvailable,_tmpPreOrderPaymentOptions,_tmpPreOrderDeliveryOptions,_tmpPreOrderDeliveryMinimalAmount,_tmpPreOrderDeliveryPossiblePrices_1,_tmpPreOrderAvailableWorkSchedule_1);
      }
      // ShopInfo takes the geo point before the schedule and the contact info before the pending
      // flag. Values the constructor does not take are assigned right after.
      _item = new ShopInfo(_tmpId,_tmpName,_tmpAbout,_tmpAddress,_tmpGeoPoint,_tmpSchedule,_tmpContactInfo,_tmpIsPending,_tmpItemAvailability,_tmpThumbLogoUrl,_tmpThumbPhotoUrl,_tmpThumbPhotoUrls_1,_tmpServices_1,_tmpDistance);
      final boolean _tmpIsCurrent;
      // is_current is read as a plain int with no null check, and any non-zero value marks the
      // shop current.
      _tmpIsCurrent = cursor.getInt(_strIndex) != 0;
      _item.isCurrent = _tmpIsCurrent;
      final int _tmpIndexInResponse;
      // index_in_response is copied as an int. It does not reorder anything here, because rows are
      // still added in cursor order.
      _tmpIndexInResponse = cursor.getInt(_strIndex_1);
      _item.indexInResponse = _tmpIndexInResponse;
      // Booking and pre-order params are assigned as fields rather than passed to the constructor,
      // and either may be null.
      _item.bookingParams = _tmpBookingParams;
      _item.preOrderParams = _tmpPreOrderParams;
      _result.add(_item);
    }
    // A new list that is empty when the page has no rows.
    return _result;
  }
}
