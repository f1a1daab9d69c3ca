package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import app.core.main.data.local.db.model.entity.City;
import kotlinx.coroutines.flow.Flow;

/**
 * The cities DAO. Rows are mapped by CategoryCursorMapper.
 */
public final class CityDaoImpl implements CityDao {
    public final RoomDatabase database;

    public CityDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Flow<List<City>> observeCities() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cities ORDER BY name", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"cities"}, new Callable<List<City>>() {
            @Override
            public List<City> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return new CategoryCursorMapper(new SourceFactory(), database, _statement, false).convertRows(_cursor);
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
     * The first argument of CategoryCursorMapper, which it does not use: city rows need no type
     * converter.
     */
    public static final class SourceFactory {
    }
}
