/*
 * Keeps the consumer's profile and rank in two in-memory state flows and hands mapped views of
 * them to observers. The suspend calls go to ConsumerApi through execute and return a Result. Only
 * a successful fetchProfile or updateProfile writes the profile, and only a successful
 * fetchCurrentRank writes the rank. So the flows that need the profile emit nothing until a
 * profile load has succeeded.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.core.base.data.models.remote.responses.consumer.profile.UserData
import app.core.common.features.data.api.errors.ErrorMapper
import app.data.model.consumer.profile.ProfileState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.data.api.ConsumerApi
import ua.com.wl.dlp.data.api.requests.consumer.FeedbackRequest
import ua.com.wl.dlp.data.api.requests.consumer.ProfileUpdateRequest
import ua.com.wl.dlp.data.api.responses.consumer.ProfileResponse
import ua.com.wl.dlp.data.db.entities.consumer.balance.CashBackState
import ua.com.wl.dlp.data.db.entities.consumer.rank.CardData
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * The consumer's profile and rank as last loaded are kept in memory for the flows.
 */
@Singleton
class ConsumerInteractorImpl @Inject constructor(
    errorsMapper: ErrorMapper,
    private val consumerApi: ConsumerApi
) : UseCase(errorsMapper), ConsumerInteractor {

    /**
     * Null until the first successful profile load; each later success replaces it.
     */
    private val profile = MutableStateFlow<ProfileResponse?>(null)

    /**
     * Holds whichever rank was loaded last, the current one or one asked for by id.
     */
    private val rank = MutableStateFlow<CardData?>(null)

    /**
     * Emits nothing until a rank load has succeeded.
     */
    override fun rankFlow(): Flow<CardData> = rank.filterNotNull()

    /** The bonus balance, labelled with the loyalty program's name. */
    override fun balanceFlow(): Flow<CashBackState> = profile.filterNotNull().map { CashBackState(it.balance, it.program) }

    /**
     * The rank state always has a value, starting at null, so this emits as soon as the profile is
     * loaded. The rank name stays null until a rank is loaded, and the flow emits again when
     * either state changes.
     */
    override fun consumerDataFlow(): Flow<ProfileState> = combine(profile.filterNotNull(), rank) { profile, rank ->
        profile.toProfileState(rank)
    }

    /**
     * Unlike the filtered flows, this emits null before the first profile load.
     */
    override fun observeProfile(): Flow<UserData?> = profile.map { it?.let { profile -> UserData(profile.email, profile.name) } }

    override suspend fun loadQrCode(): Result<String?> = execute { consumerApi.getQrCode().code }

    /**
     * Sends the same request as loadQrCode and returns its result.
     */
    override suspend fun fetchBarcode(): Result<String?> = loadQrCode()

    override suspend fun loadRank(): Result<CardData?> = fetchCurrentRank(null)

    /**
     * A null rankId asks for the current rank. A missing progress becomes 0f. On success the rank
     * is stored, so rankFlow and consumerDataFlow re-emit; e.g. fetchCurrentRank(3) makes rankFlow
     * show rank 3.
     */
    override suspend fun fetchCurrentRank(rankId: Int?): Result<CardData> =
        execute { if (rankId == null) consumerApi.getCurrentRank() else consumerApi.getRank(rankId) }
            .map { CardData(it.name, it.cashBack, it.progress ?: 0f) }
            .onSuccess { rank.value = it }

    /**
     * Takes the rank held at the moment of the call and does not wait for a rank load, so the rank
     * name can be null.
     */
    override suspend fun getProfile(): Result<ProfileState> = fetchProfile().map { it.toProfileState(rank.value) }

    override suspend fun fetchProfile(): Result<ProfileResponse> =
        execute { consumerApi.getProfile() }.onSuccess { profile.value = it }

    override suspend fun updateProfile(request: ProfileUpdateRequest): Result<ProfileResponse> =
        execute { consumerApi.updateProfile(request) }.onSuccess { profile.value = it }

    /**
     * Sends the same request as fetchProfile and updates the same cached profile.
     */
    override suspend fun fetchCurrentCity(): Result<ProfileResponse> = fetchProfile()

    override suspend fun sendFeedback(
        email: String?,
        name: String?,
        message: String,
        screenshot: Boolean,
        appVersion: String
    ): Result<Unit> = execute { consumerApi.sendFeedback(FeedbackRequest(email, name, message, screenshot, appVersion)) }

    private fun ProfileResponse.toProfileState(rank: CardData?) = ProfileState(name, program, balance, email, rank?.rankName)
}
