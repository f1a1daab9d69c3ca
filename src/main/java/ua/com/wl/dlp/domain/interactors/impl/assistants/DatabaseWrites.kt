package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteDatabase
import ua.com.wl.dlp.data.db.UployalDatabase

/**
 * Runs SQL writes, values bound, in one transaction, so Room's observers of the tables hear of
 * them (for the rows the DAOs have no write for).
 */
internal suspend fun UployalDatabase.write(block: SupportSQLiteDatabase.() -> Unit) =
    withTransaction { openHelper.writableDatabase.block() }

/** The next free list position of a table: rows cached later are listed after the others. */
internal suspend fun UployalDatabase.nextIndex(table: String): Int = withTransaction {
    query("SELECT COALESCE(MAX(index_in_response) + 1, 0) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
}
