/*
 * Adds no views or state to IconMessageBinding; it only gives the empty-page stub its own abstract
 * type.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_stub_empty_page: an icon-and-message stub.
 */
public abstract class EmptyPageStubBinding extends IconMessageBinding {
    public EmptyPageStubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
