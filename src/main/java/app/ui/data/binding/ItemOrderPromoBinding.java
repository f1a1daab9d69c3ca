/*
 * Row binding with no variables or looked-up views; all behaviour comes from PlainBinding.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemOrderPromoBinding extends PlainBinding
{

    public ItemOrderPromoBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
