/*
 * Implements the app database for Room. createOpenHelper wires table creation, dropping and open
 * callbacks into the SQLite helper, createInvalidationTracker names the tables that observers can
 * watch, and each DAO getter lazily makes one DAO per database. The shops table holds both shop
 * and pre-order columns, which is why shopDao hands out the same object as preOrderDao.
 * clearAllTables empties all six tables in one transaction and then compacts the file.
 */
package ua.com.wl.dlp.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.db.offer.cursor.CartDaoImpl;
import app.db.offer.cursor.CityDao;
import app.db.offer.cursor.CityDaoImpl;
import app.db.offer.cursor.OfferDao;
import app.db.offer.cursor.OfferDaoImpl;
import app.db.offer.cursor.OrderSummaryDao;
import app.db.offer.cursor.PreOrderDao;
import app.db.offer.cursor.ProductDao;
import app.db.offer.cursor.ProductDaoImpl;
import app.db.offer.cursor.ShopDaoImpl;

/**
 * Written by hand in the shape of Room's generated code. Room.databaseBuilder looks this class up
 * by name (UployalDatabase + "_Impl") and creates it with the no-argument constructor.
 */
public final class UployalDatabase_Impl extends UployalDatabase {
    /**
     * Each DAO field starts null and is set at most once by its getter; volatile lets the getter's
     * unlocked first check see a DAO that another thread has fully built.
     */
    private volatile OrderSummaryDao _orderSummaryDao;

    private volatile OfferDao _offerDao;

    private volatile PreOrderDao _preOrderDao;

    private volatile ProductDao _productDao;

    private volatile CityDao _cityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. RoomOpenHelper calls createAllTables and onCreate
        // for a new file, dropAllTables on a destructive migration, onOpen on every open, and
        // onValidateSchema after creation or migration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // In offers, an insert that gives only id 5 leaves pre_order_counter and
                // pre_order_counter_weight at 0 through their NOT NULL DEFAULT 0, and every other
                // column null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`id` INTEGER NOT NULL, `name` TEXT, `about` TEXT, `image_url` TEXT, `thumb_image_url` TEXT, `outcome` TEXT, `ingredients` TEXT, `description` TEXT, `pub_start_date` TEXT, `pub_final_date` TEXT, `is_novelty` INTEGER, `is_favourite` INTEGER, `is_price_hidden` INTEGER, `amount_per_view` TEXT, `is_bonuses_per_view_available` INTEGER, `is_bonuses_per_view_collected` INTEGER, `is_weight` INTEGER, `weight_unit` REAL, `pre_order_counter` INTEGER NOT NULL DEFAULT 0, `pre_order_counter_weight` REAL NOT NULL DEFAULT 0, `novelty_date_range_lower` TEXT, `novelty_date_range_upper` TEXT, `variant_id` INTEGER, `variant_type` TEXT, `variant_discount_price` TEXT, `variant_product_name` TEXT, `variant_product_price` TEXT, `variant_product_img_url` TEXT, `variant_trade_item_price_in_money` TEXT, `variant_trade_item_price_in_bonuses` INTEGER, `variant_trade_item_cash_back_percentage` INTEGER, `variant_product_category_id` INTEGER, `variant_product_category_parent_id` INTEGER, `variant_product_category_name` TEXT, `promotions_is_exists` INTEGER, `promotions_discount_promotion_id` INTEGER, `promotions_discount_promotion_type` TEXT, `promotions_discount_promotion_name` TEXT, `promotions_discount_promotion_percent` TEXT, `promotions_discount_promotion_criteria_receipt_total_price` TEXT, `promotions_discount_promotion_criteria_dates_range_lower` TEXT, `promotions_discount_promotion_criteria_dates_range_upper` TEXT, `promotions_cash_back_promotion_id` INTEGER, `promotions_cash_back_promotion_type` TEXT, `promotions_cash_back_promotion_name` TEXT, `promotions_cash_back_promotion_percent` TEXT, `promotions_cash_back_promotion_criteria_receipt_total_price` TEXT, `promotions_cash_back_promotion_criteria_dates_range_lower` TEXT, `promotions_cash_back_promotion_criteria_dates_range_upper` TEXT, `permission_is_pre_order_allowed` INTEGER, `permission_is_delivery_allowed` INTEGER, PRIMARY KEY(`id`))");
                // The composite key allows one cart row per offer per shop: offer 3 may sit in the
                // carts of shops 1 and 2, but a second (1, 3) row violates the key, and the DAO's
                // conflict strategy decides what happens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`shop_id` INTEGER NOT NULL, `offer_id` INTEGER NOT NULL, `order_counter` INTEGER NOT NULL, `order_counter_weight` REAL, PRIMARY KEY(`shop_id`, `offer_id`))");
                // Shop columns sit beside the booking_param_* and pre_order_param_* columns, so a
                // shop and its booking and pre-order parameters share one row keyed by id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shops` (`id` INTEGER NOT NULL, `name` TEXT, `about` TEXT, `address` TEXT, `schedule` TEXT, `is_pending` INTEGER, `thumb_logo_url` TEXT, `thumb_photo_url` TEXT, `thumb_photo_urls` TEXT, `services` TEXT, `distance` TEXT, `is_current` INTEGER NOT NULL, `index_in_response` INTEGER NOT NULL, `chain_id` INTEGER, `booking_param_date` TEXT, `booking_param_time_from` TEXT, `booking_param_time_to` TEXT, `booking_param_reserve_one_table` INTEGER, `booking_param_guests_count` TEXT, `booking_param_child_guests_count` TEXT, `booking_param_pre_order_flag` INTEGER, `booking_param_smoking_place_flag` INTEGER, `booking_param_comment` TEXT, `pre_order_param_date` TEXT, `pre_order_param_time` TEXT, `pre_order_param_comment` TEXT, `pre_order_param_delivery_type` TEXT, `pre_order_param_street_name` TEXT, `pre_order_param_house_number` TEXT, `pre_order_param_house_entrance` TEXT, `pre_order_param_intercom_code` TEXT, `pre_order_param_floor_number` TEXT, `pre_order_param_office_number` TEXT, `pre_order_param_persons_count` TEXT, `pre_order_param_payment_method` TEXT, `pre_order_param_use_bonuses` INTEGER, `pre_order_param_bonuses_amount` TEXT, `pre_order_param_payment_banknote` TEXT, `pre_order_param_operator_callback` TEXT, `location_lat` TEXT, `location_lng` TEXT, `contact_phone` TEXT, `contact_home_page_url` TEXT, `contact_facebook_page_url` TEXT, `contact_instagram_page_url` TEXT, `permission_cash_back` INTEGER, `permission_is_booking_allowed` INTEGER, `permission_is_pre_order_allowed` INTEGER, `permission_is_delivery_allowed` INTEGER, `permission_is_takeaway_allowed` INTEGER, `permission_is_online_payment_available` INTEGER, `permission_pre_order_delivery_minimal_amount` TEXT, `permission_pre_order_delivery_possible_prices` TEXT, `permission_pre_order_available_work_schedule` TEXT, `permission_pre_order_payment_options_option_in_place_by_cash` INTEGER, `permission_pre_order_payment_options_option_in_place_by_card` INTEGER, `permission_pre_order_payment_options_option_in_place_online` INTEGER, `permission_pre_order_payment_options_option_in_delivery_by_cash` INTEGER, `permission_pre_order_payment_options_option_in_delivery_by_card` INTEGER, `permission_pre_order_payment_options_option_in_delivery_online` INTEGER, `permission_pre_order_payment_options_option_in_takeaway_by_cash` INTEGER, `permission_pre_order_payment_options_option_in_takeaway_by_card` INTEGER, `permission_pre_order_payment_options_option_in_takeaway_online` INTEGER, `permission_pre_order_delivery_options_option_time_in_place_expected_readiness` INTEGER, `permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness` INTEGER, `permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness` INTEGER, `city_id` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT, `is_native` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chains` (`id` INTEGER NOT NULL, `name` TEXT, `about` TEXT, `thumb_image_url` TEXT, `thumb_photo_url` TEXT, `thumb_photo_urls` TEXT, `contact_phone` TEXT, `contact_home_page_url` TEXT, `contact_facebook_page_url` TEXT, `contact_instagram_page_url` TEXT, `is_current` INTEGER NOT NULL, `index_in_response` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `opened_at` TEXT, `closed_at` TEXT, `money_cash_back` TEXT, `bonuses_cash_back` INTEGER, `comment` TEXT, `promotions` TEXT, `index_in_response` INTEGER NOT NULL, `rate_value` INTEGER, `rate_comment` TEXT, `shop_id` INTEGER, `shop_name` TEXT, `shop_address` TEXT, `shop_thumb_logo_url` TEXT, `staff_id` INTEGER, `staff_full_name` TEXT, `rs_order_id` TEXT, `rs_price_in_money` TEXT, `rs_price_in_bonuses` INTEGER, `rs_change_in_bonuses` INTEGER, `rs_change_in_money` TEXT, `receipt_total_price_in_money` TEXT, `receipt_total_price_in_bonuses` INTEGER, `receipt_total_price_in_bonuses_money` TEXT, `receipt_total_price` TEXT, `receipt_discount_total_price` TEXT, `receipt_order_trade_items` TEXT, `receipt_order_product_items` TEXT, PRIMARY KEY(`id`))");
                // On later opens, RoomOpenHelper reads this row back and compares its hash with
                // the two hashes passed to it below; a row that matches neither stops the open
                // with an error.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3f1d0a4e1b84c5a9d2e7f60b5a1c9e2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops exactly the six tables created above and keeps room_master_table, whose
                // row createAllTables replaces when the schema is rebuilt.
                _db.execSQL("DROP TABLE IF EXISTS `offers`");
                _db.execSQL("DROP TABLE IF EXISTS `cart`");
                _db.execSQL("DROP TABLE IF EXISTS `shops`");
                _db.execSQL("DROP TABLE IF EXISTS `cities`");
                _db.execSQL("DROP TABLE IF EXISTS `chains`");
                _db.execSQL("DROP TABLE IF EXISTS `orders`");
                // mCallbacks can be null, hence the check; each callback hears about the
                // destructive migration only after the drops.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in RoomDatabase and starts the invalidation tracker
                // on it, both before any callback's onOpen runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c3f1d0a4e1b84c5a9d2e7f60b5a1c9e2", "5e0b8a6f3c2d4e1f9a7b6c5d4e3f2a1b");
        // The helper opens the file under configuration.name, where a null name gives an in-memory
        // database, and routes its create, upgrade and open events to the RoomOpenHelper callback
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The builder's factory makes the helper; no file is opened until something asks it for a
        // database.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps start empty. The six names
        // must match the CREATE TABLE statements, since an observer can watch only the tables
        // listed here.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "offers", "cart", "shops", "cities", "chains", "orders");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // Getting the writable connection is what opens, or first creates, the file in a fresh
        // process.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes run in one transaction, so a failure before setTransactionSuccessful
            // rolls every table back. No table declares a foreign key, so the order of the deletes
            // does not matter.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `offers`");
            _db.execSQL("DELETE FROM `cart`");
            _db.execSQL("DELETE FROM `shops`");
            _db.execSQL("DELETE FROM `cities`");
            _db.execSQL("DELETE FROM `chains`");
            _db.execSQL("DELETE FROM `orders`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the log into the main file
            // and VACUUM then shrinks it. SQLite rejects VACUUM inside a transaction, hence the
            // inTransaction check for a caller's outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public OrderSummaryDao cartDao() {
        // Double-checked creation: the unlocked read serves the common case, and the locked
        // recheck stops two racing threads from each making a CartDaoImpl.
        if (_orderSummaryDao != null) {
            return _orderSummaryDao;
        } else {
            synchronized(this) {
                if (_orderSummaryDao == null) {
                    _orderSummaryDao = new CartDaoImpl(this);
                }
                return _orderSummaryDao;
            }
        }
    }

    @Override
    public OfferDao offerDao() {
        if (_offerDao != null) {
            return _offerDao;
        } else {
            synchronized(this) {
                if (_offerDao == null) {
                    _offerDao = new OfferDaoImpl(this);
                }
                return _offerDao;
            }
        }
    }

    @Override
    public PreOrderDao shopDao() {
        // Uses preOrderDao's field and lock rather than a field of its own, so the first call to
        // either getter creates the one ShopDaoImpl.
        return preOrderDao();
    }

    @Override
    public PreOrderDao preOrderDao() {
        if (_preOrderDao != null) {
            return _preOrderDao;
        } else {
            synchronized(this) {
                if (_preOrderDao == null) {
                    _preOrderDao = new ShopDaoImpl(this);
                }
                return _preOrderDao;
            }
        }
    }

    @Override
    public ProductDao productDao() {
        if (_productDao != null) {
            return _productDao;
        } else {
            synchronized(this) {
                if (_productDao == null) {
                    _productDao = new ProductDaoImpl(this);
                }
                return _productDao;
            }
        }
    }

    @Override
    public CityDao cityDao() {
        if (_cityDao != null) {
            return _cityDao;
        } else {
            synchronized(this) {
                if (_cityDao == null) {
                    _cityDao = new CityDaoImpl(this);
                }
                return _cityDao;
            }
        }
    }
}
