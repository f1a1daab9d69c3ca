package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFeedbackBinding extends PlainBinding
{

    public FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
