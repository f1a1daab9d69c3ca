/*
 * Declares the view references for an offer list item: the card, three text views, a badge frame
 * and an icon, all stored once by the constructor. It also exposes two public variable fields: the
 * offer entity and a view holder from OffersAdapter.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;

import ua.com.wl.presentation.screens.offers.OffersAdapter;

public abstract class OfferItemBinding extends ViewDataBinding
{

    /**
     * Both variable fields start null and are set from outside, while the view fields are final
     * and fixed at construction.
     */
    public OfferEntity viewModel;
    public OffersAdapter.OfferItemViewHolder viewHolder;
    public final MaterialCardView cardView;
    public final MaterialTextView titleTextView;
    public final MaterialTextView subtitleTextView;
    public final MaterialTextView priceTextView;
    public final FrameLayout badgeLayout;
    public final AppCompatImageView iconImageView;

    public OfferItemBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCardView cardView
        , MaterialTextView titleTextView
        , MaterialTextView subtitleTextView
        , MaterialTextView priceTextView
        , FrameLayout badgeLayout
        , AppCompatImageView iconImageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.priceTextView = priceTextView;
        this.badgeLayout = badgeLayout;
        this.iconImageView = iconImageView;
    }
}
