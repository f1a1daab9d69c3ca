/*
 * Concrete form of ErrorListStubBinding that adds nothing, so state is still set through the
 * inherited setState.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.ErrorListStubBinding;

public class LayoutStubErrorListBinding extends ErrorListStubBinding {
    public LayoutStubErrorListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
