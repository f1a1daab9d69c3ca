package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import io.uployal.taistra.BR;

import app.client.core.presentation.base.holders.BaseViewHolder;

/**
 * Binding of a list row whose viewHolder variable is the row's holder: the row shows the item the
 * holder has bound. Only setting the holder (or invalidateAll) makes a pass pending.
 */
public abstract class HolderBinding extends PlainBinding
{

    public BaseViewHolder holder;
    private boolean dirty;

    protected HolderBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        if (BR.viewHolder != variableId) {
            return false;
        }
        this.holder = (BaseViewHolder) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings()
    {
        BaseViewHolder holder;
        synchronized(this) {
            dirty = false;
            holder = this.holder;
        }
        bindItem(holder != null ? holder.getItem() : null);
    }

    protected abstract void bindItem(Object item);
}
