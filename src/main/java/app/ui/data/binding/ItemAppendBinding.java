/*
 * Shows a paged list's load state in a footer row: HolderBinding hands over the holder's item,
 * taken here as a Paging LoadState, and bindItem sets the two views' visibility.
 */
package app.ui.data.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.paging.LoadState;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.R;

/**
 * Footer row of a paged list: a progress bar while the next page loads, an error text when it
 * failed.
 */
public class ItemAppendBinding extends HolderBinding
{

    public final ProgressBar progressBar;
    public final MaterialTextView errorTextView;

    public ItemAppendBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, views(bindingComponent, root, R.id.progress_bar, R.id.error_text_view));
    }

    private ItemAppendBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        this.progressBar = (ProgressBar) views[1];
        this.errorTextView = (MaterialTextView) views[2];
    }

    @Override
    protected void bindItem(Object item)
    {
        // Loading shows only the progress bar and Error only the error text; NotLoading, another
        // object or a null item hides both. Both are set on every pass, so a reused row drops its
        // old state.
        this.progressBar.setVisibility(item instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        this.errorTextView.setVisibility(item instanceof LoadState.Error ? View.VISIBLE : View.GONE);
    }
}
