/*
 * Row binding with no variables or looked-up views; every method is inherited from PlainBinding.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemOrderReceiptBinding extends PlainBinding
{

    public ItemOrderReceiptBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
