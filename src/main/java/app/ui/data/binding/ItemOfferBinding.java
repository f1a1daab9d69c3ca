/*
 * Binds an offer row lazily: setting the holder only marks the binding dirty and requests a
 * rebind, and executeBindings later reads the holder's current item, stores it as viewModel and
 * fills the three texts. The dirty flag is read and written under the binding's own lock, so
 * hasPendingBindings sees what invalidateAll set and executeBindings cleared.
 */
package app.ui.data.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

import app.ui.databinding.OfferItemBinding;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import ua.com.wl.presentation.screens.offers.OffersAdapter;

/**
 * Offer row (OffersAdapter): title, subtitle and price of the offer its holder has bound. The
 * adapter loads the thumbnail and wires the price and +/- views itself.
 */
public class ItemOfferBinding extends OfferItemBinding
{

    public final AppCompatImageView thumbImageView;
    public final FrameLayout priceLayout;
    public final MaterialTextView incTextView;
    public final MaterialTextView decTextView;
    /**
     * True from invalidateAll until the next executeBindings; guarded by this.
     */
    private boolean dirty;

    public ItemOfferBinding(DataBindingComponent bindingComponent, View root)
    {
        // Nine ids give a ten-slot array: slot 0 is the root, slots 1 to 9 follow the id order.
        this(bindingComponent, root, PlainBinding.views(bindingComponent, root
            , R.id.title_text_view, R.id.subtitle_text_view, R.id.price_text_view, R.id.badge_layout
            , R.id.icon_image_view, R.id.thumb_image_view, R.id.price_layout, R.id.inc_text_view
            , R.id.dec_text_view));
    }

    private ItemOfferBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        // Slots 0 to 5 go to the superclass, with the root cast to a card; the last four slots
        // feed the fields below.
        super(bindingComponent, root, 0
            , (MaterialCardView) views[0]
            , (MaterialTextView) views[1]
            , (MaterialTextView) views[2]
            , (MaterialTextView) views[3]
            , (FrameLayout) views[4]
            , (AppCompatImageView) views[5]
        );
        this.thumbImageView = (AppCompatImageView) views[6];
        this.priceLayout = (FrameLayout) views[7];
        this.incTextView = (MaterialTextView) views[8];
        this.decTextView = (MaterialTextView) views[9];
        // The root's tag is cleared only after the map above has been built from it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        if (BR.viewHolder != variableId) {
            return false;
        }
        // Only the holder is stored here; its item is read later, when bindings run.
        this.viewHolder = (OffersAdapter.OfferItemViewHolder) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings()
    {
        OfferEntity offer;
        synchronized(this) {
            dirty = false;
            // The item is read while the flag is cleared, so a later invalidateAll sets the flag
            // again and causes another pass.
            offer = viewHolder != null ? (OfferEntity) viewHolder.getItem() : null;
        }
        this.viewModel = offer;
        this.titleTextView.setText(offer != null ? offer.title : null);
        this.subtitleTextView.setText(offer != null ? offer.subtitle : null);
        String price = offer != null ? offer.price() : null;
        // A null offer or price clears the price text; otherwise the price fills the currency
        // format string.
        this.priceTextView.setText(price != null ? this.priceTextView.getResources().getString(R.string.format_string_currency, price) : null);
    }
}
