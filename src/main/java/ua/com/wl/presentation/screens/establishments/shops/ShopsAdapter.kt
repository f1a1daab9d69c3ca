/*
 * Shows shops as RecyclerView rows. Each row is inflated from item_shop and bound to its own
 * holder, and every holder gets the adapter's single locationData LiveData. Taps on a row are
 * throttled and passed to onItemClick.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.location.Location
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import app.client.core.presentation.base.adapters.BaseAdapter
import app.client.core.presentation.base.holders.BaseViewHolder
import app.core.common.utils.ShopDiff
import io.uployal.taistra.BR
import io.uployal.taistra.R
import ua.com.wl.core.extensions.secondsToMillis
import shared.android.ui.view.extensions.inflate
import ua.com.wl.core.extensions.throttleClicks

class ShopsAdapter : BaseAdapter<ShopInfo>(ShopDiff) {

    var onItemClick: ((ShopInfo) -> Unit)? = null
    /**
     * One instance is handed to every holder this adapter creates, so a location posted here is
     * visible to all rows.
     */
    val locationData = MutableLiveData<Location>()

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return ShopItemViewHolder(parent.inflate(R.layout.item_shop), locationData)
    }

    inner class ShopItemViewHolder(
            itemView: View,
            val liveLocation: LiveData<Location>
    ) : BaseViewHolder(itemView), LifecycleObserver {

        override fun onSafeBind(item: Any?) {
            // Throws ClassCastException if the adapter ever holds an item that is not a ShopInfo.
            val shop = item as ShopInfo

            // The layout binds to the holder itself, and executePendingBindings applies it now
            // instead of on the next frame, so a recycled row never shows the old shop.
            binding.setVariable(BR.viewHolder, this)
            binding.executePendingBindings()

            // A tap within one second of the previous one is dropped. onItemClick is read at tap
            // time, so assigning it after binding still works.
            binding.root.throttleClicks(secondsToMillis(1), lifecycleScope = coroutineScope) { onItemClick?.invoke(shop) }
        }
    }
}
