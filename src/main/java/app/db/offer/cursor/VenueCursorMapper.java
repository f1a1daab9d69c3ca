/*
 * Maps each page of a Room paged query into ShopInfo objects for a paged list. All column indexes
 * are looked up once per page. Each row is then read in a fixed sequence: plain values first, then
 * JSON or enum-like strings handed to converters reached through holder.dao, then the embedded
 * booking, pre-order, location, contact and permission groups. Each embedded group, and each
 * nested payment and readiness group inside permissions, is left null when every one of its
 * columns is null. The ShopInfo constructor takes most values, and isCurrent, indexInResponse,
 * bookingParams and preOrderParams are assigned to its fields afterwards.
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
 * Room's LimitOffsetDataSource runs the query in LIMIT/OFFSET pages and passes each page's cursor
 * to convertRows. This subclass supplies that conversion and keeps the holder whose converters the
 * conversion needs.
 */
public class VenueCursorMapper extends androidx.room.paging.LimitOffsetDataSource<ShopInfo> {
    /**
     * Holds the string converters, reached through holder.dao. Columns that hold lists, services
     * or enum-like values go through them instead of being used as read.
     */
    public final ShopDaoImpl.ShopsDataSourceFactory holder;

    /**
     * The holder is stored because every row calls at least the photo-URL and services converters
     * through holder.dao, so a null holder makes the first row fail with a NullPointerException.
     * The other arguments go unchanged to the paging base, which watches the named tables to know
     * when its loaded data has gone stale.
     */
    public VenueCursorMapper(final ShopDaoImpl.ShopsDataSourceFactory holder, RoomDatabase _db, androidx.room.RoomSQLiteQuery _query, boolean _inTransaction, String... _tableNames) {

        super(_db, _query, _inTransaction, _tableNames);
        this.holder = holder;
    }

    @Override
    public List<ShopInfo> convertRows(Cursor cursor) {
        // Every index is resolved before the loop, so each lookup happens once per page rather
        // than once per row. CursorUtil throws if a name is missing, so the query's column list
        // must include all of these, even embedded columns that are usually null.
        final int _cursorIndexOfisCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
        final int _cursorIndexOfindexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
        final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfname = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfabout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
        final int _cursorIndexOfaddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfschedule = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
        final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(cursor, "is_pending");
        final int _cursorIndexOfThumbLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_logo_url");
        final int _cursorIndexOfThumbPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
        final int _cursorIndexOfThumbPhotoUrls = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
        final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        // Booking parameters are embedded columns sharing the booking_param_ prefix; the short
        // local names keep the all-null test and the reads below compact.
        final int bpDate = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_date");
        final int bpTimeFrom = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_from");
        final int bpTimeTo = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_time_to");
        final int bpReserveOneTable = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_reserve_one_table");
        final int bpGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_guests_count");
        final int bpChildGuestsCount = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_child_guests_count");
        final int bpPreOrderFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_pre_order_flag");
        final int bpSmokingPlaceFlag = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_smoking_place_flag");
        final int bpComment = CursorUtil.getColumnIndexOrThrow(cursor, "booking_param_comment");

        // Pre-order columns share the pre_order_param_ prefix. Three of them, delivery type,
        // payment method and operator callback, are stored as strings and later pass through
        // converters instead of being used as read.
        final int prDate = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_date");
        final int prTime = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_time");
        final int prComment = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_comment");
        final int prDeliveryType = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_delivery_type");
        final int prStreetName = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_street_name");
        final int prHouseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_number");
        final int prHouseEntrance = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_house_entrance");
        final int prIntercomCode = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_intercom_code");
        final int prFloorNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_floor_number");
        final int prOfficeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_office_number");
        final int prPersonsCount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_persons_count");
        final int prPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_method");
        final int prUseBonuses = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_use_bonuses");
        final int prBonusesAmount = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_bonuses_amount");
        final int prPaymentBanknote = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_payment_banknote");
        final int prOperatorCallback = CursorUtil.getColumnIndexOrThrow(cursor, "pre_order_param_operator_callback");

        // Location and contact are two more embedded groups, each rebuilt only when at least one
        // of its columns holds a value.
        final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(cursor, "location_lat");
        final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(cursor, "location_lng");
        final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
        final int _cursorIndexOfContactHomePageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
        final int _cursorIndexOfContactFacebookPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
        final int _cursorIndexOfContactInstagramPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");

        // Availability group. Its all-null check also covers the nested payment and readiness
        // columns, so a row with only one payment flag set still produces an ShopPermissions.
        final int _cursorIndexOfPermissionCashBack = CursorUtil.getColumnIndexOrThrow(cursor, "permission_cash_back");
        final int _cursorIndexOfPermissionIsBookingAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_booking_allowed");
        final int _cursorIndexOfPermissionIsPreOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_pre_order_allowed");
        final int _cursorIndexOfPermissionIsDeliveryAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_delivery_allowed");
        final int _cursorIndexOfPermissionIsTakeawayAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_takeaway_allowed");
        final int _cursorIndexOfPermissionIsOnlinePaymentAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "permission_is_online_payment_available");
        final int _cursorIndexOfPermissionPreOrderDeliveryMinimalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_minimal_amount");
        final int _cursorIndexOfPermissionPreOrderDeliveryPossiblePrices = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_possible_prices");
        final int _cursorIndexOfPermissionPreOrderAvailableWorkSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_available_work_schedule");
        final int _cursorIndexOfPermissionPaymentInPlaceByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_cash");
        final int _cursorIndexOfPermissionPaymentInPlaceByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_by_card");
        final int _cursorIndexOfPermissionPaymentInPlaceOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_place_online");
        final int _cursorIndexOfPermissionPaymentInDeliveryByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash");
        final int _cursorIndexOfPermissionPaymentInDeliveryByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card");
        final int _cursorIndexOfPermissionPaymentInDeliveryOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_delivery_online");
        final int _cursorIndexOfPermissionPaymentInTakeawayByCash = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash");
        final int _cursorIndexOfPermissionPaymentInTakeawayByCard = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card");
        final int _cursorIndexOfPermissionPaymentInTakeawayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_payment_options_option_in_takeaway_online");
        // The two literals join into a single column name ending in expected_readiness; the
        // in-delivery and in-takeaway names below follow the same pattern.
        final int _cursorIndexOfPermissionDeliveryTimeInPlaceReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_place_"
                + "expected_readiness");
        final int _cursorIndexOfPermissionDeliveryTimeInDeliveryReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_"
                + "expected_readiness");
        final int _cursorIndexOfPermissionDeliveryTimeInTakeawayReadiness = CursorUtil.getColumnIndexOrThrow(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_"
                + "expected_readiness");

        // Capacity comes from the page's row count, so the list does not have to grow while rows
        // are added.
        final List<ShopInfo> _result = new ArrayList<>(cursor.getCount());
        // Reads every row after the cursor's current position; for a cursor handed over unread,
        // that is all of its rows.
        while (cursor.moveToNext()) {
            final ShopInfo _item;
            final int id;
            // id is read as a plain int with no null test, unlike the nullable flags below, which
            // keep NULL apart from 0.
            id = cursor.getInt(_cursorIndexOfid);

            final String name;
            // name, about, address and schedule are copied as strings with no parsing or checks.
            name = cursor.getString(_cursorIndexOfname);

            final String about;
            about = cursor.getString(_cursorIndexOfabout);

            final String address;
            address = cursor.getString(_cursorIndexOfaddress);

            final String schedule;
            schedule = cursor.getString(_cursorIndexOfschedule);

            // Nullable flags use a two-step read. A NULL column becomes a null Boolean, 0 becomes
            // false and any other integer becomes true, so NULL, 0 and 3 give null, false and
            // true. A bare getInt could not keep the null case, since it returns a primitive int.
            final Boolean isPending;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfIsPending)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfIsPending);
            }
            if (_tmp == null) {
                isPending = null;
            } else {
                isPending = _tmp != 0;
            }

            final String thumbLogoUrl;
            thumbLogoUrl = cursor.getString(_cursorIndexOfThumbLogoUrl);

            final String thumbPhotoUrl;
            thumbPhotoUrl = cursor.getString(_cursorIndexOfThumbPhotoUrl);

            final List<String> thumbPhotoUrls;
            final String _tmp_1;
            _tmp_1 = cursor.getString(_cursorIndexOfThumbPhotoUrls);
            // The stored text goes straight to the converter's fromJson, so the resulting list,
            // including what a NULL column turns into, is decided by that converter and not here.
            thumbPhotoUrls = holder.dao.photoUrlsConverter.fromJson(_tmp_1);

            final List<ServiceItem> services;
            final String _tmp_2;
            _tmp_2 = cursor.getString(_cursorIndexOfServices);
            // Services are rebuilt the same way, through a separate converter on the same dao.
            services = holder.dao.servicesConverter.fromJson(_tmp_2);

            final String distance;
            // distance stays the stored string; nothing here parses it as a number.
            distance = cursor.getString(_cursorIndexOfDistance);

            // an embedded object stays null when all of its columns are null
            BookingParams bookingParams;
            // bookingParams stays null only when all nine booking columns are NULL. If even one
            // holds a value, for example only the comment, a BookingParams is built with that
            // comment and the other eight fields null.
            if (cursor.isNull(bpDate) &&
                    cursor.isNull(bpTimeFrom) &&
                    cursor.isNull(bpTimeTo) &&
                    cursor.isNull(bpReserveOneTable) &&
                    cursor.isNull(bpGuestsCount) &&
                    cursor.isNull(bpChildGuestsCount) &&
                    cursor.isNull(bpPreOrderFlag) &&
                    cursor.isNull(bpSmokingPlaceFlag) &&
                    cursor.isNull(bpComment)
            ) bookingParams = null;
            else {

                final String _tmp_date;
                // Date and the two times stay strings; no format is parsed or validated here.
                _tmp_date = cursor.getString(bpDate);

                final String _tmp_time_from;
                _tmp_time_from = cursor.getString(bpTimeFrom);

                final String _tmp_time_to;
                _tmp_time_to = cursor.getString(bpTimeTo);

                // The reserve-one-table, pre-order and smoking-place flags each follow the NULL, 0
                // and non-zero rule used for isPending.
                final Boolean reserveOneTableFlag;
                final Integer _tmp_flag;
                if (cursor.isNull(bpReserveOneTable)) {
                    _tmp_flag = null;
                } else {
                    _tmp_flag = cursor.getInt(bpReserveOneTable);
                }
                if (_tmp_flag == null) {
                    reserveOneTableFlag = null;
                } else {
                    reserveOneTableFlag = _tmp_flag != 0;
                }

                final String guestsCount;
                // Guest counts are read as strings, so their values are neither checked nor
                // converted here.
                guestsCount = cursor.getString(bpGuestsCount);

                final String childGuestsCount;
                childGuestsCount = cursor.getString(bpChildGuestsCount);

                final Boolean preOrderFlag;
                final Integer _tmp_preOrderFlag;
                if (cursor.isNull(bpPreOrderFlag)) {
                    _tmp_preOrderFlag = null;
                } else {
                    _tmp_preOrderFlag = cursor.getInt(bpPreOrderFlag);
                }
                if (_tmp_preOrderFlag == null) {
                    preOrderFlag = null;
                } else {
                    preOrderFlag = _tmp_preOrderFlag != 0;
                }

                final Boolean smokingPlaceFlag;
                final Integer _tmp_smokingPlaceFlag;
                if (cursor.isNull(bpSmokingPlaceFlag)) {
                    _tmp_smokingPlaceFlag = null;
                } else {
                    _tmp_smokingPlaceFlag = cursor.getInt(bpSmokingPlaceFlag);
                }
                if (_tmp_smokingPlaceFlag == null) {
                    smokingPlaceFlag = null;
                } else {
                    smokingPlaceFlag = _tmp_smokingPlaceFlag != 0;
                }

                final String comment;
                comment = cursor.getString(bpComment);


                // Arguments follow the same order as the columns in the null test above: date, the
                // two times, three flags and counts interleaved as read, then the comment.
                bookingParams = new BookingParams(_tmp_date, _tmp_time_from, _tmp_time_to, reserveOneTableFlag, guestsCount, childGuestsCount, preOrderFlag, smokingPlaceFlag, comment);
            }

            final ShopPreOrderParams preOrderParams;
            // All sixteen pre-order columns must be NULL for preOrderParams to stay null. A row
            // with only the street name set still builds a ShopPreOrderParams, with the other
            // plain fields null and the three converters each given a null string.
            if (cursor.isNull(prDate) &&
                    cursor.isNull(prTime) &&
                    cursor.isNull(prComment) &&
                    cursor.isNull(prDeliveryType) &&
                    cursor.isNull(prStreetName) &&
                    cursor.isNull(prHouseNumber) &&
                    cursor.isNull(prHouseEntrance) &&
                    cursor.isNull(prIntercomCode) &&
                    cursor.isNull(prFloorNumber) &&
                    cursor.isNull(prOfficeNumber) &&
                    cursor.isNull(prPersonsCount) &&
                    cursor.isNull(prPaymentMethod) &&
                    cursor.isNull(prUseBonuses) &&
                    cursor.isNull(prBonusesAmount) &&
                    cursor.isNull(prPaymentBanknote) &&
                    cursor.isNull(prOperatorCallback)) {

                preOrderParams = null;
            } else {

                final String date;
                date = cursor.getString(prDate);

                final String time;
                time = cursor.getString(prTime);

                final String comment;
                comment = cursor.getString(prComment);

                final PreOrderDeliveryType deliveryType;
                final String _tmp_deliveryType;
                _tmp_deliveryType = cursor.getString(prDeliveryType);
                // The stored string becomes the delivery type through a converter on holder.dao.
                // Because this branch runs when any pre-order column is set, this column may still
                // be NULL here, and null is then passed to the converter.
                deliveryType = holder.dao.deliveryTypeConverter.fromString(_tmp_deliveryType);

                final String streetName;
                streetName = cursor.getString(prStreetName);

                final String houseNumber;
                houseNumber = cursor.getString(prHouseNumber);

                final String houseEntrance;
                houseEntrance = cursor.getString(prHouseEntrance);

                final String intercomCode;
                intercomCode = cursor.getString(prIntercomCode);

                final String floorNumber;
                floorNumber = cursor.getString(prFloorNumber);

                final String officeNumber;
                officeNumber = cursor.getString(prOfficeNumber);

                final String personsCount;
                personsCount = cursor.getString(prPersonsCount);

                final PreOrderPaymentMethod paymentMethod;
                final String _tmp_paymentMethod;
                _tmp_paymentMethod = cursor.getString(prPaymentMethod);
                // Payment method goes through its own converter in the same way and can likewise
                // receive null.
                paymentMethod = holder.dao.paymentMethodConverter.fromString(_tmp_paymentMethod);

                // useBonuses keeps NULL as null and maps 0 to false, any other value to true.
                final Boolean useBonuses;
                final Integer _tmp_useBonuses;
                if (cursor.isNull(prUseBonuses)) {
                    _tmp_useBonuses = null;
                } else {
                    _tmp_useBonuses = cursor.getInt(prUseBonuses);
                }
                if (_tmp_useBonuses == null) {
                    useBonuses = null;
                } else {
                    useBonuses = _tmp_useBonuses != 0;
                }

                final String bonusesAmount;
                // Bonus amount and banknote stay strings; nothing here checks that they hold
                // numbers.
                bonusesAmount = cursor.getString(prBonusesAmount);

                final String paymentBanknote;
                paymentBanknote = cursor.getString(prPaymentBanknote);

                final PreOrderOperatorCallback operatorCallback;
                final String _tmp_operatorCallback;
                _tmp_operatorCallback = cursor.getString(prOperatorCallback);
                // The operator-callback string goes through the third converter on holder.dao,
                // with the same possibility of a null input.
                operatorCallback = holder.dao.operatorCallbackConverter.fromString(_tmp_operatorCallback);


                // Arguments follow the column order of the null test, with the three converted
                // values standing in for their raw strings.
                preOrderParams = new ShopPreOrderParams(date, time, comment, deliveryType, streetName, houseNumber, houseEntrance,
                        intercomCode, floorNumber, officeNumber, personsCount, paymentMethod, useBonuses, bonusesAmount,
                        paymentBanknote, operatorCallback);
            }

            final GeoPoint location;
            // location is null only when both coordinates are NULL. With latitude set and
            // longitude NULL, a GeoPoint is built with a null longitude. Coordinates stay strings
            // and are not parsed.
            if (cursor.isNull(_cursorIndexOfLocationLat) && cursor.isNull(_cursorIndexOfLocationLng)) {
                location = null;
            } else {
                final String lat;
                lat = cursor.getString(_cursorIndexOfLocationLat);

                final String lng;
                lng = cursor.getString(_cursorIndexOfLocationLng);

                location = new GeoPoint(lat, lng);
            }

            final ContactInfo contact;
            // contact is null only when the phone and all three page URLs are NULL; otherwise each
            // missing one becomes a null field of the ContactInfo.
            if (cursor.isNull(_cursorIndexOfContactPhone) && cursor.isNull(_cursorIndexOfContactHomePageUrl) && cursor.isNull(_cursorIndexOfContactFacebookPageUrl) && cursor.isNull(_cursorIndexOfContactInstagramPageUrl)) {
                contact = null;
            } else {
                final String phone;
                phone = cursor.getString(_cursorIndexOfContactPhone);

                final String homePage;
                homePage = cursor.getString(_cursorIndexOfContactHomePageUrl);

                final String facebookPage;
                facebookPage = cursor.getString(_cursorIndexOfContactFacebookPageUrl);

                final String instagramPage;
                instagramPage = cursor.getString(_cursorIndexOfContactInstagramPageUrl);

                contact = new ContactInfo(phone, homePage, facebookPage, instagramPage);
            }

            final ShopPermissions availability;

            // Twenty-one columns count here: six flags and amounts, the two converted lists, nine
            // payment flags and three readiness values. The nested groups run their own all-null
            // checks below, so they can still be null inside a non-null ShopPermissions.
            if (cursor.isNull(_cursorIndexOfPermissionCashBack) &&
                    cursor.isNull(_cursorIndexOfPermissionIsBookingAllowed) &&
                    cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) &&
                    cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed) &&
                    cursor.isNull(_cursorIndexOfPermissionIsTakeawayAllowed) &&
                    cursor.isNull(_cursorIndexOfPermissionIsOnlinePaymentAvailable) &&
                    cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount) &&
                    cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices) &&
                    cursor.isNull(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule) &&
                    cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceByCash) &&
                    cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceByCard) &&
                    cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceOnline) &&
                    cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryByCash) &&
                    cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryByCard) &&
                    cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryOnline) &&
                    cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayByCash) &&
                    cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayByCard) &&
                    cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayOnline) &&
                    cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInPlaceReadiness) &&
                    cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInDeliveryReadiness) &&
                    cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInTakeawayReadiness)) availability = null;
            else {

                // cashBack is read into an Integer only when the column is set, so NULL stays null
                // and a value such as 5 stays the number 5 rather than becoming a flag.
                final Integer cashBack;
                if (cursor.isNull(_cursorIndexOfPermissionCashBack)) {
                    cashBack = null;
                } else {
                    cashBack = cursor.getInt(_cursorIndexOfPermissionCashBack);
                }

                // The five permission flags from here on use the same NULL, 0 and non-zero rule as
                // isPending.
                final Boolean isBookingAllowed;
                final Integer _tmp_isBookingAllowed;
                if (cursor.isNull(_cursorIndexOfPermissionIsBookingAllowed)) {
                    _tmp_isBookingAllowed = null;
                } else {
                    _tmp_isBookingAllowed = cursor.getInt(_cursorIndexOfPermissionIsBookingAllowed);
                }
                if (_tmp_isBookingAllowed == null) {
                    isBookingAllowed = null;
                } else {
                    isBookingAllowed = _tmp_isBookingAllowed != 0;
                }

                final Boolean isPreOrderAllowed;
                final Integer _tmp_isPreOrderAllowed;
                if (cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed)) {
                    _tmp_isPreOrderAllowed = null;
                } else {
                    _tmp_isPreOrderAllowed = cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed);
                }
                if (_tmp_isPreOrderAllowed == null) {
                    isPreOrderAllowed = null;
                } else {
                    isPreOrderAllowed = _tmp_isPreOrderAllowed != 0;
                }

                final Boolean isDeliveryAllowed;
                final Integer _tmp_isDeliveryAllowed;
                if (cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
                    _tmp_isDeliveryAllowed = null;
                } else {
                    _tmp_isDeliveryAllowed = cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed);
                }
                if (_tmp_isDeliveryAllowed == null) {
                    isDeliveryAllowed = null;
                } else {
                    isDeliveryAllowed = _tmp_isDeliveryAllowed != 0;
                }

                final Boolean isTakeawayAllowed;
                final Integer _tmp_isTakeawayAllowed;
                if (cursor.isNull(_cursorIndexOfPermissionIsTakeawayAllowed)) {
                    _tmp_isTakeawayAllowed = null;
                } else {
                    _tmp_isTakeawayAllowed = cursor.getInt(_cursorIndexOfPermissionIsTakeawayAllowed);
                }
                if (_tmp_isTakeawayAllowed == null) {
                    isTakeawayAllowed = null;
                } else {
                    isTakeawayAllowed = _tmp_isTakeawayAllowed != 0;
                }

                final Boolean isOnlinePaymentAvailable;
                final Integer _tmp_isOnlinePaymentAvailable;
                if (cursor.isNull(_cursorIndexOfPermissionIsOnlinePaymentAvailable)) {
                    _tmp_isOnlinePaymentAvailable = null;
                } else {
                    _tmp_isOnlinePaymentAvailable = cursor.getInt(_cursorIndexOfPermissionIsOnlinePaymentAvailable);
                }
                if (_tmp_isOnlinePaymentAvailable == null) {
                    isOnlinePaymentAvailable = null;
                } else {
                    isOnlinePaymentAvailable = _tmp_isOnlinePaymentAvailable != 0;
                }

                final String preOrderDeliveryMinimalAmount;
                // The minimal delivery amount stays a string with no numeric parsing.
                preOrderDeliveryMinimalAmount = cursor.getString(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount);

                final List<DeliveryPrice> preOrderDeliveryPossiblePrices;
                final String _tmp_deliveryPossiblePrices;
                _tmp_deliveryPossiblePrices = cursor.getString(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices);
                // Possible prices and the work schedule are stored as text and rebuilt by each
                // converter's fromJson. As with the other converted columns, a NULL column here
                // passes null to the converter.
                preOrderDeliveryPossiblePrices = holder.dao.deliveryPricesConverter.fromJson(_tmp_deliveryPossiblePrices);

                final List<WorkScheduleItem> preOrderAvailableWorkSchedule;
                final String _tmp_workSchedule;
                _tmp_workSchedule = cursor.getString(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule);
                preOrderAvailableWorkSchedule = holder.dao.workScheduleConverter.fromJson(_tmp_workSchedule);

                final PaymentOptions preOrderPaymentOptions;
                // PaymentOptions is null only when all nine payment columns are NULL. With a
                // single one set, say in_delivery_by_card = 1, the result is PaymentOptions(null,
                // PaymentOption(null, true, null), null), because each of the three sub-groups
                // below runs its own three-column null test.
                if (cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceByCash) && cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceByCard) && cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceOnline) && cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryByCash) && cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryByCard) && cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryOnline) && cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayByCash) && cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayByCard) && cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayOnline)) {
                    preOrderPaymentOptions = null;
                } else {
                    final PaymentOption inPlace;
                    // The in-place option needs at least one of its three columns set; cash, card
                    // and online are then each read with the nullable flag rule, so a NULL one
                    // stays null inside a non-null option.
                    if (cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceByCash) && cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceByCard) && cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceOnline)) {
                        inPlace = null;
                    } else {
                        final Boolean cash;
                        final Integer _tmp_cash;
                        if (cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceByCash)) {
                            _tmp_cash = null;
                        } else {
                            _tmp_cash = cursor.getInt(_cursorIndexOfPermissionPaymentInPlaceByCash);
                        }
                        if (_tmp_cash == null) {
                            cash = null;
                        } else {
                            cash = _tmp_cash != 0;
                        }
                        final Boolean card;
                        final Integer _tmp_card;
                        if (cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceByCard)) {
                            _tmp_card = null;
                        } else {
                            _tmp_card = cursor.getInt(_cursorIndexOfPermissionPaymentInPlaceByCard);
                        }
                        if (_tmp_card == null) {
                            card = null;
                        } else {
                            card = _tmp_card != 0;
                        }
                        final Boolean online;
                        final Integer _tmp_online;
                        if (cursor.isNull(_cursorIndexOfPermissionPaymentInPlaceOnline)) {
                            _tmp_online = null;
                        } else {
                            _tmp_online = cursor.getInt(_cursorIndexOfPermissionPaymentInPlaceOnline);
                        }
                        if (_tmp_online == null) {
                            online = null;
                        } else {
                            online = _tmp_online != 0;
                        }
                        // Arguments are cash, card and online, in the same order as the reads
                        // above.
                        inPlace = new PaymentOption(cash, card, online);
                    }
                    final PaymentOption inDelivery;
                    // Delivery payments repeat the in-place steps with the in_delivery columns and
                    // build their own independent option.
                    if (cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryByCash) && cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryByCard) && cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryOnline)) {
                        inDelivery = null;
                    } else {
                        final Boolean cash;
                        final Integer _tmp_cash;
                        if (cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryByCash)) {
                            _tmp_cash = null;
                        } else {
                            _tmp_cash = cursor.getInt(_cursorIndexOfPermissionPaymentInDeliveryByCash);
                        }
                        if (_tmp_cash == null) {
                            cash = null;
                        } else {
                            cash = _tmp_cash != 0;
                        }
                        final Boolean card;
                        final Integer _tmp_card;
                        if (cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryByCard)) {
                            _tmp_card = null;
                        } else {
                            _tmp_card = cursor.getInt(_cursorIndexOfPermissionPaymentInDeliveryByCard);
                        }
                        if (_tmp_card == null) {
                            card = null;
                        } else {
                            card = _tmp_card != 0;
                        }
                        final Boolean online;
                        final Integer _tmp_online;
                        if (cursor.isNull(_cursorIndexOfPermissionPaymentInDeliveryOnline)) {
                            _tmp_online = null;
                        } else {
                            _tmp_online = cursor.getInt(_cursorIndexOfPermissionPaymentInDeliveryOnline);
                        }
                        if (_tmp_online == null) {
                            online = null;
                        } else {
                            online = _tmp_online != 0;
                        }
                        inDelivery = new PaymentOption(cash, card, online);
                    }
                    final PaymentOption inTakeaway;
                    // Takeaway payments repeat the same steps with the in_takeaway columns.
                    if (cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayByCash) && cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayByCard) && cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayOnline)) {
                        inTakeaway = null;
                    } else {
                        final Boolean cash;
                        final Integer _tmp_cash;
                        if (cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayByCash)) {
                            _tmp_cash = null;
                        } else {
                            _tmp_cash = cursor.getInt(_cursorIndexOfPermissionPaymentInTakeawayByCash);
                        }
                        if (_tmp_cash == null) {
                            cash = null;
                        } else {
                            cash = _tmp_cash != 0;
                        }
                        final Boolean card;
                        final Integer _tmp_card;
                        if (cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayByCard)) {
                            _tmp_card = null;
                        } else {
                            _tmp_card = cursor.getInt(_cursorIndexOfPermissionPaymentInTakeawayByCard);
                        }
                        if (_tmp_card == null) {
                            card = null;
                        } else {
                            card = _tmp_card != 0;
                        }
                        final Boolean online;
                        final Integer _tmp_online;
                        if (cursor.isNull(_cursorIndexOfPermissionPaymentInTakeawayOnline)) {
                            _tmp_online = null;
                        } else {
                            _tmp_online = cursor.getInt(_cursorIndexOfPermissionPaymentInTakeawayOnline);
                        }
                        if (_tmp_online == null) {
                            online = null;
                        } else {
                            online = _tmp_online != 0;
                        }
                        inTakeaway = new PaymentOption(cash, card, online);
                    }
                    // Sub-options are passed as in place, delivery, takeaway, and any of them may
                    // be null while the container itself is not.
                    preOrderPaymentOptions = new PaymentOptions(inPlace, inDelivery, inTakeaway);
                }
                final DeliveryOptions preOrderDeliveryOptions;
                // DeliveryOptions is null only when all three readiness values are NULL. With only
                // the takeaway value set, say 30, it becomes DeliveryOptions(null, null,
                // DeliveryTimeOption(30)).
                if (cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInPlaceReadiness) && cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInDeliveryReadiness) && cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInTakeawayReadiness)) {
                    preOrderDeliveryOptions = null;
                } else {
                    final DeliveryTimeOption inPlace;
                    // Each readiness value gets its own option object only when its column is set,
                    // so a missing mode is a null option rather than an option holding null.
                    if (cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInPlaceReadiness)) {
                        inPlace = null;
                    } else {
                        final Integer value;
                        // This repeats the outer check, so value is never null when
                        // DeliveryTimeOption is built here.
                        if (cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInPlaceReadiness)) {
                            value = null;
                        } else {
                            value = cursor.getInt(_cursorIndexOfPermissionDeliveryTimeInPlaceReadiness);
                        }
                        inPlace = new DeliveryTimeOption(value);
                    }
                    final DeliveryTimeOption inDelivery;
                    // The in-delivery readiness follows the same two-level check as the in-place
                    // one.
                    if (cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInDeliveryReadiness)) {
                        inDelivery = null;
                    } else {
                        final Integer value;
                        if (cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInDeliveryReadiness)) {
                            value = null;
                        } else {
                            value = cursor.getInt(_cursorIndexOfPermissionDeliveryTimeInDeliveryReadiness);
                        }
                        inDelivery = new DeliveryTimeOption(value);
                    }
                    final DeliveryTimeOption inTakeaway;
                    // The in-takeaway readiness follows the same two-level check as well.
                    if (cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInTakeawayReadiness)) {
                        inTakeaway = null;
                    } else {
                        final Integer value;
                        if (cursor.isNull(_cursorIndexOfPermissionDeliveryTimeInTakeawayReadiness)) {
                            value = null;
                        } else {
                            value = cursor.getInt(_cursorIndexOfPermissionDeliveryTimeInTakeawayReadiness);
                        }
                        inTakeaway = new DeliveryTimeOption(value);
                    }
                    preOrderDeliveryOptions = new DeliveryOptions(inPlace, inDelivery, inTakeaway);
                }

                // Arguments are not in column order: the payment and delivery option groups come
                // right after the five flags and before the minimal amount, prices and work
                // schedule.
                availability = new ShopPermissions(cashBack, isBookingAllowed, isPreOrderAllowed, isDeliveryAllowed, isTakeawayAllowed, isOnlinePaymentAvailable, preOrderPaymentOptions,
                        preOrderDeliveryOptions, preOrderDeliveryMinimalAmount, preOrderDeliveryPossiblePrices, preOrderAvailableWorkSchedule);

            }

            // Constructor order differs from column order: location follows address, and schedule,
            // contact and isPending come before availability. Booking and pre-order params are not
            // constructor arguments and are assigned afterwards.
            _item = new ShopInfo(id, name, about, address, location, schedule, contact, isPending,
                    availability,
                    thumbLogoUrl, thumbPhotoUrl, thumbPhotoUrls, services, distance
            );

            // is_current is read with no null test and set as a field after construction; 0 gives
            // false and any other value, such as 1 or 2, gives true.
            final boolean _tmpisCurrent;
            final int _tmp_1_1;
            _tmp_1_1 = cursor.getInt(_cursorIndexOfisCurrent);
            _tmpisCurrent = _tmp_1_1 != 0;
            _item.isCurrent = _tmpisCurrent;

            final int _tmpindexInResponse;
            // index_in_response is copied straight into the int field, also without a null test.
            _tmpindexInResponse = cursor.getInt(_cursorIndexOfindexInResponse);
            _item.indexInResponse = _tmpindexInResponse;

            // The two parameter groups built earlier are attached last, after construction; either
            // may be null under the all-null rule.
            _item.bookingParams = bookingParams;
            _item.preOrderParams = preOrderParams;

            // Rows are appended in cursor order, so the list keeps the query's ordering and each
            // ShopInfo sits at the same position as its row in the page.
            _result.add(_item);
        }
        return _result;
    }
}
