package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for one image of a list; text is the image URL.
 */
public abstract class ImageItemBaseBinding extends ViewDataBinding {
    public String text;

    public ImageItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
