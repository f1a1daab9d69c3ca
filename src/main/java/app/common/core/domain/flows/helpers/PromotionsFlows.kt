/*
 * Thin top-level wrappers that hand their arguments straight to ShopsInteractor and
 * PromotionsInteractor, with no state or logic of their own.
 */
package app.common.core.domain.flows.helpers

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

// The interactor calls of the promotions screens, in the form those screens make them.

fun observeCurrentShop(shopsInteractor: ShopsInteractor): Flow<Shop?> = shopsInteractor.observeCurrentShop()

/**
 * Suspends for a single fetch of the current shop, while observeCurrentShop gives the stream
 * instead.
 */
suspend fun loadCurrentShop(shopsInteractor: ShopsInteractor): Result<Shop?> = shopsInteractor.fetchCurrentShop()

/**
 * The page size comes from config, so the two always agree: a config with pageSize 20 passes 20
 * along with that same config.
 */
fun promotionsPage(
    promotionsInteractor: PromotionsInteractor,
    source: PromoSource,
    shopId: Int,
    promoOverallType: PromoOverallType?,
    promoOrderBy: PromoOrderBy?,
    config: PagingConfig
): Flow<PagingData<PromotionItem>> =
    promotionsInteractor.loadPromotions(source, shopId, promoOverallType, promoOrderBy, config.pageSize, config)
