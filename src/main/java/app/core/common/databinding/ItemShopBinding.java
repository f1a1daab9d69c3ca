package app.core.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.data.binding.PlainBinding;
import ua.com.wl.presentation.screens.establishments.shops.ShopsAdapter;

/**
 * Shop row (ShopsAdapter), which binds its holder as variable 3.
 */
public class ItemShopBinding extends PlainBinding
{

    public ShopsAdapter.ShopItemViewHolder holder;

    public ItemShopBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // 3 is the id of the view holder variable
        if (3 != variableId) {
            return false;
        }
        this.holder = (ShopsAdapter.ShopItemViewHolder) variable;
        return true;
    }
}
