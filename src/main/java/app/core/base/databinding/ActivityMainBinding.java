/*
 * Binding for the main activity layout that adds the bottom navigation view found by its id;
 * PlainBinding does the rest.
 */
package app.core.base.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.uployal.taistra.R;

import app.ui.data.binding.PlainBinding;

public class ActivityMainBinding extends PlainBinding
{

    public final BottomNavigationView navigationView;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root)
    {
        // The one id listed here is read back from slot 1 of the returned array in the private
        // constructor.
        this(bindingComponent, root, views(bindingComponent, root, R.id.navigation_view));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        // Slot 1 holds the view of the first id passed to views.
        this.navigationView = (BottomNavigationView) views[1];
    }
}
