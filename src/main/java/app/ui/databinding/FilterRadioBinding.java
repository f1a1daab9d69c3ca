/*
 * Declares a data binding for a radio-button row that keeps its MaterialRadioButton as a final
 * field and a city filter item variable, which stays null until something assigns it.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.core.shared.ui.models.filter.items.CityFilterItem;

public abstract class FilterRadioBinding extends ViewDataBinding {
    public final MaterialRadioButton radioButton;
    public CityFilterItem item;

    public FilterRadioBinding(Object bindingComponent, View root, int localFieldCount, MaterialRadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }
}
