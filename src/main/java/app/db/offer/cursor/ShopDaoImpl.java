/*
 * Keeps shops in the shops table and reads them, and chains from the chains table. Reads wrap a
 * RowsQuery in CoroutinesRoom, either run once through execute or as a Flow that runs again while
 * the shops table changes. Paged reads bind one statement and turn a DataSource.Factory into a
 * PagingSource. Writes flatten a ShopInfo with shopRow into positional arguments in the shops
 * column order and run one of three shared statements through StatementWrite. The converter fields
 * turn lists and enums into stored text for shopRow, and the converters holder lets the row
 * mappers reach this same DAO.
 */
package app.db.offer.cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;
import java.util.concurrent.Callable;

import app.cache.converters.ItemListConverter;
import app.cache.converters.StringListConverter;
import app.cache.converters.enums.PreOrderDeliveryTypeConverter;
import app.cache.converters.enums.PreOrderOperatorCallbackConverter;
import app.cache.converters.enums.PreOrderPaymentMethodConverter;
import app.cache.converters.nested.OptionListConverter;
import app.cache.converters.nested.ProductListConverter;
import app.core.common.data.local.db.entities.embedded.shop.GeoPoint;
import app.core.common.data.local.db.entities.embedded.shop.permissions.ShopPermissions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryOptions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.DeliveryTimeOption;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.PaymentOption;
import app.core.common.data.local.db.entities.embedded.shop.permissions.options.PaymentOptions;
import app.db.offer.entity.shop.ShopSummary;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ContactInfo;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams;
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;

/**
 * The shops DAO: shop rows, each shop's pre-order (the pre_order_param_ columns of its row) and
 * chain rows. Shop rows are mapped by ShopOrderCursorConverter and chain rows by
 * ShopSummaryRowMapper; both reach the converters of this class through the converters holder.
 */
public final class ShopDaoImpl implements PreOrderDao {
    /**
     * Turns the thumb photo URL list into the text of slot 8, thumb_photo_urls.
     */
    public final StringListConverter photoUrlsConverter;

    /**
     * Turns the services list into the text of slot 9.
     */
    public final ItemListConverter servicesConverter;

    /**
     * The three enum converters store pre-order values by name, in slots 26, 34 and 38.
     */
    public final PreOrderDeliveryTypeConverter deliveryTypeConverter;

    public final PreOrderPaymentMethodConverter paymentMethodConverter;

    public final PreOrderOperatorCallbackConverter operatorCallbackConverter;

    /**
     * Turns the possible delivery prices into the text of slot 52; workScheduleConverter does the
     * same for slot 53.
     */
    public final ProductListConverter deliveryPricesConverter;

    public final OptionListConverter workScheduleConverter;

    public final RoomDatabase database;

    /**
     * Handed to every row mapper built in this class; it is created only after the converter
     * fields it leads back to are set.
     */
    public final ShopsDataSourceFactory converters;

    /**
     * Mapper for every unpaged shop read: each run builds a fresh ShopOrderCursorConverter over
     * that run's own statement and cursor.
     */
    private final RowsQuery.Mapper<ShopInfo> shopRows;

    /**
     * A SharedSQLiteStatement compiles its SQL once and lends out the compiled statement;
     * StatementWrite acquires and releases it around each write.
     */
    public final SharedSQLiteStatement insertStatement;

    public final SharedSQLiteStatement updateStatement;

    public final SharedSQLiteStatement resetPreOrderStatement;

    public ShopDaoImpl(final RoomDatabase database) {
        this.photoUrlsConverter = new StringListConverter();
        this.servicesConverter = new ItemListConverter();
        this.deliveryTypeConverter = new PreOrderDeliveryTypeConverter();
        this.paymentMethodConverter = new PreOrderPaymentMethodConverter();
        this.operatorCallbackConverter = new PreOrderOperatorCallbackConverter();
        this.deliveryPricesConverter = new ProductListConverter();
        this.workScheduleConverter = new OptionListConverter();
        this.database = database;
        this.converters = new ShopsDataSourceFactory(this);
        this.shopRows = (query, cursor) -> new ShopOrderCursorConverter(converters, database, query, false).convertRows(cursor);
        this.insertStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There are 67 placeholders, in the order of shopRow. A null city_id makes
                // COALESCE take the city_id already stored for the same id (?1 reuses the first
                // argument, the id), so saving a shop without a city keeps the earlier one. For a
                // new id the subquery finds no row and city_id stays NULL.
                return "INSERT OR REPLACE INTO `shops` (`id`,`name`,`about`,`address`,`schedule`,`is_pending`,`thumb_logo_url`,`thumb_photo_url`,`thumb_photo_urls`,`services`,`distance`,`is_current`,`index_in_response`,`chain_id`,`booking_param_date`,`booking_param_time_from`,`booking_param_time_to`,`booking_param_reserve_one_table`,`booking_param_guests_count`,`booking_param_child_guests_count`,`booking_param_pre_order_flag`,`booking_param_smoking_place_flag`,`booking_param_comment`,`pre_order_param_date`,`pre_order_param_time`,`pre_order_param_comment`,`pre_order_param_delivery_type`,`pre_order_param_street_name`,`pre_order_param_house_number`,`pre_order_param_house_entrance`,`pre_order_param_intercom_code`,`pre_order_param_floor_number`,`pre_order_param_office_number`,`pre_order_param_persons_count`,`pre_order_param_payment_method`,`pre_order_param_use_bonuses`,`pre_order_param_bonuses_amount`,`pre_order_param_payment_banknote`,`pre_order_param_operator_callback`,`location_lat`,`location_lng`,`contact_phone`,`contact_home_page_url`,`contact_facebook_page_url`,`contact_instagram_page_url`,`permission_cash_back`,`permission_is_booking_allowed`,`permission_is_pre_order_allowed`,`permission_is_delivery_allowed`,`permission_is_takeaway_allowed`,`permission_is_online_payment_available`,`permission_pre_order_delivery_minimal_amount`,`permission_pre_order_delivery_possible_prices`,`permission_pre_order_available_work_schedule`,`permission_pre_order_payment_options_option_in_place_by_cash`,`permission_pre_order_payment_options_option_in_place_by_card`,`permission_pre_order_payment_options_option_in_place_online`,`permission_pre_order_payment_options_option_in_delivery_by_cash`,`permission_pre_order_payment_options_option_in_delivery_by_card`,`permission_pre_order_payment_options_option_in_delivery_online`,`permission_pre_order_payment_options_option_in_takeaway_by_cash`,`permission_pre_order_payment_options_option_in_takeaway_by_card`,`permission_pre_order_payment_options_option_in_takeaway_online`,`permission_pre_order_delivery_options_option_time_in_place_expected_readiness`,`permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness`,`permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness`,`city_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, COALESCE(?, (SELECT city_id FROM shops WHERE id = ?1)))";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There are 68 placeholders: the 67 values of shopRow, where a null city_id keeps
                // the stored one, then the id in the WHERE clause. OR ABORT makes a constraint
                // failure undo this statement and raise an error.
                return "UPDATE OR ABORT `shops` SET `id` = ?,`name` = ?,`about` = ?,`address` = ?,`schedule` = ?,`is_pending` = ?,`thumb_logo_url` = ?,`thumb_photo_url` = ?,`thumb_photo_urls` = ?,`services` = ?,`distance` = ?,`is_current` = ?,`index_in_response` = ?,`chain_id` = ?,`booking_param_date` = ?,`booking_param_time_from` = ?,`booking_param_time_to` = ?,`booking_param_reserve_one_table` = ?,`booking_param_guests_count` = ?,`booking_param_child_guests_count` = ?,`booking_param_pre_order_flag` = ?,`booking_param_smoking_place_flag` = ?,`booking_param_comment` = ?,`pre_order_param_date` = ?,`pre_order_param_time` = ?,`pre_order_param_comment` = ?,`pre_order_param_delivery_type` = ?,`pre_order_param_street_name` = ?,`pre_order_param_house_number` = ?,`pre_order_param_house_entrance` = ?,`pre_order_param_intercom_code` = ?,`pre_order_param_floor_number` = ?,`pre_order_param_office_number` = ?,`pre_order_param_persons_count` = ?,`pre_order_param_payment_method` = ?,`pre_order_param_use_bonuses` = ?,`pre_order_param_bonuses_amount` = ?,`pre_order_param_payment_banknote` = ?,`pre_order_param_operator_callback` = ?,`location_lat` = ?,`location_lng` = ?,`contact_phone` = ?,`contact_home_page_url` = ?,`contact_facebook_page_url` = ?,`contact_instagram_page_url` = ?,`permission_cash_back` = ?,`permission_is_booking_allowed` = ?,`permission_is_pre_order_allowed` = ?,`permission_is_delivery_allowed` = ?,`permission_is_takeaway_allowed` = ?,`permission_is_online_payment_available` = ?,`permission_pre_order_delivery_minimal_amount` = ?,`permission_pre_order_delivery_possible_prices` = ?,`permission_pre_order_available_work_schedule` = ?,`permission_pre_order_payment_options_option_in_place_by_cash` = ?,`permission_pre_order_payment_options_option_in_place_by_card` = ?,`permission_pre_order_payment_options_option_in_place_online` = ?,`permission_pre_order_payment_options_option_in_delivery_by_cash` = ?,`permission_pre_order_payment_options_option_in_delivery_by_card` = ?,`permission_pre_order_payment_options_option_in_delivery_online` = ?,`permission_pre_order_payment_options_option_in_takeaway_by_cash` = ?,`permission_pre_order_payment_options_option_in_takeaway_by_card` = ?,`permission_pre_order_payment_options_option_in_takeaway_online` = ?,`permission_pre_order_delivery_options_option_time_in_place_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness` = ?,`city_id` = COALESCE(?, `city_id`) WHERE `id` = ?";
            }
        };
        this.resetPreOrderStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears only the 16 pre-order columns, slots 23 to 38 of shopRow, of one shop.
                // Booking, permissions and the rest of the row stay, and an unknown id changes
                // nothing.
                return "UPDATE shops SET pre_order_param_date = NULL, pre_order_param_time = NULL, pre_order_param_comment = NULL, pre_order_param_delivery_type = NULL, pre_order_param_street_name = NULL, pre_order_param_house_number = NULL, pre_order_param_house_entrance = NULL, pre_order_param_intercom_code = NULL, pre_order_param_floor_number = NULL, pre_order_param_office_number = NULL, pre_order_param_persons_count = NULL, pre_order_param_payment_method = NULL, pre_order_param_use_bonuses = NULL, pre_order_param_bonuses_amount = NULL, pre_order_param_payment_banknote = NULL, pre_order_param_operator_callback = NULL WHERE id = ?";
            }
        };
    }

    @Override
    public Flow<List<ShopInfo>> observeShops(final Integer chainId, final boolean isPending) {
        // Emits the list again whenever Room reports a change to the shops table. chainId is bound
        // twice: null makes "? IS NULL" true for every row, so all chains pass, while 5 keeps only
        // rows whose chain_id is 5. isPending binds as 1 or 0.
        return CoroutinesRoom.createFlow(database, false, new String[]{"shops"},
                new RowsQuery<ShopInfo>(database, "SELECT * FROM shops WHERE is_pending = ? AND (? IS NULL OR chain_id = ?) ORDER BY index_in_response", shopRows, isPending, chainId, chainId));
    }

    @Override
    public Flow<List<ShopInfo>> observeCityShops(final int cityId, final Integer chainId, final boolean isPending) {
        // Same filter as observeShops narrowed to one city_id. The arguments bind in the order
        // city, pending flag, chain, chain.
        return CoroutinesRoom.createFlow(database, false, new String[]{"shops"},
                new RowsQuery<ShopInfo>(database, "SELECT * FROM shops WHERE city_id = ? AND is_pending = ? AND (? IS NULL OR chain_id = ?) ORDER BY index_in_response", shopRows, cityId, isPending, chainId, chainId));
    }

    @Override
    public PagingSource<Integer, ShopInfo> getShopsPaging(final Integer chainId, final boolean isPending) {
        // Paged form of observeShops, ordered by the stored index_in_response.
        return shopsPaging("SELECT * FROM shops WHERE is_pending = ? AND (? IS NULL OR chain_id = ?) ORDER BY index_in_response", isPending, chainId, chainId);
    }

    @Override
    public PagingSource<Integer, ShopInfo> searchShopsPaging(final Integer chainId, final boolean isPending, final String query) {
        // The pattern matches names that contain the query anywhere, ignoring the case of ASCII
        // letters (SQLite's default LIKE). For example "caf" matches "Central Cafe". A "%" or "_"
        // in the query acts as a wildcard, and a null query matches no row because LIKE NULL is
        // NULL.
        return shopsPaging("SELECT * FROM shops WHERE is_pending = ? AND (? IS NULL OR chain_id = ?) AND name LIKE '%' || ? || '%' ORDER BY index_in_response", isPending, chainId, chainId, query);
    }

    @Override
    public PagingSource<Integer, ShopInfo> getCityShopsPaging(final int cityId, final Integer chainId, final boolean isPending) {
        // Adds the city_id filter; the arguments bind as city, pending flag, chain, chain.
        return shopsPaging("SELECT * FROM shops WHERE city_id = ? AND is_pending = ? AND (? IS NULL OR chain_id = ?) ORDER BY index_in_response", cityId, isPending, chainId, chainId);
    }

    @Override
    public PagingSource<Integer, ShopInfo> searchCityShopsPaging(final int cityId, final Integer chainId, final boolean isPending, final String query) {
        // City, pending, chain and name filters together, with five arguments in placeholder
        // order.
        return shopsPaging("SELECT * FROM shops WHERE city_id = ? AND is_pending = ? AND (? IS NULL OR chain_id = ?) AND name LIKE '%' || ? || '%' ORDER BY index_in_response", cityId, isPending, chainId, chainId, query);
    }

    @Override
    public Flow<ShopInfo> observeShop(final int shopId) {
        // Emits the shop with this id, or null while no such row exists, and runs again on each
        // change to the shops table.
        return CoroutinesRoom.createFlow(database, false, new String[]{"shops"}, shopById(shopId));
    }

    @Override
    public Object getShopById(final int id, final Continuation<? super ShopInfo> continuation) {
        // getShopById, findShopById and getByShop all run the same shopById read and resume with
        // null when no row has that id.
        return CoroutinesRoom.execute(database, false, null, shopById(id), continuation);
    }

    @Override
    public Object findShopById(final int id, final Continuation<? super ShopInfo> continuation) {
        return CoroutinesRoom.execute(database, false, null, shopById(id), continuation);
    }

    @Override
    public Object getByShop(final int shopId, final Continuation<? super ShopInfo> continuation) {
        return CoroutinesRoom.execute(database, false, null, shopById(shopId), continuation);
    }

    @Override
    public Object saveShop(final ShopInfo shop, final Continuation<? super Unit> continuation) {
        // REPLACE deletes a row with the same id before inserting, so every column is rewritten.
        // Fields that are null in the shop, or that sit under a null group, become NULL; city_id
        // is the exception, as handled in the statement.
        return CoroutinesRoom.execute(database, true, new StatementWrite(database, insertStatement, shopRow(shop, 0)).unit(), continuation);
    }

    @Override
    public Object update(final ShopInfo shop, final Continuation<? super Integer> continuation) {
        // One slot past the 67 column values is left for the WHERE id.
        final Object[] _args = shopRow(shop, 1);
        // Index 67 is the id of the row to change. The call resumes with the number of rows
        // changed: 1 for a stored id, 0 when none matches, and nothing is inserted.
        _args[_args.length - 1] = shop.getId();
        return CoroutinesRoom.execute(database, true, new StatementWrite(database, updateStatement, _args), continuation);
    }

    @Override
    public Object resetForShop(final int shopId, final Continuation<? super Unit> continuation) {
        // Clears the stored pre-order of one shop and leaves its row in place.
        return CoroutinesRoom.execute(database, true, new StatementWrite(database, resetPreOrderStatement, shopId).unit(), continuation);
    }

    @Override
    public Object deleteByShop(final int shopId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new StatementWrite(database, resetPreOrderStatement, shopId).unit(), continuation);
    }

    @Override
    public PagingSource<Integer, ShopSummary> getAllChainsPaging() {
        // Chains in index_in_response order; the statement has no arguments to bind.
        return chainsPaging("SELECT * FROM chains ORDER BY index_in_response");
    }

    /**
     * No column keeps a chain's city: the rows are the pages loaded for the city.
     */
    @Override
    public PagingSource<Integer, ShopSummary> getChainsByCityPaging() {
        return getAllChainsPaging();
    }

    @Override
    public Object getChain(final int chainId, final Continuation<? super ShopSummary> continuation) {
        // Resumes with null when no chain has that id.
        return CoroutinesRoom.execute(database, false, null, chainById(chainId), continuation);
    }

    /**
     * The statement is acquired and bound once here, and every ShopOrderCursorConverter the
     * factory creates shares it. asPagingSourceFactory().invoke() then yields a single
     * PagingSource.
     */
    private PagingSource<Integer, ShopInfo> shopsPaging(String sql, Object... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        // bind maps each argument by its type: Boolean to 1 or 0, Integer to a long, String to
        // text and null to NULL.
        SimpleSQLiteQuery.bind(_statement, args);
        return new DataSource.Factory<Integer, ShopInfo>() {
            @Override
            public ShopOrderCursorConverter create() {
                return new ShopOrderCursorConverter(converters, database, _statement, false, "shops");
            }
        }.asPagingSourceFactory().invoke();
    }

    private PagingSource<Integer, ShopSummary> chainsPaging(String sql) {
        // There are no placeholders, so the statement takes zero bindings.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return new DataSource.Factory<Integer, ShopSummary>() {
            @Override
            public ShopSummaryRowMapper create() {
                return new ShopSummaryRowMapper(converters, database, _statement, false, "chains");
            }
        }.asPagingSourceFactory().invoke();
    }

    /**
     * Reads one shop row by id, or null when there is none.
     */
    private Callable<ShopInfo> shopById(int shopId) {
        // first() runs the whole query and keeps element 0, or gives null for an empty result.
        return new RowsQuery<ShopInfo>(database, "SELECT * FROM shops WHERE id = ?", shopRows, shopId).first();
    }

    /**
     * Reads one chain row by id, or null when there is none.
     */
    private Callable<ShopSummary> chainById(int chainId) {
        return new RowsQuery<ShopSummary>(database, "SELECT * FROM chains WHERE id = ?",
                (query, cursor) -> new ShopSummaryRowMapper(converters, database, query, false).convertRows(cursor), chainId).first();
    }

    /**
     * The values of a shop row in the column order of the shops table, followed by extra empty
     * slots.
     */
    private Object[] shopRow(ShopInfo shop, int extra) {
        // Holds the 67 column values plus the extra slots. update passes 1 to make room for its
        // WHERE id, and saveShop passes 0. Slots that no branch below fills stay null and bind as
        // NULL.
        final Object[] _args = new Object[67 + extra];
        final ShopSummary chain = shop.getChain();
        final BookingParams booking = shop.bookingParams;
        final ShopPreOrderParams preOrder = shop.preOrderParams;
        final GeoPoint location = shop.getLocation();
        final ContactInfo contact = shop.getContact();
        final ShopPermissions permissions = shop.availability;
        // The payment and delivery options sit inside permissions, so a null permissions leaves
        // all six option groups null. Slots 45 to 65 then all stay NULL.
        final PaymentOptions payment = permissions != null ? permissions.getPreOrderPaymentOptions() : null;
        final PaymentOption inPlace = payment != null ? payment.getInPlace() : null;
        final PaymentOption inDelivery = payment != null ? payment.getInDelivery() : null;
        final PaymentOption inTakeaway = payment != null ? payment.getInTakeaway() : null;
        final DeliveryOptions delivery = permissions != null ? permissions.getPreOrderDeliveryOptions() : null;
        final DeliveryTimeOption timeInPlace = delivery != null ? delivery.getInPlace() : null;
        final DeliveryTimeOption timeInDelivery = delivery != null ? delivery.getInDelivery() : null;
        final DeliveryTimeOption timeInTakeaway = delivery != null ? delivery.getInTakeaway() : null;
        _args[0] = shop.getId();
        _args[1] = shop.name;
        _args[2] = shop.getAbout();
        _args[3] = shop.getAddress();
        _args[4] = shop.getSchedule();
        _args[5] = shop.isPending();
        _args[6] = shop.getThumbLogoUrl();
        _args[7] = shop.getThumbPhotoUrl();
        // Lists are stored as the text their converters produce, in slots 8, 9, 52 and 53.
        _args[8] = photoUrlsConverter.toJson(shop.getThumbPhotoUrls());
        _args[9] = servicesConverter.toJson(shop.getServices());
        _args[10] = shop.getDistance();
        _args[11] = shop.isCurrent;
        _args[12] = shop.indexInResponse;
        // A shop without a chain stores a NULL chain_id; only the chain's id goes into this row.
        if (chain != null) {
            _args[13] = chain.getId();
        }
        if (booking != null) {
            _args[14] = booking.getDate();
            _args[15] = booking.getTimeFrom();
            _args[16] = booking.getTimeTo();
            _args[17] = booking.getReserveOneTable();
            _args[18] = booking.getGuestsCount();
            _args[19] = booking.getChildGuestsCount();
            _args[20] = booking.getPreOrderFlag();
            _args[21] = booking.getSmokingPlaceFlag();
            _args[22] = booking.getComment();
        }
        if (preOrder != null) {
            _args[23] = preOrder.getDate();
            _args[24] = preOrder.getTime();
            _args[25] = preOrder.getComment();
            // Enums are stored by the name their converter gives, in slots 26, 34 and 38.
            _args[26] = deliveryTypeConverter.toName(preOrder.getDeliveryType());
            _args[27] = preOrder.getStreetName();
            _args[28] = preOrder.getHouseNumber();
            _args[29] = preOrder.getHouseEntrance();
            _args[30] = preOrder.getIntercomCode();
            _args[31] = preOrder.getFloorNumber();
            _args[32] = preOrder.getOfficeNumber();
            _args[33] = preOrder.getPersonsCount();
            _args[34] = paymentMethodConverter.toName(preOrder.getPaymentMethod());
            _args[35] = preOrder.getUseBonuses();
            _args[36] = preOrder.getBonusesAmount();
            _args[37] = preOrder.getPaymentBanknote();
            _args[38] = operatorCallbackConverter.toName(preOrder.getOperatorCallback());
        }
        if (location != null) {
            _args[39] = location.latitude;
            _args[40] = location.longitude;
        }
        if (contact != null) {
            _args[41] = contact.getPhone();
            _args[42] = contact.getHomePageUrl();
            _args[43] = contact.getFacebookPageUrl();
            _args[44] = contact.getInstagramPageUrl();
        }
        if (permissions != null) {
            _args[45] = permissions.getCashBack();
            _args[46] = permissions.isBookingAllowed();
            _args[47] = permissions.isPreOrderAllowed();
            _args[48] = permissions.isDeliveryAllowed();
            _args[49] = permissions.isTakeawayAllowed();
            _args[50] = permissions.isOnlinePaymentAvailable();
            _args[51] = permissions.getPreOrderDeliveryMinimalAmount();
            _args[52] = deliveryPricesConverter.toJson(permissions.getPreOrderDeliveryPossiblePrices());
            _args[53] = workScheduleConverter.toJson(permissions.getPreOrderAvailableWorkSchedule());
        }
        if (inPlace != null) {
            _args[54] = inPlace.getByCash();
            _args[55] = inPlace.getByCard();
            _args[56] = inPlace.getOnline();
        }
        if (inDelivery != null) {
            _args[57] = inDelivery.getByCash();
            _args[58] = inDelivery.getByCard();
            _args[59] = inDelivery.getOnline();
        }
        if (inTakeaway != null) {
            _args[60] = inTakeaway.getByCash();
            _args[61] = inTakeaway.getByCard();
            _args[62] = inTakeaway.getOnline();
        }
        if (timeInPlace != null) {
            _args[63] = timeInPlace.getExpectedReadiness();
        }
        if (timeInDelivery != null) {
            _args[64] = timeInDelivery.getExpectedReadiness();
        }
        if (timeInTakeaway != null) {
            _args[65] = timeInTakeaway.getExpectedReadiness();
        }
        // city_id comes last, where both write statements wrap it in COALESCE, so a null here
        // keeps the city already stored.
        _args[66] = shop.cityId;
        return _args;
    }

    /**
     * The shop and chain row mappers' way to this DAO's converters, through dao.
     */
    public static final class ShopsDataSourceFactory {
        /**
         * Row mappers reach the converter fields through this reference, so reads and writes share
         * the same converter instances.
         */
        public final ShopDaoImpl dao;

        ShopsDataSourceFactory(ShopDaoImpl dao) {
            this.dao = dao;
        }
    }
}
