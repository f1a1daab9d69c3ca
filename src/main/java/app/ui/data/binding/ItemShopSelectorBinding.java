/*
 * Fills a shop row in bindItem from a ShopInfo: the name field and the getAddress value go into
 * the two text views. The public constructor maps the two ids itself, while the protected one
 * takes a map that a subclass has already built.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.R;

import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;

/**
 * Shop row of the shop selector: the shop's name and address.
 */
public class ItemShopSelectorBinding extends HolderBinding
{

    public final MaterialTextView nameTextView;
    public final MaterialTextView addressTextView;

    public ItemShopSelectorBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, views(bindingComponent, root, R.id.name_text_view, R.id.address_text_view));
    }

    /**
     * Slots 1 and 2 of views are the name and the address.
     */
    protected ItemShopSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        this.nameTextView = (MaterialTextView) views[1];
        this.addressTextView = (MaterialTextView) views[2];
    }

    @Override
    protected void bindItem(Object item)
    {
        // A null item clears both texts; an item of another type throws ClassCastException.
        ShopInfo shop = (ShopInfo) item;
        this.nameTextView.setText(shop != null ? shop.name : null);
        this.addressTextView.setText(shop != null ? shop.getAddress() : null);
    }
}
