/*
 * Passes its layout's root to PlainBinding and declares no view fields or variables of its own.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCouponBinding extends PlainBinding
{

    public FragmentCouponBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
