package app.core.common.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo

/** Shop rows are the same shop by id. */
object ShopDiff : DiffUtil.ItemCallback<ShopInfo>() {
    override fun areItemsTheSame(oldItem: ShopInfo, newItem: ShopInfo) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ShopInfo, newItem: ShopInfo) = oldItem == newItem
}
