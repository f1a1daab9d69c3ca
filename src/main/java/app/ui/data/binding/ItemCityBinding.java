/*
 * Binds a CityFilterItem to the radio button that is the layout's root, through
 * FilterRadioBinding. Setting the item or calling invalidateAll sets a dirty flag under the
 * object's lock and requests a rebind; executeBindings clears the flag and writes the name and
 * checked state.
 */
package app.ui.data.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.radiobutton.MaterialRadioButton;

import io.uployal.taistra.BR;

import app.core.shared.ui.models.filter.items.CityFilterItem;
import app.ui.databinding.FilterRadioBinding;

/**
 * City row of the cities filter: the radio button (the root) shows the item's name and is checked
 * when the item is selected.
 */
public class ItemCityBinding extends FilterRadioBinding
{

    private boolean dirty;

    public ItemCityBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0, (MaterialRadioButton) root);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first pass runs even before an item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        if (BR.item != variableId) {
            return false;
        }
        this.item = (CityFilterItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings()
    {
        CityFilterItem item;
        // Flag and item are read together under the lock; a setVariable arriving during the writes
        // below marks the binding dirty again.
        synchronized(this) {
            dirty = false;
            item = this.item;
        }
        // A null item leaves the button with no text and unchecked.
        this.radioButton.setText(item != null ? item.getName() : null);
        this.radioButton.setChecked(item != null && item.isSelected());
    }
}
