/*
 * Concrete subclass of EmptyPageStubBinding that adds nothing; it lets the abstract stub binding
 * be instantiated.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.EmptyPageStubBinding;

public class LayoutStubEmptyPageBinding extends EmptyPageStubBinding {
    public LayoutStubEmptyPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
