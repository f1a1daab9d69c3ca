/*
 * Runs a background sync of consumer and shop data as a WorkManager job, with the input step
 * choosing which groups of loads run. doWork calls the load methods in a fixed order, and each
 * returns a Result.Error or null. The first error ends the work with a failure whose Data holds a
 * message under OUTPUT_ERROR_MSG. Marking the current shop runs after the city's shops are loaded,
 * and the current shop's details are loaded last.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import base.app.core.data.util.ext.currentRankId
import base.app.core.data.util.ext.errorMessage
import base.app.core.data.util.ext.fetchCurrentShop
import base.app.core.data.util.ext.markAsCurrent
import base.app.core.data.util.ext.profileUpdateRequest
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import ua.com.wl.dlp.domain.Result

class ConsumerSyncWorker(
    context: Context,
    parameters: WorkerParameters,
    val shopsInteractor: ShopsInteractor,
    val consumerInteractor: ConsumerInteractor,
) : CoroutineWorker(context, parameters) {

    /**
     * Read from INPUT_WORK_STEP when the worker is built, and a missing value means ALL. A name
     * matching no constant makes enumValueOf throw there, outside doWork's catch.
     */
    val workStep = enumValueOf<WorkStep>(
        inputData.getString(INPUT_WORK_STEP) ?: WorkStep.ALL.name
    )

    /**
     * Runs doWork on the app's background dispatcher.
     */
    override val coroutineContext: CoroutineDispatcher get() = AppDispatchers.background

    enum class WorkStep {
        ALL,
        CONSUMER_DATA_SYNC,
        CITIES_AND_SHOPS_SYNC,
        CURRENT_SHOP_DATA_SYNC
    }

    override suspend fun doWork(): ListenableWorker.Result {
        return try {
            // Each ?.run returns from doWork itself. With ALL, for example, an error from
            // loadBarcode skips the rank, shop and detail loads. A thrown exception becomes a
            // failure that uses its message or a fixed fallback.
            if (workStep == WorkStep.ALL || workStep == WorkStep.CONSUMER_DATA_SYNC) {
                loadProfile()?.run { return errorResult(this) }
                loadBarcode()?.run { return errorResult(this) }
                loadCurrRank()?.run { return errorResult(this) }
            }

            if (workStep == WorkStep.ALL || workStep == WorkStep.CITIES_AND_SHOPS_SYNC) {
                loadCityShops()?.run { return errorResult(this) }
                markShopAsCurrent()?.run { return errorResult(this) }
            }

            if (workStep == WorkStep.ALL || workStep == WorkStep.CURRENT_SHOP_DATA_SYNC) {
                // Its outcome is never checked, so a missing current shop or a failed detail load
                // still ends in success.
                loadCurrentShopDetails()
            }

            ListenableWorker.Result.success()
        } catch (exception: Exception) {
            createFailureResult(exception.message ?: "Background worker error")
        }
    }

    fun errorResult(error: Result.Error): ListenableWorker.Result =
        createFailureResult(errorMessage(applicationContext, error.errorCode))

    fun createFailureResult(msg: String): ListenableWorker.Result =
        ListenableWorker.Result.failure(Data.Builder().putString(OUTPUT_ERROR_MSG, msg).build())

    suspend fun loadProfile(): Result.Error? {
        // If the token lookup throws, it counts as no token, and the profile is still fetched.
        val fcmToken: String? = try {
            FirebaseMessaging.getInstance().token.await()
        } catch (exception: Exception) {
            null
        }
        // Without an FCM token the profile is only fetched; otherwise the token is sent with an update
        val result = if (fcmToken == null) {
            consumerInteractor.fetchProfile()
        } else {
            consumerInteractor.updateProfile(profileUpdateRequest { this.fcmToken { fcmToken } })
        }
        return result as? Result.Error
    }

    suspend fun loadBarcode(): Result.Error? = consumerInteractor.fetchBarcode() as? Result.Error

    suspend fun loadCurrRank(): Result.Error? {
        return consumerInteractor.fetchCurrentRank(currentRankId()) as? Result.Error
    }

    suspend fun loadCityShops(): Result.Error? {
        // cityId is null when the city fetch fails or returns no city, and loadShops then gets a
        // null city.
        val cityId = consumerInteractor.fetchCurrentCity().map { it?.cityId }.getOrNull()
        return shopsInteractor.loadShops(cityId, null, false, 1, 128, null, null, null) as? Result.Error
    }

    suspend fun markShopAsCurrent(): Result.Error? = markAsCurrent(shopsInteractor) as? Result.Error

    suspend fun loadCurrentShopDetails() {
        fetchCurrentShop(shopsInteractor).onSuccess {
            it?.run { shopsInteractor.loadShop(id) }
        }
    }

    companion object {
        const val INPUT_WORK_STEP = "work_step"
        const val OUTPUT_ERROR_MSG = "error_msg"
    }
}
