package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_stub_empty_search: an icon-and-message stub whose visibility the including
 * layout binds.
 */
public abstract class EmptySearchStubBinding extends IconMessageBinding {
    public EmptySearchStubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
