/*
 * Converts each page of a Room paged query into City objects, reading the id, name and is_native
 * columns of every row into one list.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import java.util.List;

import app.core.main.data.local.db.model.entity.City;

public class CategoryCursorMapper extends androidx.room.paging.LimitOffsetDataSource<City> {


    public CategoryCursorMapper(CityDaoImpl.SourceFactory holder, RoomDatabase _db, androidx.room.RoomSQLiteQuery _query, boolean _inTransaction, String... _tableNames) {
        super(_db, _query, _inTransaction, _tableNames);
    }

    @Override
    public List<City> convertRows(Cursor cursor) {
        // Indexes are resolved once per page; a query lacking any of the three columns throws
        // here, before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfNative = CursorUtil.getColumnIndexOrThrow(cursor, "is_native");
        final List<City> _result = new java.util.ArrayList<City>(cursor.getCount());
        // The list is sized to the page's row count, and rows are added in cursor order.
        while(cursor.moveToNext()) {
            final City _item;
            final int id;
            id = cursor.getInt(_cursorIndexOfId);
            final String name;
            name = cursor.getString(_cursorIndexOfName);
            final boolean isNative;
            final int _tmp_boolean;
            _tmp_boolean = cursor.getInt(_cursorIndexOfNative);
            // Any non-zero value counts as native, so 1 and 2 both give true and only 0 gives
            // false.
            isNative = _tmp_boolean != 0;
            _item = new City(id,name,isNative);
            _result.add(_item);
        }
        return _result;
    }
}
