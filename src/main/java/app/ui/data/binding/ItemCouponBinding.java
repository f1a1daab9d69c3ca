/*
 * Shows a coupon row's title from the item of the row's holder, which HolderBinding passes to
 * bindItem on each binding pass.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.R;

import ua.com.wl.dlp.data.api.responses.coupons.Coupon;

/**
 * Coupon row: the coupon's title.
 */
public class ItemCouponBinding extends HolderBinding
{

    public final MaterialTextView titleTextView;

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, views(bindingComponent, root, R.id.title_text_view));
    }

    private ItemCouponBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        this.titleTextView = (MaterialTextView) views[1];
    }

    @Override
    protected void bindItem(Object item)
    {
        // A null item, as when no holder is set, clears the title; an item that is not a Coupon
        // throws ClassCastException.
        Coupon coupon = (Coupon) item;
        this.titleTextView.setText(coupon != null ? coupon.getTitle() : null);
    }
}
