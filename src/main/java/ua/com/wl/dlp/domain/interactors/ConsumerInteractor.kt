package ua.com.wl.dlp.domain.interactors

import app.core.base.data.models.remote.responses.consumer.profile.UserData
import app.data.model.consumer.profile.ProfileState
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.requests.consumer.ProfileUpdateRequest
import ua.com.wl.dlp.data.api.responses.consumer.ProfileResponse
import ua.com.wl.dlp.data.db.entities.consumer.balance.CashBackState
import ua.com.wl.dlp.data.db.entities.consumer.rank.CardData
import ua.com.wl.dlp.domain.Result

/**
 * The signed-in consumer: profile, wallet, rank, card code and feedback. The flows give what was
 * last loaded.
 */
interface ConsumerInteractor {

    fun rankFlow(): Flow<CardData>

    fun balanceFlow(): Flow<CashBackState>

    fun consumerDataFlow(): Flow<ProfileState>

    fun observeProfile(): Flow<UserData?>

    /** The text of the consumer's card code. */
    suspend fun loadQrCode(): Result<String?>

    suspend fun fetchBarcode(): Result<String?>

    suspend fun loadRank(): Result<CardData?>

    /** The rank [rankId], or the consumer's current one when it is null. */
    suspend fun fetchCurrentRank(rankId: Int?): Result<CardData>

    suspend fun getProfile(): Result<ProfileState>

    suspend fun fetchProfile(): Result<ProfileResponse>

    suspend fun updateProfile(request: ProfileUpdateRequest): Result<ProfileResponse>

    /** The profile, which names the consumer's city. */
    suspend fun fetchCurrentCity(): Result<ProfileResponse>

    suspend fun sendFeedback(email: String?, name: String?, message: String, screenshot: Boolean, appVersion: String): Result<Unit>
}
