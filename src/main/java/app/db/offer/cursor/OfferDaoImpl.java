package app.db.offer.cursor;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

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
        this.converters = new OffersDataSourceFactory(this);
        this.incrementStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE offers SET pre_order_counter = pre_order_counter + 1 WHERE id = ?";
            }
        };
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
        return CoroutinesRoom.execute(database, true, new UpdateCounter(incrementStatement, offerId), continuation);
    }

    @Override
    public Object decrementCounter(final int offerId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new UpdateCounter(decrementStatement, offerId), continuation);
    }

    @Override
    public PagingSource<Integer, OfferEntity> getOffersPaging() {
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offers WHERE id = ?", 1);
        _statement.bindLong(1, offerId);
        return CoroutinesRoom.createFlow(database, false, new String[]{"offers"}, new Callable<OfferEntity>() {
            @Override
            public OfferEntity call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<OfferEntity> _rows = new OfferCursorMapper(converters, database, _statement, false).convertRows(_cursor);
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs one counter statement for an offer in its own transaction.
     */
    private final class UpdateCounter implements Callable<Unit> {
        private final SharedSQLiteStatement statement;

        private final int offerId;

        UpdateCounter(SharedSQLiteStatement statement, int offerId) {
            this.statement = statement;
            this.offerId = offerId;
        }

        @Override
        public Unit call() {
            final SupportSQLiteStatement _stmt = statement.acquire();
            _stmt.bindLong(1, offerId);
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                statement.release(_stmt);
            }
        }
    }

    /**
     * The offer row mappers' way to this DAO's type converters, through this$0 (in Room's output
     * the DataSource.Factory, whose outer instance was the DAO).
     */
    public static final class OffersDataSourceFactory {
        public final OfferDaoImpl this$0;

        OffersDataSourceFactory(OfferDaoImpl this$0) {
            this.this$0 = this$0;
        }
    }
}
