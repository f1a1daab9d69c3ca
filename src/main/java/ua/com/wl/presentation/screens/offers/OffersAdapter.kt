package ua.com.wl.presentation.screens.offers

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView

import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import app.client.core.data.extensions.shops.observeShops
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import app.ui.databinding.OfferItemBinding
import app.client.core.presentation.base.adapters.BaseAdapter
import app.client.core.presentation.base.holders.BaseViewHolder
import ua.com.wl.coroutines.AppDispatchers.io as IoDispatcher
import ua.com.wl.coroutines.AppDispatchers.main as MainDispatcher
import app.client.core.utils.load

import com.bumptech.glide.request.Request

import io.uployal.taistra.R

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

import shared.android.ui.view.extensions.inflate
import shared.android.ui.view.extensions.launchContext
import shared.android.ui.view.extensions.safeLaunch

import ua.com.wl.utils.ScaleType

/**
 * Every holder observes the same liveShops instance, so all rows follow one upstream shop
 * subscription.
 */
class OffersAdapter(
    val shopsInteractor: ShopsInteractor
) : BaseAdapter(MainDispatcher) {

    var onItemClick: ((OfferEntity) -> Unit)? = null
    var onItemLongClick: ((OfferEntity) -> Unit)? = null
    var onItemAction: ((OfferEntity) -> Unit)? = null

    // Switches to the info flow of the currently emitted shop; nothing is emitted while there is no shop
    val liveShops: LiveData<ShopInfo> = shopsInteractor
        .observeShops()
        .flatMapLatest { shop ->
            if (shop == null) {
                emptyFlow<ShopInfo>()
            } else {
                // flatMapLatest cancels the previous shop's info flow when a new shop arrives, so
                // rows never get info for a replaced shop.
                shopsInteractor.observeShopInfo(shop.id)
            }
        }
        .asLiveData(IoDispatcher)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OfferItemViewHolder(parent.inflate(R.layout.item_offer), liveShops)

    inner class OfferItemViewHolder(itemView: View, val liveShop: LiveData<ShopInfo>) :
        BaseViewHolder(itemView), LifecycleOwner {

        // Held so recycle can cancel an unfinished load, keeping a slow image from landing in a
        // reused row.
        var imageRequest: Request? = null

        override fun bind(item: Any) {
            item as OfferEntity

            (binding as OfferItemBinding).apply {
                // binding variable 3 receives this holder
                setVariable(3, this@OfferItemViewHolder)
                executePendingBindings()
            }

            imageRequest = load((binding as OfferItemBinding).thumbImageView, item.image, scaleType = ScaleType.CENTER_CROP)

            lifecycleScope.safeLaunch(launchContext(1), onError = errorHandler) { onItemClick?.invoke(item) }

            // A newly registered observer also receives the ShopInfo already held, not only later
            // ones.
            liveShops.observe(lifecycleOwner, Observer {
                lifecycleScope.safeLaunch(launchContext(1), onError = errorHandler) { onItemLongClick?.invoke(item) }

                lifecycleScope.safeLaunch(launchContext(1), onError = errorHandler) { onItemLongClick?.invoke(item) }

                lifecycleScope.safeLaunch(launchContext(1), onError = errorHandler) { onItemAction?.invoke(item) }
            })
        }

        override fun recycle() {
            imageRequest?.clear()
            super.recycle()
        }
    }
}
