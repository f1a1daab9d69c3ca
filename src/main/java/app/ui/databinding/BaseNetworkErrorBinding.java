/*
 * Holds the network error layout's three views so subclasses can pass them in once; nothing is
 * bound or observed here.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the network error layout: the error block, its tip and the retry button.
 */
public abstract class BaseNetworkErrorBinding extends ViewDataBinding {
    public final LinearLayoutCompat errorLayout;
    public final MaterialTextView networkTipTextView;
    public final MaterialButton retryButton;

    /**
     * The views are stored as given; localFieldCount goes unchanged to ViewDataBinding, which
     * sizes its observed-field slots by it.
     */
    public BaseNetworkErrorBinding(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayoutCompat errorLayout, MaterialTextView networkTipTextView,
                                   MaterialButton retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = errorLayout;
        this.networkTipTextView = networkTipTextView;
        this.retryButton = retryButton;
    }
}
