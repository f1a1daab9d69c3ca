/*
 * Lets WorkManager build the consumer sync worker with interactors from the graph, matching on the
 * worker's class name.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/** Builds [ConsumerSyncWorker] with its interactors; other workers are left to WorkManager. */
class AppWorkerFactory @Inject constructor(
    private val shopsInteractor: Provider<ShopsInteractor>,
    private val consumerInteractor: Provider<ConsumerInteractor>
) : WorkerFactory() {

    /**
     * Holding the interactors as Providers means they are fetched only when a sync worker is
     * actually built.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        // Matches the fully qualified name that WorkManager stores, so moving or renaming the
        // worker class changes the string it must match.
        ConsumerSyncWorker::class.java.name ->
            ConsumerSyncWorker(appContext, workerParameters, shopsInteractor.get(), consumerInteractor.get())
        else -> null
    }
}
