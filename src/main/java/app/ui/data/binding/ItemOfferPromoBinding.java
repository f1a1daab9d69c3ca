package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemOfferPromoBinding extends PlainBinding
{

    public ItemOfferPromoBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
