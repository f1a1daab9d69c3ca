package app.shared.core.features.extensions

import app.core.common.domain.extensions.shops.defaultFilter
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/** The order shops are loaded in: the shops list's. */
fun defaultSortOrder(): String = defaultFilter()

/**
 * Loads every open shop of [cityId] (every city when null) in [order] into the cache. The shops
 * carry no opening hours here, so [isOpenNow] narrows nothing.
 */
suspend fun ShopsInteractor.updateShops(cityId: Int?, isOpenNow: Boolean, order: String) =
    loadShops(cityId, null, false, 1, 0, order, null, null)
