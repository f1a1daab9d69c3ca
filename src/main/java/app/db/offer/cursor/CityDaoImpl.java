package app.db.offer.cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.List;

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
        return CoroutinesRoom.createFlow(database, false, new String[]{"cities"}, new RowsQuery<City>(database,
                "SELECT * FROM cities ORDER BY name",
                (query, cursor) -> new CategoryCursorMapper(new SourceFactory(), database, query, false).convertRows(cursor)));
    }

    /**
     * The first argument of CategoryCursorMapper, which it does not use: city rows need no type
     * converter.
     */
    public static final class SourceFactory {
    }
}
