/*
 * Binds one news feed row by writing the article title straight into the view inside setVariable,
 * with no pending-binding pass. Views are mapped through PlainBinding.views, so slot 1 holds the
 * title view and slot 0 the root.
 */
package app.ui.data.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

import ua.com.wl.dlp.data.api.responses.news.Article;

/**
 * Row of the home news feed (HomeNewsFeedAdapter): the title of the article set as its item
 * (variable item), shown as soon as it is set.
 */
public class ItemNewsFeedHomeBinding extends PlainBinding
{

    public final MaterialTextView titleTextView;

    public ItemNewsFeedHomeBinding(DataBindingComponent bindingComponent, View root)
    {
        // The view map is built here in the argument list, before the superclass constructor
        // clears the root's tag.
        this(bindingComponent, root, views(bindingComponent, root, R.id.title_text_view));
    }

    private ItemNewsFeedHomeBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        this.titleTextView = (MaterialTextView) views[1];
    }

    public static ItemNewsFeedHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return DataBindingUtil.inflate(inflater, R.layout.item_news_feed_home, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Any other variable id is refused and the caller gets false.
        if (BR.item != variableId) {
            return false;
        }
        Article article = (Article) variable;
        // A null article clears the title instead of throwing.
        this.titleTextView.setText(article != null ? article.getTitle() : null);
        return true;
    }
}
