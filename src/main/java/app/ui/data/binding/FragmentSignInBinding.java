package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSignInBinding extends PlainBinding
{

    public FragmentSignInBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
