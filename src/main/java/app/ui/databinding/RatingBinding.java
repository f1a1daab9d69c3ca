/*
 * Declares a data binding for a rating card that keeps the card, its title and value texts and a
 * custom RatingView as final fields, with an order-bonuses object as the bound rating variable.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses;
import ua.com.wl.presentation.views.custom.RatingView;

public abstract class RatingBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;
    public final RatingView ratingView;
    public OrderBonuses rating;

    /**
     * Views are passed by position, and titleView and valueView are both MaterialTextViews, so
     * swapping them still compiles.
     */
    public RatingBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView card, MaterialTextView titleView, MaterialTextView valueView, RatingView ratingView, TableLayout tableLayout) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.titleView = titleView;
        this.valueView = valueView;
        this.ratingView = ratingView;
    }
}
