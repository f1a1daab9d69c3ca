/*
 * Stub binding that binds nothing and holds no views; PlainBinding supplies every method.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutStubEmptyOrdersBinding extends PlainBinding
{

    public LayoutStubEmptyOrdersBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
