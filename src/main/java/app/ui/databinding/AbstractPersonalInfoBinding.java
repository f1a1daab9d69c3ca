/*
 * Holds the view references and the view-model slot for the personal-info form binding. The
 * constructor stores the four views the subclass passes in, and the subclass decides which mapped
 * slot each view comes from.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.presentation.screens.auth.personal_info.PersonalInfoFragmentVM;

public abstract class AbstractPersonalInfoBinding extends ViewDataBinding
{

    /**
     * Assigned by PersonalInfoFragmentBinding.setVariable, which also registers it for change
     * tracking. It may be null, and executeBindings then binds null text.
     */
    public PersonalInfoFragmentVM viewModel;
    public final AppCompatEditText nameEditText;
    public final MaterialButton submitButton;
    public final AutoCompleteTextView genderSpinner;
    public final AppCompatEditText emailEditText;

    public AbstractPersonalInfoBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatEditText nameEditText
        , MaterialButton submitButton
        , AutoCompleteTextView genderSpinner
        , AppCompatEditText emailEditText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameEditText = nameEditText;
        this.submitButton = submitButton;
        this.genderSpinner = genderSpinner;
        this.emailEditText = emailEditText;
    }
}
