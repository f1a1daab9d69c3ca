/*
 * Row binding that binds nothing and looks up no views; PlainBinding does all the work.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRankBinding extends PlainBinding
{

    public ItemRankBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
