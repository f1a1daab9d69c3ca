package core.common.app.features.data.remote.models.shops.cities

/** A city as the server lists it; stored as City. */
class CityResponse(
    val id: Int,
    val name: String?,
    val isNative: Boolean?
)
