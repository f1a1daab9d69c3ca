/*
 * Pages the consumer's coupons as a Flow of PagingData, taking a server page size besides the
 * Paging library config.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.coupons.Coupon

interface CouponsInteractor {

    /** The consumer's coupons. */
    fun loadCoupons(pageSize: Int, config: PagingConfig): Flow<PagingData<Coupon>>
}
