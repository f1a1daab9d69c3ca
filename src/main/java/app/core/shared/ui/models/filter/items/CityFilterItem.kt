package app.core.shared.ui.models.filter.items

/** A row of the cities filter; id -1 stands for all cities. */
data class CityFilterItem(
    val id: Int,
    val name: String?,
    val isSelected: Boolean
)
