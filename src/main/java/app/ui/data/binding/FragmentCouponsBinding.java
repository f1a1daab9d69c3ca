/*
 * Wraps its layout's root in PlainBinding and adds no view fields, variables or binding logic.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCouponsBinding extends PlainBinding
{

    public FragmentCouponsBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
