/*
 * Adds nothing to PlainBinding: no view fields, no variables, only a constructor passing the root.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFaqBinding extends PlainBinding
{

    public FragmentFaqBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
