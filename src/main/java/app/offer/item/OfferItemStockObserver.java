package app.offer.item;

import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import d.e.c.w.l.d_2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions;
import app.core.common.data.local.db.entities.embedded.shop.permissions.ShopPermissions;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;
import app.ui.databinding.OfferItemBinding;

import ua.com.wl.presentation.screens.offers.OffersAdapter;
import ua.com.wl.presentation.screens.offers.OffersAdapter$OfferItemViewHolder$onSafeBind$2$1;
import ua.com.wl.presentation.screens.offers.OffersAdapter$OfferItemViewHolder$onSafeBind$2$2;
import ua.com.wl.presentation.screens.offers.OffersAdapter$OfferItemViewHolder$onSafeBind$2$3;

/**
 * Sets up the price and +/- views of an offer item once the shop's stock is known.
 */
public final class OfferItemStockObserver<T> implements Observer {
    public final OffersAdapter.OfferItemViewHolder holder;
    public final OfferEntity offer;

    @Override
    public void d(Object o) {
        ShopInfo shopInfo = (ShopInfo) o;
        // A null shop, null availability or a null flag all count as unavailable, and nothing is
        // set up.
        if (shopInfo != null) {
            ShopPermissions itemAvailability = shopInfo.availability;
            Boolean isAvailable = itemAvailability != null ? itemAvailability.isAvailable : null;
            Boolean bool = Boolean.TRUE;
            // The flag must be exactly TRUE. A null or false value skips setup.
            if (Intrinsics.a(isAvailable, bool)) {
                // Global permissions are read on every emission, and when they are null the views
                // are left untouched.
                OfferPermissions offerPermissions = OfferPermissions.current;
                if (Intrinsics.a(offerPermissions != null ? offerPermissions.isAllowed : null, bool)) {
                    FrameLayout frameLayout = ((OfferItemBinding) this.holder.binding).priceLayout;
                    // All three views use the holder's scope, so their setup is tied to the
                    // holder's lifetime.
                    d_2.V(frameLayout, 0L, 0L, false, this.holder.scope, new OffersAdapter$OfferItemViewHolder$onSafeBind$2$1(this, null), 7);
                    MaterialTextView materialTextView = ((OfferItemBinding) this.holder.binding).incTextView;
                    d_2.V(materialTextView, 0L, 0L, false, this.holder.scope, new OffersAdapter$OfferItemViewHolder$onSafeBind$2$2(this, null), 7);
                    MaterialTextView materialTextView2 = ((OfferItemBinding) this.holder.binding).decTextView;
                    d_2.V(materialTextView2, 0L, 0L, false, this.holder.scope, new OffersAdapter$OfferItemViewHolder$onSafeBind$2$3(this, null), 7);
                }
            }
        }
    }

    public OfferItemStockObserver(OffersAdapter.OfferItemViewHolder offerItemViewHolder, OfferEntity offerEntity) {
        this.holder = offerItemViewHolder;
        this.offer = offerEntity;
    }
}
