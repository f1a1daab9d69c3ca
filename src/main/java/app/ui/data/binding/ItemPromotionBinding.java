package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemPromotionBinding extends PlainBinding
{

    public ItemPromotionBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
