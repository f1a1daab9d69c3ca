/*
 * Declares the binding shape for a transaction history screen. It holds a swipe-to-refresh layout
 * and a recycler view, both fixed at construction, plus a public view-model field.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;

public abstract class TransactionsHistoryBinding extends ViewDataBinding
{

    /**
     * Starts null and is set from outside; nothing in this class reads it.
     */
    public TransactionsHistoryFragmentVM viewModel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public TransactionsHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
