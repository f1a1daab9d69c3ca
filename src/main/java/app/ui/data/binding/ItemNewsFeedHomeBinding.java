package app.ui.data.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import io.uployal.taistra.R;

/**
 * Row of the home news feed (HomeNewsFeedAdapter).
 */
public class ItemNewsFeedHomeBinding extends PlainBinding
{

    public ItemNewsFeedHomeBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }

    public static ItemNewsFeedHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return DataBindingUtil.inflate(inflater, R.layout.item_news_feed_home, root, attachToRoot);
    }
}
