/*
 * Binds a boxed visibility value onto the root layout of an icon-and-message view. setVisibility
 * stores the value, marks bit 0x1 dirty and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings takes and clears the flags under the lock, then applies the value whenever
 * either bit was set. The constructor maps the views once, attaches the binding to the root view
 * and invalidates, so the first pass runs.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

public class IconMessageBinding extends AbstractIconMessageBinding
{

    /**
     * Maps layout ids to slots in the mapped-views array. Slot 0 is the root, and the icon and
     * message views land in slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public IconMessageBinding(DataBindingComponent bindingComponent, View root)
    {
        // Maps the view tree into a three-slot array first, because the private constructor casts
        // each view from a fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IconMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that located the root layout during mapping.
        this.rootLayout.setTag(null);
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
                dirtyFlags = 0x2L;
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
        // Any other variable id returns false and leaves the state unchanged.
        if (BR.visibility == variableId) {
            setVisibility((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(Integer _visibility) {
        this.visibility = _visibility;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners for the visibility property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.visibility);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change made while the views update
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidViewVisibility = 0;
        Integer _visibility = this.visibility;
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null visibility into 0, which is View.VISIBLE; a value of
                // View.GONE (8) hides the root layout.
                androidViewVisibility = safeUnbox(_visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(androidViewVisibility);
        }
    }
}
