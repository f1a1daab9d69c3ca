/*
 * Adds nothing to PlainBinding: no view fields and no variables, only a constructor passing the
 * root.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentNewsFeedBinding extends PlainBinding
{

    public FragmentNewsFeedBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
