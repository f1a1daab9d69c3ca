/*
 * Holds references to a network error panel (error layout, tip text and retry button) without
 * binding any data to them. A splash view model can be passed as the viewModel variable, and a
 * change reported in local slot 0 marks dirty bit 0x1. executeBindings only clears the flags and
 * writes nothing to the views. The constructor maps four slots from the root and invalidates once,
 * so the binding starts with pending work that a single pass clears.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM;

public class NetworkErrorBinding extends BaseNetworkErrorBinding
{

    /**
     * Slots 1 to 3 are found by view id, and slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_layout, 1);
        sViewsWithIds.put(R.id.network_tip_text_view, 2);
        sViewsWithIds.put(R.id.retry_button, 3);
    }
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public NetworkErrorBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NetworkErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Reserves one local field slot, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialButton) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
                // Bit 0x2 is the invalidate-all bit, and bit 0x1 belongs to the view-model slot.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModel(((SplashFragmentVM) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModel(SplashFragmentVM SharedViewModel, int fieldId) {
        // Field id 0 means the whole object changed; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // This layout accepts the view model without binding it
        if (BR.viewModel == variableId) {
            SplashFragmentVM SharedViewModel = (SplashFragmentVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets every bit, so hasPendingBindings turns false after one pass.
            dirtyFlags = 0;
        }
    }
}
