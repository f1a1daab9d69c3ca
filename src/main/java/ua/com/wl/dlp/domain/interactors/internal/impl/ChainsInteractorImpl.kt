package ua.com.wl.dlp.domain.interactors.internal.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.core.common.features.data.api.errors.ErrorMapper
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.ChainsApi
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entity.chain.ChainItem
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.impl.assistants.ChainsAssistant

/**
 * The chains of shops: loaded from the server (loadChain, loadChains), cached, and read back
 * (fetchChain, chainsPagingData).
 */
class ChainsInteractorImpl(
    errorsMapper: ErrorMapper,
    internal val chainsApi: ChainsApi,
    database: UployalDatabase
) : UseCase(errorsMapper) {

    internal val preOrderDao = database.preOrderDao()

    internal val chainsAssistant = ChainsAssistant(database)

    /** The cached chains: those of the city [cityId] once loadChains has loaded them for it. */
    fun chainsPagingData(cityId: Int?, pagingConfig: PagingConfig): Flow<PagingData<ChainItem>> =
        Pager(pagingConfig, pagingSourceFactory = ChainsPagingDataLambda(this, cityId)).flow
}
