/*
 * Declares a data binding for a counter layout that holds a nullable Integer count, which
 * subclasses must update through setCount, and hands the component, root and field count to
 * ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CounterBinding extends ViewDataBinding {
    public Integer count;

    public CounterBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCount(Integer count);
}
