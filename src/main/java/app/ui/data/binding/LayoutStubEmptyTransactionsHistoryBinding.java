/*
 * Stub binding that binds nothing and looks up no views; all of its behaviour comes from
 * PlainBinding.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutStubEmptyTransactionsHistoryBinding extends PlainBinding
{

    public LayoutStubEmptyTransactionsHistoryBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
