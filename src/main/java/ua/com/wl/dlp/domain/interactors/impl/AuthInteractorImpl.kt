/*
 * Signs the consumer up, in and out against the auth API. Each server call goes through
 * UseCase.execute, so a thrown error or an unsuccessful Retrofit response comes back as a Result
 * instead of throwing. Signing in writes the returned token to SessionStore, where it stays until
 * sign-out clears it. Sign-out drops the token whatever the server answers and, when asked,
 * empties every database table off the main thread.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.core.base.features.domain.interactors.AuthInteractor
import app.core.common.features.data.api.errors.ErrorMapper
import core.app.base.data.remote.dto.request.auth.SignUpRequest
import javax.inject.Inject
import javax.inject.Singleton
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.AuthApi
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.SessionStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase

@Singleton
class AuthInteractorImpl @Inject constructor(
    errorsMapper: ErrorMapper,
    private val authApi: AuthApi,
    private val sessionStore: SessionStore,
    private val database: UployalDatabase
) : UseCase(errorsMapper), AuthInteractor {

    /** The server sends a new code either way, so [resend] asks nothing more of it. */
    override suspend fun sendSmsCode(login: String, resend: Boolean): Result<Unit> =
        execute { authApi.requestSmsCode(SmsCodeRequest(login)) }

    override suspend fun signUp(request: SignUpRequest, appVersion: String): Result<Unit> =
        execute { authApi.signUp(request, appVersion) }

    /**
     * The token is stored only when signIn returns; if it throws, the token already stored is left
     * as it was.
     */
    override suspend fun authenticate(request: SignInRequest, appVersion: String): Result<Unit> =
        execute { sessionStore.token = authApi.signIn(request, appVersion).token }

    /** The token is dropped even when the server cannot be told. */
    override suspend fun signOut(clearData: Boolean): Result<Unit> = execute { authApi.signOut() }.also {
        sessionStore.token = null
        if (clearData) non_ui { database.clearAllTables() }
    }
}
