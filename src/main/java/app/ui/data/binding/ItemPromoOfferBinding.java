/*
 * Row binding with no variables or looked-up views; PlainBinding provides all of its behaviour.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemPromoOfferBinding extends PlainBinding
{

    public ItemPromoOfferBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }
}
