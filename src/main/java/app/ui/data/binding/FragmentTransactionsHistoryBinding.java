/*
 * Binds the transactions history layout to TransactionsHistoryBinding, passing the list found by
 * id and the SwipeRefreshLayout in slot 0 to the parent. It only stores the view model: no pending
 * bindings, no invalidation, no field changes and an empty executeBindings, so nothing is written
 * to the views here.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

import app.ui.databinding.TransactionsHistoryBinding;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;

public class FragmentTransactionsHistoryBinding extends TransactionsHistoryBinding
{

    public FragmentTransactionsHistoryBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, PlainBinding.views(bindingComponent, root, R.id.recycler_view));
    }

    private FragmentTransactionsHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        // Only the RecyclerView is looked up by id; slot 0, which no id fills, is passed as the
        // SwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (RecyclerView) views[1]
            , (SwipeRefreshLayout) views[0]
        );
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings()
    {
        return false;
    }

    @Override
    public void invalidateAll()
    {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Other ids return false; a value that is not a TransactionsHistoryFragmentVM throws
        // ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        this.viewModel = (TransactionsHistoryFragmentVM) variable;
        return true;
    }

    @Override
    protected void executeBindings()
    {
    }
}
