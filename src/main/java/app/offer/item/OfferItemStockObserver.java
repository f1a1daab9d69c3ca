/*
 * Attaches click handlers to one offer row when the shop info it observes says the shop is
 * available and the offer allows pre-order. Holder and offer are fixed at construction, and each
 * emission reads the shop's availability and the offer's permissions again. When either check
 * fails, nothing is removed, so handlers set by an earlier emission stay in place.
 */
package app.offer.item;

import ua.com.wl.core.extensions.CoroutineExtensionsKt;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.ShopPermissions;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;
import app.ui.data.binding.ItemOfferBinding;

import ua.com.wl.presentation.screens.offers.OffersAdapter;
import ua.com.wl.presentation.screens.offers.OfferItemActionClick;
import ua.com.wl.presentation.screens.offers.OfferItemLongClick;

public final class OfferItemStockObserver<T> implements Observer {
    public final OffersAdapter.OfferItemViewHolder holder;
    public final OfferEntity offer;

    @Override
    public void onChanged(Object o) {
        // A null emission falls through and does nothing, while a value that is not a ShopInfo
        // throws ClassCastException here.
        ShopInfo shopInfo = (ShopInfo) o;
        if (shopInfo != null) {
            ShopPermissions itemAvailability = shopInfo.availability;
            Boolean isAvailable = itemAvailability != null ? itemAvailability.isAvailable : null;
            // areEqual against TRUE treats a null availability object or a null flag the same as
            // false, so either one blocks the handlers.
            if (Intrinsics.areEqual(isAvailable, Boolean.TRUE)) {
                // The offer's own permissions are read on every emission, and when they are null
                // the views are left untouched.
                OfferPermissions offerPermissions = this.offer.getPermission();
                if (Intrinsics.areEqual(offerPermissions != null ? offerPermissions.isPreOrderAllowed() : null, Boolean.TRUE)) {
                    // Each view gets a one-second throttle on the holder's scope, and every
                    // emission that passes both checks registers them again. The price and
                    // increment views take OfferItemLongClick, and the decrement view takes
                    // OfferItemActionClick.
                    CoroutineExtensionsKt.throttleClicks(((ItemOfferBinding) this.holder.binding).priceLayout, CoroutineExtensionsKt.secondsToMillisOf(1), this.holder.scope, new OfferItemLongClick(this));
                    CoroutineExtensionsKt.throttleClicks(((ItemOfferBinding) this.holder.binding).incTextView, CoroutineExtensionsKt.secondsToMillisOf(1), this.holder.scope, new OfferItemLongClick(this));
                    CoroutineExtensionsKt.throttleClicks(((ItemOfferBinding) this.holder.binding).decTextView, CoroutineExtensionsKt.secondsToMillisOf(1), this.holder.scope, new OfferItemActionClick(this));
                }
            }
        }
    }

    public OfferItemStockObserver(OffersAdapter.OfferItemViewHolder offerItemViewHolder, OfferEntity offerEntity) {
        this.holder = offerItemViewHolder;
        this.offer = offerEntity;
    }
}
