package app.offer.screen;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import d.e.c.w.l.d_2;

import io.uployal.taistra.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.adapter.BaseListAdapter;
import app.client.core.presentation.base.holders.BaseViewHolder;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import app.utils.OfferPromoDiffCallback;

import ua.com.wl.presentation.screens.offer.OfferPromosAdapter$OfferPromoItemViewHolder$onSafeBind$1;

/**
 * List adapter for offer promotions. It has a single view type, so viewType is ignored.
 */
public final class OfferPromosAdapter extends BaseListAdapter {
    /**
     * Not set in the constructor, so this stays null until assigned.
     */
    public Function1<? super Promotion, Unit> onPromoClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OfferPromoViewHolder(d_2.b2(viewGroup, R.layout.item_offer_promo));
    }

    public OfferPromosAdapter() {
        super(OfferPromoDiffCallback.INSTANCE, null, null, 6);
    }

    public final class OfferPromoViewHolder extends BaseViewHolder {
        public OfferPromoViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object o) {
            // Every bound item must be a Promotion. Any other type throws ClassCastException.
            Promotion promotion = (Promotion) o;
            // The call gets the holder's scope and the promotion being bound, so every bind passes
            // the current item.
            d_2.V(this.contentView, d_2.F1(1), 0L, false, this.scope, new OfferPromosAdapter$OfferPromoItemViewHolder$onSafeBind$1(this, promotion, null), 6);
        }
    }
}
