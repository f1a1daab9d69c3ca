/*
 * Stub binding with no variables or looked-up views; all behaviour is inherited from PlainBinding.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutStubEmptyOffersBinding extends PlainBinding
{

    public LayoutStubEmptyOffersBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
