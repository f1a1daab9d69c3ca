/*
 * Shows offer promotions in a RecyclerView, inflating item_offer_promo for each row and diffing
 * list updates with OfferPromoDiffCallback. Each bound row gets a one-second throttled click that
 * builds an OfferPromoClick from the holder and that row's promotion. onPromoClick is a public
 * callback slot that starts out null.
 */
package app.offer.screen;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import shared.android.ui.view.extensions.ViewGroupExtensionsKt;

import io.uployal.taistra.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.adapter.BaseListAdapter;
import app.client.core.presentation.base.holders.BaseViewHolder;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import app.utils.OfferPromoDiffCallback;

import ua.com.wl.core.extensions.CoroutineExtensionsKt;
import ua.com.wl.presentation.screens.offer.OfferPromoClick;

public final class OfferPromosAdapter extends BaseListAdapter {
    public Function1<? super Promotion, Unit> onPromoClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new OfferPromoViewHolder(ViewGroupExtensionsKt.inflate(viewGroup, R.layout.item_offer_promo));
    }

    public OfferPromosAdapter() {
        super(OfferPromoDiffCallback.INSTANCE);
    }

    /**
     * This is an inner class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    public final class OfferPromoViewHolder extends BaseViewHolder {
        public OfferPromoViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object o) {
            Promotion promotion = (Promotion) o;
            // Rebinding a recycled holder registers a new throttled click for the new promotion on
            // the holder's scope.
            CoroutineExtensionsKt.throttleClicks(this.contentView, CoroutineExtensionsKt.secondsToMillis(1), this.scope, new OfferPromoClick(this, promotion));
        }
    }
}
