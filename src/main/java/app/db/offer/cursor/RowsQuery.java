package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A query whose rows one of the row mappers turns into entities: call() gives every row, first()
 * the first row or null. Each run acquires, binds and releases its own statement.
 */
final class RowsQuery<T> implements Callable<List<T>> {
    interface Mapper<T> {
        List<T> convertRows(RoomSQLiteQuery query, Cursor cursor);
    }

    private final RoomDatabase database;

    private final String sql;

    private final Mapper<T> mapper;

    private final Object[] args;

    RowsQuery(RoomDatabase database, String sql, Mapper<T> mapper, Object... args) {
        this.database = database;
        this.sql = sql;
        this.mapper = mapper;
        this.args = args;
    }

    @Override
    public List<T> call() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        SimpleSQLiteQuery.bind(_statement, args);
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return mapper.convertRows(_statement, _cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    Callable<T> first() {
        return () -> {
            final List<T> _rows = call();
            return _rows.isEmpty() ? null : _rows.get(0);
        };
    }
}
