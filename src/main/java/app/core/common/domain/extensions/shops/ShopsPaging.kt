package app.core.common.domain.extensions.shops

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.core.ext.emptyPagingFlow
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo

/** What the shops list shows while its first page loads: an empty page. */
fun placeholderFlow(): Flow<PagingData<ShopInfo>> = emptyPagingFlow()
