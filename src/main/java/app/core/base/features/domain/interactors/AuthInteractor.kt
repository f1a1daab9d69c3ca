package app.core.base.features.domain.interactors

import core.app.base.data.remote.dto.request.auth.SignUpRequest
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import ua.com.wl.dlp.domain.Result

/**
 * Signing up, in (with an SMS code) and out.
 */
interface AuthInteractor {

    /** Asks the server to send an SMS code to the phone [login]. */
    suspend fun sendSmsCode(login: String, resend: Boolean): Result<Unit>

    suspend fun signUp(request: SignUpRequest, appVersion: String): Result<Unit>

    /** Signs in; the session keeps the token for the later calls. */
    suspend fun authenticate(request: SignInRequest, appVersion: String): Result<Unit>

    /** Signs out; [clearData] also drops what the app has cached. */
    suspend fun signOut(clearData: Boolean): Result<Unit>
}
