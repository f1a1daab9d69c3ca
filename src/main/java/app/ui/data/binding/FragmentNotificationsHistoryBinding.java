/*
 * Passes its layout's root to PlainBinding and declares no view fields, variables or binding logic
 * of its own.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentNotificationsHistoryBinding extends PlainBinding
{

    public FragmentNotificationsHistoryBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
