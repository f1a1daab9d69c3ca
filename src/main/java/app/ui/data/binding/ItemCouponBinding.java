package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCouponBinding extends PlainBinding
{

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
