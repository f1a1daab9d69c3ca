/*
 * Serves promotions for a shop as a paged flow. Each source the Pager creates fetches pages from
 * PromotionsApi, numbered from 1, wrapping each call in execute so the paging source receives a
 * Result.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.core.common.features.data.api.errors.ErrorMapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.PromotionsApi
import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.paging.PageResponsePagingSource

@Singleton
class PromotionsInteractorImpl @Inject constructor(
    errorsMapper: ErrorMapper,
    private val promotionsApi: PromotionsApi
) : UseCase(errorsMapper), PromotionsInteractor {

    /**
     * typeOverall and orderBy go to the server as they are, null included.
     */
    override fun loadPromotions(
        promoSource: PromoSource,
        pointId: Int,
        typeOverall: PromoOverallType?,
        orderBy: PromoOrderBy?,
        pageSize: Int,
        config: PagingConfig
    ): Flow<PagingData<PromotionItem>> = Pager(config) {
        // The server is asked for pageSize items per page; the config only drives the Pager.
        PageResponsePagingSource(pageSize) { pageNumber, countPerPage ->
            execute { promotionsApi.getPromotions(pointId, typeOverall, orderBy, pageNumber, countPerPage) }
        }
    }.flow
}
