/*
 * Serves the consumer's coupons as a paged flow. Each source the Pager creates is a
 * PageResponsePagingSource that asks CouponsApi for pages numbered from 1, with every call wrapped
 * in execute so the source gets a Result.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.core.common.features.data.api.errors.ErrorMapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.CouponsApi
import ua.com.wl.dlp.data.api.responses.coupons.Coupon
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.paging.PageResponsePagingSource

@Singleton
class CouponsInteractorImpl @Inject constructor(
    errorsMapper: ErrorMapper,
    private val couponsApi: CouponsApi
) : UseCase(errorsMapper), CouponsInteractor {

    override fun loadCoupons(pageSize: Int, config: PagingConfig): Flow<PagingData<Coupon>> = Pager(config) {
        // The server is asked for pageSize items per page, not for the config's page size.
        PageResponsePagingSource(pageSize) { pageNumber, countPerPage ->
            execute { couponsApi.getCoupons(pageNumber, countPerPage) }
        }
    }.flow
}
