package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.view.binding.PromotionBindings;
import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem;

/**
 * Promotion row: its background shows the promotion's type.
 */
public class ItemPromotionBinding extends HolderBinding
{

    public ItemPromotionBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
    }

    @Override
    protected void bindItem(Object item)
    {
        PromotionBindings.bindPromotionBackground(getRoot(), (PromotionItem) item);
    }
}
