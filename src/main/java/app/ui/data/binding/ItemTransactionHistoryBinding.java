/*
 * Row binding that binds nothing and looks up no views; PlainBinding supplies all behaviour.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTransactionHistoryBinding extends PlainBinding
{

    public ItemTransactionHistoryBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
