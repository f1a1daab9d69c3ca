/*
 * Exposes the offer details views to subclasses and other code as final fields, plus a public view
 * model slot. The constructor stores each passed view as is; nothing is bound, observed or
 * inflated here.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.views.custom.overlap_layout.OverlapLayout;

/**
 * Base binding for the offer details layout: the views other code reaches by name.
 */
public abstract class OfferFragmentBinding extends ViewDataBinding {
    /**
     * Left null by the constructor until someone assigns it.
     */
    public OfferFragmentVM viewModel;
    public final MaterialTextView ribbonText;
    public final OverlapLayout overlapLayout;
    /**
     * There are two RecyclerView fields, offersRecycler and imagesRecycler, so code must pick the
     * right one by name.
     */
    public final RecyclerView offersRecycler;
    public final MaterialTextView shopNameText;
    public final MaterialTextView addressText;
    public final MaterialTextView secondaryText;
    public final RecyclerView imagesRecycler;
    public final NestedScrollView scrollView;
    public final MaterialTextView descriptionText;
    /**
     * swipeRefresh and scrollView are separate fields, so refresh state and scrolling are reached
     * through different views.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatImageView imageView;

    /**
     * Views are matched by position: the five text views share one type and the two recyclers
     * another, so a swapped pair compiles and lands in the wrong fields.
     */
    public OfferFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                MaterialTextView ribbonText, OverlapLayout overlapLayout,
                                RecyclerView offersRecycler, MaterialTextView shopNameText,
                                MaterialTextView addressText, MaterialTextView secondaryText,
                                RecyclerView imagesRecycler, NestedScrollView scrollView,
                                MaterialTextView descriptionText, SwipeRefreshLayout swipeRefresh,
                                AppCompatImageView imageView) {
        // localFieldCount is forwarded unchanged as the number of observed-field slots.
        super(bindingComponent, root, localFieldCount);
        this.ribbonText = ribbonText;
        this.overlapLayout = overlapLayout;
        this.offersRecycler = offersRecycler;
        this.shopNameText = shopNameText;
        this.addressText = addressText;
        this.secondaryText = secondaryText;
        this.imagesRecycler = imagesRecycler;
        this.scrollView = scrollView;
        this.descriptionText = descriptionText;
        this.swipeRefresh = swipeRefresh;
        this.imageView = imageView;
    }
}
