package base.app.core.data.util.ext

import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/** No rank id: the server answers with the consumer's current rank. */
fun currentRankId(): Int? = null

suspend fun fetchCurrentShop(shopsInteractor: ShopsInteractor): Result<Shop?> = shopsInteractor.fetchCurrentShop()

/** Selects the current shop again once the shops are reloaded, so it stays the current one. */
suspend fun markAsCurrent(shopsInteractor: ShopsInteractor): Result<Unit> =
    fetchCurrentShop(shopsInteractor).flatMap { shopsInteractor.selectShop(it?.id) }
