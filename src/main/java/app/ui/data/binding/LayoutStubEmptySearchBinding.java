/*
 * Concrete subclass of EmptySearchStubBinding with no additions, so the abstract search stub
 * binding can be constructed directly.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.EmptySearchStubBinding;

public class LayoutStubEmptySearchBinding extends EmptySearchStubBinding {
    public LayoutStubEmptySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
