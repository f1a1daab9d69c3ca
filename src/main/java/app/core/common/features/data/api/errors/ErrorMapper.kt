package app.core.common.features.data.api.errors

import javax.inject.Inject
import retrofit2.HttpException
import ua.com.wl.dlp.domain.Result

/**
 * Turns what a call threw into the result a use case hands out: an HTTP error status (the server
 * answered and refused) is a failure, anything else (no connection, a database error) an error.
 */
class ErrorMapper @Inject constructor() {

    fun map(error: Throwable): Result<Nothing> =
        if (error is HttpException) Result.Failure(error) else Result.Error(error)
}
