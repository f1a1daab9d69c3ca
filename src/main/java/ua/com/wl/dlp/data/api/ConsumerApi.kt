/*
 * Retrofit declarations of the consumer's calls. Each is a suspend function, so a caller awaits it
 * from a coroutine, and an unsuccessful HTTP answer surfaces as an exception.
 */
package ua.com.wl.dlp.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import ua.com.wl.dlp.data.api.requests.consumer.FeedbackRequest
import ua.com.wl.dlp.data.api.requests.consumer.ProfileUpdateRequest
import ua.com.wl.dlp.data.api.responses.consumer.ProfileResponse
import ua.com.wl.dlp.data.api.responses.consumer.QrCodeResponse
import ua.com.wl.dlp.data.api.responses.consumer.RankResponse

/**
 * The signed-in consumer: profile (with balance and city), rank, QR code and feedback.
 */
interface ConsumerApi {

    @GET("v1/consumer/profile")
    suspend fun getProfile(): ProfileResponse

    /**
     * Answers the whole updated profile, so the caller can replace its copy without a second
     * getProfile.
     */
    @PATCH("v1/consumer/profile")
    suspend fun updateProfile(@Body request: ProfileUpdateRequest): ProfileResponse

    @GET("v1/consumer/rank")
    suspend fun getCurrentRank(): RankResponse

    /**
     * Takes any rank by id, unlike getCurrentRank, which needs no id and answers the signed-in
     * consumer's own rank.
     */
    @GET("v1/ranks/{id}")
    suspend fun getRank(@Path("id") rankId: Int): RankResponse

    @GET("v1/consumer/qr-code")
    suspend fun getQrCode(): QrCodeResponse

    @POST("v1/consumer/feedback")
    suspend fun sendFeedback(@Body request: FeedbackRequest)
}
