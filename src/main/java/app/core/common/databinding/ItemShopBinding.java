/*
 * Extends the shop-selector row binding with a distance text view. Setting the holder variable
 * subscribes the binding to the holder's location LiveData. Each new location then invalidates the
 * whole binding, so bindItem works out the distance again.
 */
package app.core.common.databinding;

import android.location.Location;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.Observer;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.R;

import app.ui.data.binding.ItemShopSelectorBinding;
import app.view.binding.LocationBindings;
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;
import ua.com.wl.presentation.screens.establishments.shops.ShopsAdapter;

/**
 * Shop row of the establishments list: name, address and the distance to the user's location,
 * which the row follows while its holder is bound.
 */
public class ItemShopBinding extends ItemShopSelectorBinding
{

    public final MaterialTextView distanceTextView;
    /**
     * Each binding keeps a single observer, so observing again with the same holder adds no second
     * copy.
     */
    private final Observer<Location> locationObserver = location -> invalidateAll();

    public ItemShopBinding(DataBindingComponent bindingComponent, View root)
    {
        // The distance view is the third id listed, and the private constructor reads it from slot
        // 3.
        this(bindingComponent, root, views(bindingComponent, root, R.id.name_text_view, R.id.address_text_view, R.id.distance_text_view));
    }

    private ItemShopBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root, views);
        this.distanceTextView = (MaterialTextView) views[3];
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Any value the superclass accepts must be a ShopItemViewHolder, or the cast below throws.
        boolean variableSet = super.setVariable(variableId, variable);
        if (variableSet) {
            // The holder's lifecycle ends when it is recycled, which drops this observer.
            ShopsAdapter.ShopItemViewHolder shopHolder = (ShopsAdapter.ShopItemViewHolder) variable;
            shopHolder.getLiveLocation().observe(shopHolder, locationObserver);
        }
        return variableSet;
    }

    @Override
    protected void bindItem(Object item)
    {
        super.bindItem(item);
        // Reads the latest location directly, so a bind before any location arrives passes null to
        // bindDistance.
        Location location = ((ShopsAdapter.ShopItemViewHolder) holder).getLiveLocation().getValue();
        LocationBindings.bindDistance(this.distanceTextView, (ShopInfo) item, location);
    }
}
