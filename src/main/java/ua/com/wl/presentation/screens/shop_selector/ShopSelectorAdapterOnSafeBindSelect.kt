/*
 * Passes a shop item to the adapter's select callback, skipped when none is set.
 */
package ua.com.wl.presentation.screens.shop_selector

import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import app.main.core.ui.common.adapters.ShopSelectorAdapter

fun onSafeBindSelect(holder: ShopSelectorAdapter.ShopItemViewHolder, item: ShopInfo) {
    holder.adapter.onShopSelect?.invoke(item)
}
