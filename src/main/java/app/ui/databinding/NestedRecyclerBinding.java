/*
 * Configures a recycler view inside a nested scroll view with a default layout manager,
 * corner-style item spacing and item animations turned off. The setup takes no inputs. Only
 * invalidateAll sets dirty bit 0x1, so executeBindings applies the setup on the first pass after
 * construction and again after any later invalidateAll.
 */
package app.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import io.uployal.taistra.R;

import app.view.binding.RecyclerViewBindings;
import app.ui.presentation.views.recycler.utils.decoration.CornerStyle;
import app.ui.presentation.views.recycler.utils.layout.DefaultLayoutManagerFactory;

public class NestedRecyclerBinding extends RecyclerViewBinding
{

    public final NestedScrollView scrollView;
    public long dirtyFlags = -1L;

    public NestedRecyclerBinding(DataBindingComponent bindingComponent, View root)
    {
        // Two slots: 0 is the scroll view root and 1 is the recycler view. No id table is passed,
        // so both views are found through their binding tags and both have their tags cleared
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private NestedRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // recyclerView is the base-class field, filled from slot 1 during the super call.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1 is the only bit this class uses, so every pass that runs with it set rebuilds the
        // layout manager and the decoration.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerViewBindings.setLayoutManagerFromFactory(this.recyclerView, new DefaultLayoutManagerFactory());
            // getDimension returns pixels for the current screen density. The unit_dp_16 dimension
            // feeds both outer arguments of CornerStyle, and unit_dp_4 feeds the inner one.
            float outerSpacing = this.recyclerView.getResources().getDimension(R.dimen.unit_dp_16);
            float innerSpacing = this.recyclerView.getResources().getDimension(R.dimen.unit_dp_4);
            float outerSpacingEnd = this.recyclerView.getResources().getDimension(R.dimen.unit_dp_16);
            RecyclerViewBindings.setItemDecoration(this.recyclerView, new CornerStyle(outerSpacing, innerSpacing, outerSpacingEnd));
            RecyclerViewBindings.setItemAnimationsEnabled(this.recyclerView, false);
        }
    }
}
