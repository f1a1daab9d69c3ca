package app.loyalty.client.ui.adapters.coupons

import app.client.core.presentation.base.adapters.ItemClickAdapter
import io.uployal.taistra.R
import ua.com.wl.dlp.data.api.responses.coupons.Coupon

/** Paged coupon rows (item_coupon); a tap on a row goes to onCouponClick. */
class CouponsAdapter : ItemClickAdapter<Coupon>(R.layout.item_coupon, { it.id }) {

    var onCouponClick: ((Coupon) -> Unit)? = null

    override fun onItemClick(item: Coupon) {
        onCouponClick?.invoke(item)
    }
}
