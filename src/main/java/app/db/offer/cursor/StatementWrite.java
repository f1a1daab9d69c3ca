/*
 * Runs one write: it borrows the compiled statement, binds the arguments by position and executes
 * it inside a database transaction. The finally block ends the transaction, which rolls back
 * unless it was marked successful, then returns the statement for reuse. unit() wraps call() for
 * callers that need a Unit result.
 */
package app.db.offer.cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one shared write statement with the given arguments in its own transaction. call() gives
 * the number of rows changed, unit() gives nothing.
 */
final class StatementWrite implements Callable<Integer> {
    private final RoomDatabase database;

    private final SharedSQLiteStatement statement;

    private final Object[] args;

    StatementWrite(RoomDatabase database, SharedSQLiteStatement statement, Object... args) {
        this.database = database;
        this.statement = statement;
        this.args = args;
    }

    @Override
    public Integer call() {
        final SupportSQLiteStatement _stmt = statement.acquire();
        SimpleSQLiteQuery.bind(_stmt, args);
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            // This is reached only after the execute succeeds; an exception skips it, and
            // endTransaction then rolls the change back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            statement.release(_stmt);
        }
    }

    Callable<Unit> unit() {
        return () -> {
            call();
            return Unit.INSTANCE;
        };
    }
}
