package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem

interface PromotionsInteractor {

    /** Promotions of the shop [pointId] ([promoSource] SHOP), of one overall type when given. */
    fun loadPromotions(
        promoSource: PromoSource,
        pointId: Int,
        typeOverall: PromoOverallType?,
        orderBy: PromoOrderBy?,
        pageSize: Int,
        config: PagingConfig
    ): Flow<PagingData<PromotionItem>>
}
