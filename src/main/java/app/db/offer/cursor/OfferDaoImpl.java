/*
 * Runs the offers table by hand through Room: the two counter updates are shared statements
 * executed in a transaction, and reads build OfferCursorMapper instances over RoomSQLiteQuery. The
 * mappers reach the two type converter fields through the OffersDataSourceFactory holder, which
 * points back at this DAO, so those fields are set before the holder is made. observeOffer queries
 * again whenever the offers table changes.
 */
package app.db.offer.cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.main.base.data.local.db.converters.offer.variety.OfferVariantTypeConverter;
import app.main.base.data.local.db.converters.promotion.PromotionTypeConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;

/**
 * The offers DAO. Rows are mapped by OfferCursorMapper, which reaches the two type converters of
 * this class through the converters holder.
 */
public final class OfferDaoImpl implements OfferDao {
    public final OfferVariantTypeConverter variantTypeConverter;

    public final PromotionTypeConverter promotionTypeConverter;

    public final RoomDatabase database;

    public final OffersDataSourceFactory converters;

    public final SharedSQLiteStatement incrementStatement;

    public final SharedSQLiteStatement decrementStatement;

    public OfferDaoImpl(final RoomDatabase database) {
        this.variantTypeConverter = new OfferVariantTypeConverter();
        this.promotionTypeConverter = new PromotionTypeConverter();
        this.database = database;
        // Created after both converters are assigned, since the mappers read them through this
        // holder.
        this.converters = new OffersDataSourceFactory(this);
        this.incrementStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No upper bound; an id with no row updates nothing.
                return "UPDATE offers SET pre_order_counter = pre_order_counter + 1 WHERE id = ?";
            }
        };
        // A counter at 1 goes to 0, and a further call leaves it at 0; such a call matches no
        // rows, which SQLite does not treat as an error.
        this.decrementStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The guard keeps the counter from going below zero.
                return "UPDATE offers SET pre_order_counter = pre_order_counter - 1 WHERE id = ? AND pre_order_counter > 0";
            }
        };
    }

    @Override
    public Object incrementCounter(final int offerId, final Continuation<? super Unit> continuation) {
        // The true flag runs the statement inside a transaction; offerId is its only bound value.
        return CoroutinesRoom.execute(database, true, new StatementWrite(database, incrementStatement, offerId).unit(), continuation);
    }

    @Override
    public Object decrementCounter(final int offerId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new StatementWrite(database, decrementStatement, offerId).unit(), continuation);
    }

    @Override
    public PagingSource<Integer, OfferEntity> getOffersPaging() {
        // No arguments to bind; the mapper the factory creates uses this one statement, and rows
        // page in rowid order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offers ORDER BY rowid", 0);
        return new DataSource.Factory<Integer, OfferEntity>() {
            @Override
            public OfferCursorMapper create() {
                return new OfferCursorMapper(converters, database, _statement, false, "offers");
            }
        }.asPagingSourceFactory().invoke();
    }

    @Override
    public Flow<OfferEntity> observeOffer(final int offerId) {
        // Runs the query again whenever the offers table changes and emits the first mapped row
        // for offerId.
        return CoroutinesRoom.createFlow(database, false, new String[]{"offers"}, new RowsQuery<OfferEntity>(database,
                "SELECT * FROM offers WHERE id = ?",
                (query, cursor) -> new OfferCursorMapper(converters, database, query, false).convertRows(cursor),
                offerId).first());
    }

    /**
     * The offer row mappers' way to this DAO's type converters, through dao.
     */
    public static final class OffersDataSourceFactory {
        public final OfferDaoImpl dao;

        OffersDataSourceFactory(OfferDaoImpl dao) {
            this.dao = dao;
        }
    }
}
