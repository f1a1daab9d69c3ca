package core.common.app.features.domain.interactors.shops

import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.Result

/**
 * The shop the consumer has chosen as the current one.
 */
interface CurrentShopQueries {

    fun observeCurrentShop(updateRecentlyVisited: Boolean = false, updateShopChain: Boolean = false): Flow<Shop?>

    suspend fun fetchCurrentShop(updateRecentlyVisited: Boolean = false, updateShopChain: Boolean = false): Result<Shop?>

    /** Makes the shop the current one; null leaves no current shop. */
    suspend fun selectShop(
        shopId: Int?,
        updateRecentlyVisited: Boolean = false,
        updateShopChain: Boolean = false
    ): Result<Unit>
}
