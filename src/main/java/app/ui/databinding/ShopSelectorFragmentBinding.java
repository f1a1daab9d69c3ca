/*
 * Gives subclasses the shop selector's list and swipe-refresh views as final fields, with a public
 * view model that the constructor leaves null.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM;

/**
 * Base for the shop selector layout: the list, the swipe-refresh layout and the view model.
 */
public abstract class ShopSelectorFragmentBinding extends ViewDataBinding {
    public ShopSelectorFragmentVM viewModel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public ShopSelectorFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                       RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // The two views are stored as given; localFieldCount passes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
