/*
 * Binds a fragment layout's tab strip and its ViewPager2 pager to final fields, looking both up by
 * id once, when the binding is built.
 */
package ua.com.wl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.uployal.taistra.R;

import app.ui.data.binding.PlainBinding;

public class FragmentEstablishmentsBinding extends PlainBinding
{

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentEstablishmentsBinding(DataBindingComponent bindingComponent, View root)
    {
        // Java runs nothing before this(...), so the id lookup happens as its argument and the
        // array is handed to the private constructor.
        this(bindingComponent, root, views(bindingComponent, root, R.id.tab_layout, R.id.view_pager));
    }

    private FragmentEstablishmentsBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        this.tabLayout = (TabLayout) views[1];
        this.viewPager = (ViewPager2) views[2];
    }
}
