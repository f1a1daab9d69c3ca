/*
 * Stub binding that binds nothing and looks up no views; every override is PlainBinding's no-op,
 * which only tags the root.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutStubEmptyNotificationsHistoryBinding extends PlainBinding
{

    public LayoutStubEmptyNotificationsHistoryBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
