/*
 * Lists the city filter's options as radio rows built with data binding. submitItems replaces the
 * whole list and redraws every row; each row binds its CityFilterItem as the item variable and
 * sends a tap on its radio button to onCityClick.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.ui.models.filter.items.CityFilterItem
import app.ui.databinding.FilterRadioBinding
import io.uployal.taistra.BR
import io.uployal.taistra.R

/** Radio rows (item_city) of the city filter; a tap on a row goes to onCityClick. */
class CitiesFilterAdapter : RecyclerView.Adapter<CitiesFilterAdapter.CityViewHolder>() {

    var onCityClick: ((CityFilterItem) -> Unit)? = null

    /**
     * The private setter means the list changes only through submitItems, which also notifies the
     * RecyclerView.
     */
    var items: List<CityFilterItem> = emptyList()
        private set

    fun submitItems(items: List<CityFilterItem>) {
        this.items = items
        // Every row is redrawn because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CityViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_city, parent, false)
    )

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CityViewHolder(private val binding: FilterRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CityFilterItem) {
            binding.setVariable(BR.item, item)
            // Applies the binding at once, so a reused row does not briefly show its previous
            // city.
            binding.executePendingBindings()
            // Set on each bind, replacing the listener left from the row's previous item when a
            // holder is reused.
            binding.radioButton.setOnClickListener { onCityClick?.invoke(item) }
        }
    }
}
