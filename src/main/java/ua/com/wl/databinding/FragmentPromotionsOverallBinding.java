/*
 * Binds a fragment layout's pull-to-refresh container, its list and its floating action button to
 * final fields, each found by id once, when the binding is built.
 */
package ua.com.wl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.uployal.taistra.R;

import app.ui.data.binding.PlainBinding;

public class FragmentPromotionsOverallBinding extends PlainBinding
{

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final FloatingActionButton fab;

    public FragmentPromotionsOverallBinding(DataBindingComponent bindingComponent, View root)
    {
        // The lookup sits in the this(...) argument because Java allows no statement before it;
        // the private constructor then sets the final fields after super.
        this(bindingComponent, root, views(bindingComponent, root, R.id.swipe_refresh, R.id.recycler_view, R.id.fab));
    }

    private FragmentPromotionsOverallBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        // Indices start at 1 and follow the order of the ids passed to views above, so adding or
        // moving an id shifts every index after it.
        this.swipeRefresh = (SwipeRefreshLayout) views[1];
        this.recyclerView = (RecyclerView) views[2];
        this.fab = (FloatingActionButton) views[3];
    }
}
