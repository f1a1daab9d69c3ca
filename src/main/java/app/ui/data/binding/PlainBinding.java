package app.ui.data.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that binds no expression: it has no variables and at most holds views that
 * the code looks up. Subclasses that hold views map them with {@link #views} before calling the
 * constructor, since the root's layout tag is cleared here.
 */
public class PlainBinding extends ViewDataBinding
{

    public PlainBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Maps the views with the given ids: slot i + 1 holds the view of ids[i], slot 0 the root.
     */
    protected static Object[] views(DataBindingComponent bindingComponent, View root, int... ids)
    {
        SparseIntArray viewsWithIds = new SparseIntArray(ids.length);
        for (int i = 0; i < ids.length; i++) {
            viewsWithIds.put(ids[i], i + 1);
        }
        return mapBindings(bindingComponent, root, ids.length + 1, null, viewsWithIds);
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
        return false;
    }

    @Override
    protected void executeBindings()
    {
    }
}
