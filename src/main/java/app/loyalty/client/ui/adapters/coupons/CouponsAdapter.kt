package app.loyalty.client.ui.adapters.coupons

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
import ua.com.wl.dlp.data.api.responses.coupons.Coupon

/** Paged coupon rows (item_coupon); a tap on a row goes to onCouponClick. */
class CouponsAdapter : BaseAdapter<Coupon>(CouponDiff) {

    var onCouponClick: ((Coupon) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CouponItemViewHolder(parent.inflate(R.layout.item_coupon))

    inner class CouponItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onSafeBind(item: Any?) {
            val coupon = item as? Coupon ?: return
            // Binding variable 3 receives this holder.
            binding.setVariable(3, this)
            binding.executePendingBindings()
            contentView.throttleClicks(1.secondsToMillis(), coroutineScope) { onCouponClick?.invoke(coupon) }
        }
    }

    private object CouponDiff : DiffUtil.ItemCallback<Coupon>() {
        override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon) = oldItem == newItem
    }
}
