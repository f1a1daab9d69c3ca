/*
 * Supplies RatingBinding with its views and binds nothing: every override is a no-op, so the
 * binding never has pending work and refuses every variable.
 */
package app.ui.data.binding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.R;

import app.ui.databinding.RatingBinding;
import ua.com.wl.presentation.views.custom.RatingView;

public class ViewRatingBinding extends RatingBinding
{

    public ViewRatingBinding(DataBindingComponent bindingComponent, View root)
    {
        // The four ids fill slots 1 to 4 in this order; slot 0 is the root, which is passed on as
        // a card.
        this(bindingComponent, root, PlainBinding.views(bindingComponent, root
            , R.id.title_view, R.id.value_view, R.id.rating_view, R.id.table_layout));
    }

    private ViewRatingBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root, 0
            , (MaterialCardView) views[0]
            , (MaterialTextView) views[1]
            , (MaterialTextView) views[2]
            , (RatingView) views[3]
            , (TableLayout) views[4]
        );
        // The tag is cleared only after the map above was built from it.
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
        // Returning false for every id means that any call through setVariable is refused.
        return false;
    }

    @Override
    protected void executeBindings()
    {
    }
}
