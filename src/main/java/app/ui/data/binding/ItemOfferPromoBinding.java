/*
 * Fills a promotion row in bindItem: the percent view's tint is set from the promotion first, then
 * the name and the percent text. The view map built before the superclass constructor puts the
 * name in slot 1 and the percent in slot 2.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.R;

import app.view.binding.PromotionBindings;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;

/**
 * Promotion row of the offer screen (OfferPromosAdapter): the promotion's name and percent, the
 * percent tinted by the promotion's type.
 */
public class ItemOfferPromoBinding extends HolderBinding
{

    public final MaterialTextView nameTextView;
    public final MaterialTextView percentTextView;

    public ItemOfferPromoBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, views(bindingComponent, root, R.id.name_text_view, R.id.percent_text_view));
    }

    private ItemOfferPromoBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        this.nameTextView = (MaterialTextView) views[1];
        this.percentTextView = (MaterialTextView) views[2];
    }

    @Override
    protected void bindItem(Object item)
    {
        // A null item casts fine, but an item of any other type throws ClassCastException.
        Promotion promotion = (Promotion) item;
        PromotionBindings.bindPromotionTextTint(this.percentTextView, promotion);
        this.nameTextView.setText(promotion != null ? promotion.getName() : null);
        String percent = promotion != null ? promotion.getPercent() : null;
        // With no promotion or no percent the text is cleared; otherwise the percent fills the
        // percent format string.
        this.percentTextView.setText(percent != null ? this.percentTextView.getResources().getString(R.string.format_string_percent, percent) : null);
    }
}
