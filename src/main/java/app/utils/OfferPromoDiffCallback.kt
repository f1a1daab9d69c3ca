package app.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion

/** Offer promotion rows are the same promotion by id. */
object OfferPromoDiffCallback : DiffUtil.ItemCallback<Promotion>() {
    override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion) = oldItem == newItem
}
