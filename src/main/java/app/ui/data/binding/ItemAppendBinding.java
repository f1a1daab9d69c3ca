package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemAppendBinding extends PlainBinding
{

    public ItemAppendBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
