/*
 * Concrete form of ErrorPageStubBinding; the retry button lookup and its click wiring both come
 * from the superclass.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.ErrorPageStubBinding;

public class LayoutStubErrorPageBinding extends ErrorPageStubBinding {
    public LayoutStubErrorPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
