package ua.com.wl.dlp.domain.interactors.internal.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.data.db.entity.chain.ChainItem

/**
 * Paging factory: every invoke builds a fresh PagingSource, because an invalidated source cannot
 * be reused by the Paging library.
 */
internal class ChainsPagingDataLambda constructor(
    private val interactor: ChainsInteractorImpl,
    private val cityId: Int?
) : () -> PagingSource<Int, ChainItem> {

    // Without a city every chain is paged, otherwise the city-bound query is used.
    override fun invoke(): PagingSource<Int, ChainItem> =
        when (cityId == null) {
            true -> interactor.preOrderDao.getAllChainsPaging()
            false -> interactor.preOrderDao.getChainsByCityPaging()
        }
}
