/*
 * Binds the promotion screen's layout to PromotionFragmentBinding by resolving nine ids once and
 * passing those views, plus the SwipeRefreshLayout in slot 0, to the parent constructor. Only the
 * viewModel variable is accepted, and it is merely stored: hasPendingBindings is always false,
 * invalidateAll and executeBindings do nothing and field changes are ignored, so this class writes
 * nothing to the views.
 */
package app.ui.data.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

import app.ui.databinding.PromotionFragmentBinding;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM;

public class FragmentPromotionBinding extends PromotionFragmentBinding
{

    public FragmentPromotionBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, PlainBinding.views(bindingComponent, root
            , R.id.title_view, R.id.subtitle_view, R.id.first_list, R.id.more_text_view
            , R.id.second_list, R.id.container, R.id.back_image, R.id.frame_container
            , R.id.empty_text));
    }

    private FragmentPromotionBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        // Slot 0, which no id above fills, goes in as the SwipeRefreshLayout, placed after slot 6;
        // slots 1 to 9 follow the id order.
        super(bindingComponent, root, 0
            , (MaterialTextView) views[1]
            , (MaterialTextView) views[2]
            , (RecyclerView) views[3]
            , (MaterialTextView) views[4]
            , (RecyclerView) views[5]
            , (LinearLayoutCompat) views[6]
            , (SwipeRefreshLayout) views[0]
            , (AppCompatImageView) views[7]
            , (FrameLayout) views[8]
            , (MaterialTextView) views[9]
        );
        // The root's plain tag is cleared before setRootTag attaches this binding to it.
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
        // Any other id returns false as unhandled; a value that is not a PromotionFragmentVM
        // throws ClassCastException, while null is stored.
        if (BR.viewModel != variableId) {
            return false;
        }
        this.viewModel = (PromotionFragmentVM) variable;
        return true;
    }

    @Override
    protected void executeBindings()
    {
    }
}
