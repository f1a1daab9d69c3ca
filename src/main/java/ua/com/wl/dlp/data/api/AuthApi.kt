package ua.com.wl.dlp.data.api

import core.app.base.data.remote.dto.request.auth.SignUpRequest
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse

/**
 * SMS code, sign up, sign in and sign out. The token of [signIn] goes with every later call as
 * the header "Authorization: Token <token>".
 */
interface AuthApi {

    @POST("v1/auth/sms-code")
    suspend fun requestSmsCode(@Body request: SmsCodeRequest)

    @POST("v1/auth/sign-up")
    suspend fun signUp(@Body request: SignUpRequest, @Header("App-Version") appVersion: String)

    @POST("v1/auth/sign-in")
    suspend fun signIn(@Body request: SignInRequest, @Header("App-Version") appVersion: String): AuthResponse

    @POST("v1/auth/sign-out")
    suspend fun signOut()
}
