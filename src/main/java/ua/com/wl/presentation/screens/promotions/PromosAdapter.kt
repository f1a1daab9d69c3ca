package ua.com.wl.presentation.screens.promotions

import app.client.core.presentation.base.adapters.ItemClickAdapter
import io.uployal.taistra.R
import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem

/** Paged promotion rows (item_promotion); a tap on a row goes to onPromoClick. */
class PromosAdapter : ItemClickAdapter<PromotionItem>(R.layout.item_promotion, { it.id }) {

    var onPromoClick: ((PromotionItem) -> Unit)? = null

    override fun onItemClick(item: PromotionItem) {
        onPromoClick?.invoke(item)
    }
}
