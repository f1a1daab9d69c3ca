/*
 * Finds the two radio groups and the button of the promotions filter layout once and keeps them in
 * final fields, declaring no variables itself.
 */
package app.ui.data.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import io.uployal.taistra.R;

/**
 * The sort-order group (PromoFilterRadioListener kind 0), the promotion-type group (kind 1) and
 * the button that returns the filter.
 */
public class FragmentPromotionsFilterBinding extends PlainBinding
{

    public final RadioGroup orderRadioGroup;
    public final RadioGroup typeRadioGroup;
    public final MaterialButton applyButton;

    public FragmentPromotionsFilterBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, views(bindingComponent, root, R.id.order_radio_group, R.id.type_radio_group, R.id.apply_button));
    }

    private FragmentPromotionsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        // Slots 1 to 3 are cast in the order the ids are passed above; reordering one list without
        // the other silently swaps the two groups, as both are RadioGroup.
        this.orderRadioGroup = (RadioGroup) views[1];
        this.typeRadioGroup = (RadioGroup) views[2];
        this.applyButton = (MaterialButton) views[3];
    }
}
