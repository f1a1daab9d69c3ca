/*
 * Base binding for layouts whose bindable part is a single RecyclerView. The constructor keeps the
 * view the subclass passes in, which NestedRecyclerBinding takes from mapped slot 1.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding
{

    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
