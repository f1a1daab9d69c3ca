/*
 * Row binding that binds nothing and holds no views; PlainBinding supplies every behaviour.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemOrderBinding extends PlainBinding
{

    public ItemOrderBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
