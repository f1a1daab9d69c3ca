package ua.com.wl.presentation.screens.shop_selector

import app.main.core.domain.api.response.models.shops.ShopInfo
import app.main.core.ui.common.adapters.ShopSelectorAdapter

/**
 * Does nothing if no onShopSelect listener is set on the adapter.
 */
fun onSafeBindSelect(holder: ShopSelectorAdapter.ShopItemViewHolder, item: ShopInfo) {
    holder.adapter.onShopSelect?.invoke(item)
}
