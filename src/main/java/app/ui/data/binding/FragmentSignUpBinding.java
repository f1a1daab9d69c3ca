package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSignUpBinding extends PlainBinding
{

    public FragmentSignUpBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
