/*
 * Forwards a shop row's click to the adapter's click callback, if one is set.
 */
package ua.com.wl.presentation.screens.shop_selector

import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import app.main.core.ui.common.adapters.ShopSelectorAdapter

fun onSafeBindClick(holder: ShopSelectorAdapter.ShopItemViewHolder, item: ShopInfo) {
    holder.adapter.onShopClick?.invoke(item)
}
