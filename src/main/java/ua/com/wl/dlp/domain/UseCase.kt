package ua.com.wl.dlp.domain

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.core.common.features.data.api.errors.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Base of the interactors: runs their steps and turns what a step throws into a [Result] through
 * the error mapper. Several helpers do the same thing under the names the interactors call them
 * by.
 */
open class UseCase(private val errorsMapper: ErrorMapper) {

    private val mutex = Mutex()

    /** The block's value as a success; what it throws as the mapped error or failure. */
    suspend fun <T> safeCall(block: suspend () -> T): Result<T> = try {
        Result.Success(block())
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Throwable) {
        errorsMapper.map(error)
    }

    /** A call to the server: as [safeCall], and a Retrofit response with an error status fails. */
    suspend fun <T> execute(block: suspend () -> T): Result<T> = safeCall {
        block().also { if (it is Response<*> && !it.isSuccessful) throw HttpException(it) }
    }

    /** As [execute], with [errorMapper] applied to what the call throws first. */
    suspend fun <T> execute(block: suspend () -> T, errorMapper: (Throwable) -> Throwable): Result<T> =
        execute { runCatching { block() }.getOrElse { throw errorMapper(it) } }

    /** Runs the block in one database transaction, rolled back unless the block succeeds. */
    suspend fun <T> transaction(db: RoomDatabase, block: suspend () -> Result<T>): Result<T> =
        safeCall { db.withTransaction { block().value() } }

    suspend fun <T> executeOnDatabase(db: RoomDatabase, block: suspend () -> Result<T>): Result<T> =
        transaction(db, block)

    suspend fun <T> performTransaction(db: RoomDatabase, block: suspend () -> T): Result<T> =
        safeCall { db.withTransaction { block() } }

    /** Runs the steps one after another; a step that gives a failed result stops the rest. */
    suspend fun runInOrder(vararg steps: suspend () -> Any?) {
        steps.forEach { step -> (step() as? Result<*>)?.value() }
    }

    /** Runs the steps one after another while no other such run of this use case goes on. */
    suspend fun prohibitConcurrent(vararg steps: suspend () -> Any?) = mutex.withLock {
        steps.forEach { step -> step() }
    }

    /** The first value that is not null: the local one, else the remote one; neither throws. */
    suspend fun <T : Any> executeWithFallback(readDatabase: suspend () -> T?, remote: suspend () -> T?): T =
        readDatabase() ?: remote() ?: throw NoSuchElementException("Nothing found")

    suspend fun <T : Any> withFallback(dbCall: suspend () -> T?, apiCall: suspend () -> T?): T =
        executeWithFallback(dbCall, apiCall)

    suspend fun <T> runBlock(block: suspend () -> T): Result<T> = safeCall(block)

    suspend fun <T> runSafely(block: suspend () -> T): Result<T> = execute(block)

    suspend fun <T> runLocal(block: suspend () -> T): Result<T> = safeCall(block)

    /** Runs the block off the main thread. */
    suspend fun <T> non_ui(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    suspend fun <T> runRemote(block: suspend () -> T): T = non_ui(block)

    suspend fun <T> runInDatabase(block: suspend () -> T): T = non_ui(block)

    suspend fun <T> executeWrapped(block: suspend () -> T): T = non_ui(block)

    suspend fun <T> executeQuery(block: suspend () -> T): T = non_ui(block)

    suspend fun <T> dbQuery(block: suspend () -> T): T = non_ui(block)

    suspend fun <T> dbUpdate(block: suspend () -> T): T = non_ui(block)

    suspend fun <T> dbCall(readOnly: Boolean, block: suspend () -> T): T = non_ui(block)

    /** The block's value when [check] finds nothing, else null. */
    suspend fun <T> executeIfMissing(check: suspend () -> Boolean, block: suspend () -> T): T? =
        if (check()) null else block()
}
