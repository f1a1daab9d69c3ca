/*
 * Holds the cities filter screen's apply button and list, each looked up by id once when the
 * binding is created.
 */
package ua.com.wl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.uployal.taistra.R;

import app.ui.data.binding.PlainBinding;

public class FragmentCitiesFilterBinding extends PlainBinding
{

    public final MaterialButton applyButton;
    public final RecyclerView recyclerView;

    public FragmentCitiesFilterBinding(DataBindingComponent bindingComponent, View root)
    {
        // The views are looked up in a static call inside this(...), before super runs, so the
        // private constructor can assign the final fields from the resulting array.
        this(bindingComponent, root, views(bindingComponent, root, R.id.apply_button, R.id.recycler_view));
    }

    private FragmentCitiesFilterBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        this.applyButton = (MaterialButton) views[1];
        this.recyclerView = (RecyclerView) views[2];
    }
}
