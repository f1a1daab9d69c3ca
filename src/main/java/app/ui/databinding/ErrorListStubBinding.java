package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ua.com.wl.core.state.LoadState;

/**
 * Binding of layout_stub_error_list: an icon-and-message stub whose visibility the including
 * layout binds, together with the list state that produced it.
 */
public abstract class ErrorListStubBinding extends IconMessageBinding {
    public LoadState state;

    public ErrorListStubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setState(LoadState state) {
        this.state = state;
    }
}
