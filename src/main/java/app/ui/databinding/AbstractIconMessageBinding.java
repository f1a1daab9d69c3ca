/*
 * Declares the base binding for an icon-and-message layout. It has one public boxed visibility
 * field and an abstract setter for it. IconMessageBinding implements that setter by storing the
 * value, marking a dirty bit and requesting a rebind.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractIconMessageBinding extends ViewDataBinding
{

    /**
     * May be null, and IconMessageBinding unboxes a null value to 0.
     */
    public Integer visibility;

    public AbstractIconMessageBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView iconImageView
        , MaterialTextView messageTextView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVisibility(Integer visibility);
}
