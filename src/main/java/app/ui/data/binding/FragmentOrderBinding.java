/*
 * Adds nothing to PlainBinding: no view fields and no variables, only a constructor passing the
 * root.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentOrderBinding extends PlainBinding
{

    public FragmentOrderBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
