/*
 * Shows offer entities in a RecyclerView and, for each bound row, loads its image, wires card
 * clicks and attaches a stock observer for the current shop. One LiveData is built per adapter: it
 * follows the interactor's current shop and switches to that shop's info stream. That LiveData is
 * passed to every view holder. Click callbacks are nullable fields the caller sets. Each holder
 * keeps its image request so recycling can clear it.
 */
package ua.com.wl.presentation.screens.offers

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView

import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import app.offer.item.OfferItemStockObserver
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import app.ui.databinding.OfferItemBinding
import app.ui.data.binding.ItemOfferBinding
import androidx.recyclerview.widget.DiffUtil
import javax.inject.Inject
import app.client.core.presentation.base.adapters.BaseAdapter
import app.client.core.presentation.base.holders.BaseViewHolder
import ua.com.wl.coroutines.AppDispatchers
import app.client.core.utils.load

import com.bumptech.glide.request.Request

import io.uployal.taistra.BR
import io.uployal.taistra.R

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

import shared.android.ui.view.extensions.inflate
import ua.com.wl.core.extensions.secondsToMillis
import ua.com.wl.core.extensions.throttleClicks

import ua.com.wl.utils.ScaleType

class OffersAdapter @Inject constructor(
    val shopsInteractor: ShopsInteractor
) : BaseAdapter<OfferEntity>(OfferDiff, AppDispatchers.main) {

    private object OfferDiff : DiffUtil.ItemCallback<OfferEntity>() {
        /**
         * Rows are matched by id, so an offer whose fields change keeps its row and is rebound
         * when the equality check below fails.
         */
        override fun areItemsTheSame(oldItem: OfferEntity, newItem: OfferEntity) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: OfferEntity, newItem: OfferEntity) = oldItem == newItem
    }

    var onItemClick: ((OfferEntity) -> Unit)? = null
    var onItemLongClick: ((OfferEntity) -> Unit)? = null
    var onItemAction: ((OfferEntity) -> Unit)? = null

    // Switches to the info flow of the currently emitted shop; nothing is emitted while there is no shop
    val liveShops: LiveData<ShopInfo> = shopsInteractor
        .observeCurrentShop()
        .flatMapLatest { shop ->
            if (shop == null) {
                emptyFlow<ShopInfo>()
            } else {
                // filterNotNull drops null emissions, so observers keep the last shop info instead
                // of receiving null.
                shopsInteractor.observeShop(shop.id).filterNotNull()
            }
        }
        .asLiveData(AppDispatchers.io)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OfferItemViewHolder(parent.inflate(R.layout.item_offer), liveShops)

    inner class OfferItemViewHolder(itemView: View, val liveShop: LiveData<ShopInfo>) :
        BaseViewHolder(itemView), LifecycleOwner {

        var imageRequest: Request? = null

        override fun onSafeBind(item: Any?) {
            item as OfferEntity

            binding.apply {
                // The pending bindings run at once, so the layout reflects this holder before the
                // image and click wiring below.
                setVariable(BR.viewHolder, this@OfferItemViewHolder)
                executePendingBindings()
            }

            imageRequest = load((binding as ItemOfferBinding).thumbImageView, item.image, scaleType = ScaleType.CENTER_CROP)

            (binding as OfferItemBinding).cardView.throttleClicks(1.secondsToMillis(), scope) { onItemClick?.invoke(item) }

            liveShops.observe(lifecycleOwner, OfferItemStockObserver<ShopInfo>(this, item))
        }

        override fun recycle() {
            // The request is cleared before the base recycle, so a late image load does not land
            // in a reused view.
            imageRequest?.clear()
            super.recycle()
        }
    }
}
