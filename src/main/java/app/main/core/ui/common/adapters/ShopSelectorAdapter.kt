/*
 * Binds shop rows from a list diffed with ShopDiff. Each holder wires two throttled click
 * handlers: one on the whole row, one on its select button, both delegating to the shop selector's
 * onSafeBind helpers. The two callback fields are what those clicks are meant to reach.
 */
package app.main.core.ui.common.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.client.core.presentation.base.adapters.BaseAdapter
import app.client.core.presentation.base.holders.BaseViewHolder
import app.core.common.utils.ShopDiff
import io.uployal.taistra.R
import shared.android.ui.view.extensions.inflate
import ua.com.wl.core.extensions.secondsToMillis
import ua.com.wl.core.extensions.throttleClicks
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.presentation.screens.shop_selector.onSafeBindClick
import ua.com.wl.presentation.screens.shop_selector.onSafeBindSelect

/**
 * Paged shop rows of the shop selector (item_shop_selector). A tap on a row goes to onShopClick;
 * a tap on its select button goes to onShopSelect.
 */
class ShopSelectorAdapter : BaseAdapter<ShopInfo>(ShopDiff) {

    var onShopClick: ((ShopInfo) -> Unit)? = null
    var onShopSelect: ((ShopInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ShopItemViewHolder(parent.inflate(R.layout.item_shop_selector))

    inner class ShopItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        // Gives code outside the holder a way back to the adapter that owns it.
        val adapter: ShopSelectorAdapter
            get() = this@ShopSelectorAdapter

        override fun onSafeBind(item: Any?) {
            // A null or non-ShopInfo item binds nothing and keeps the listeners it already had.
            val shop = item as? ShopInfo ?: return
            contentView.throttleClicks(1.secondsToMillis(), coroutineScope) { onSafeBindClick(this, shop) }
            // The layout may lack a select_button, in which case only the row click is wired.
            contentView.findViewById<View>(R.id.select_button)
                ?.throttleClicks(1.secondsToMillis(), coroutineScope) { onSafeBindSelect(this, shop) }
        }
    }
}
