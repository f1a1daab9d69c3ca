package i.x;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * The row mappers' short name for Room's column lookup, kept so their many lookups read as
 * written. Through {@link Cursor#getColumnIndex}, so of two columns with one name the last wins.
 */
public final class m_2 {

    private m_2() {
    }

    public static int i(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
