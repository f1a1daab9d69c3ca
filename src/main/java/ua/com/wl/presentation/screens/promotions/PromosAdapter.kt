package ua.com.wl.presentation.screens.promotions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.client.core.presentation.base.adapters.BaseAdapter
import app.client.core.presentation.base.holders.BaseViewHolder
import io.uployal.taistra.R
import shared.android.ui.view.extensions.inflate
import ua.com.wl.core.extensions.secondsToMillis
import ua.com.wl.core.extensions.throttleClicks
import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem

/** Paged promotion rows (item_promotion); a tap on a row goes to onPromoClick. */
class PromosAdapter : BaseAdapter<PromotionItem>(PromotionItemDiff) {

    var onPromoClick: ((PromotionItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PromoItemViewHolder(parent.inflate(R.layout.item_promotion))

    inner class PromoItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onSafeBind(item: Any?) {
            val promotion = item as? PromotionItem ?: return
            // Binding variable 3 receives this holder.
            binding.setVariable(3, this)
            binding.executePendingBindings()
            contentView.throttleClicks(1.secondsToMillis(), coroutineScope) { onPromoClick?.invoke(promotion) }
        }
    }

    private object PromotionItemDiff : DiffUtil.ItemCallback<PromotionItem>() {
        override fun areItemsTheSame(oldItem: PromotionItem, newItem: PromotionItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PromotionItem, newItem: PromotionItem) = oldItem == newItem
    }
}
