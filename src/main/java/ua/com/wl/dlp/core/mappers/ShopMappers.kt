package ua.com.wl.dlp.core.mappers

import app.core.common.data.local.db.entities.embedded.shop.GeoPoint
import app.core.main.data.common.util.JsonUtils
import ua.com.wl.dlp.data.api.responses.shop.ShopHours

/** A location sent as "latitude,longitude", or null when there is none. */
fun String?.toGeoPoint(): GeoPoint? =
    this?.split(',')?.takeIf { it.size == 2 }?.let { GeoPoint(it[0].trim(), it[1].trim()) }

/** The week's opening hours as stored with the shop (JSON); [previous] is kept when none came. */
fun List<ShopHours>?.toShopHours(previous: String? = null): String? =
    this?.let { JsonUtils.gson.toJson(it) } ?: previous
