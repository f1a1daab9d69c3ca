package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import io.uployal.taistra.R;

import app.ui.presentation.state.OfferState;

/**
 * Binding of layout_stub_error_page: an icon-and-message stub with a retry button, shown by the
 * including layout for the screen state it is given.
 */
public abstract class ErrorPageStubBinding extends IconMessageBinding {
    public OfferState<?> state;
    public final MaterialButton retryButton;

    public ErrorPageStubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        retryButton = root.findViewById(R.id.retry_button);
    }

    public void setState(OfferState<?> state) {
        this.state = state;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        retryButton.setOnClickListener(clickListener);
    }
}
