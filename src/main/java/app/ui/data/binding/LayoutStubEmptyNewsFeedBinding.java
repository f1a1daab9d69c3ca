/*
 * Stub binding with no variables or looked-up views; PlainBinding handles the root tag and
 * everything else.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutStubEmptyNewsFeedBinding extends PlainBinding
{

    public LayoutStubEmptyNewsFeedBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
