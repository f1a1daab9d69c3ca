package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemShopSelectorBinding extends PlainBinding
{

    public ItemShopSelectorBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
