package ua.com.wl.dlp.domain

/**
 * Outcome of an interactor call: a value, an error (the call threw) or a failure (the server
 * answered and refused).
 *
 * The on* handlers run in the order they are chained, each only for the outcome it names, and
 * each returns this same result. They are inline, so their bodies may call suspend functions.
 */
sealed class Result<out T> {

    class Success<out T>(val value: T) : Result<T>()

    /**
     * The call threw: no connection, a database error, a missing current shop. errorCode is the
     * code the error mapper gave it, 0 when it gave none.
     */
    class Error(val throwable: Throwable, val errorCode: Int = 0) : Result<Nothing>()

    /**
     * The server answered and refused the request.
     */
    class Failure(val throwable: Throwable) : Result<Nothing>()

    /**
     * The value on success, else null.
     */
    fun getOrNull(): T? = if (this is Success) value else null

    fun get(): T? = getOrNull()

    val data: T? get() = getOrNull()

    fun data(): T? = getOrNull()

    /**
     * The value on success; an error or failure throws its throwable.
     */
    fun value(): T = when (this) {
        is Success -> value
        is Error -> throw throwable
        is Failure -> throw throwable
    }

    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(value))
        is Error -> this
        is Failure -> this
    }

    inline fun <R> flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
        is Success -> transform(value)
        is Error -> this
        is Failure -> this
    }

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(value)
        return this
    }

    inline fun doOnSuccess(action: (T) -> Unit): Result<T> = onSuccess(action)

    inline fun handleSuspend(action: (T) -> Unit): Result<T> = onSuccess(action)

    /**
     * Runs for an error and for a failure alike.
     */
    inline fun onFailure(action: (Throwable) -> Unit): Result<T> {
        when (this) {
            is Error -> action(throwable)
            is Failure -> action(throwable)
            is Success -> Unit
        }
        return this
    }

    /**
     * Runs for an error only, not for a failure.
     */
    inline fun onError(action: (Throwable) -> Unit): Result<T> {
        if (this is Error) action(throwable)
        return this
    }

    inline fun onException(action: (Throwable) -> Unit): Result<T> = onError(action)

    /**
     * Runs for a failure only, not for an error.
     */
    inline fun onServerError(action: () -> Unit): Result<T> {
        if (this is Failure) action()
        return this
    }

    /**
     * Runs whatever the outcome.
     */
    inline fun onComplete(action: () -> Unit): Result<T> {
        action()
        return this
    }

    inline fun onResult(action: () -> Unit): Result<T> = onComplete(action)

    inline fun onLoadingChanged(action: () -> Unit): Result<T> = onComplete(action)
}
