package core.common.app.features.data.remote.models.shared.nested.items

/**
 * [distance] in kilometres from the asked geo position, null when none was given.
 */
class ShopItemPayload(
    val cityId: Int? = null,
    val chainId: Int? = null,
    val isPending: Boolean? = null,
    val distance: String? = null
)
