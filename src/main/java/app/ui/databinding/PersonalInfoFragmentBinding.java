/*
 * Binds a personal-info form to a PersonalInfoFragmentVM. The fullName LiveData fills the name
 * field, and the email LiveData fills the email field and enables the submit button only when it
 * is non-empty. Setting viewModel registers it in local slot 2, and each pass registers fullName
 * and email in slots 0 and 1. The dirty bits are 0x1 for full name, 0x2 for email, 0x4 for the
 * view model and 0x8 for invalidate-all, and masks 0xd and 0xe pick which half to rebind. The
 * gender spinner is held for outside use and gets no binding here.
 */
package app.ui.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

import ua.com.wl.presentation.screens.auth.personal_info.PersonalInfoFragmentVM;

public class PersonalInfoFragmentBinding extends AbstractPersonalInfoBinding
{

    /**
     * Only the gender spinner is found by id, in slot 4. Slots 0 to 3 are found by binding tags,
     * which is why those views, unlike the spinner, have their tags cleared.
     */
    public static final SparseIntArray sViewsWithIds;
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gender_spinner, 4);
    }
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public PersonalInfoFragmentBinding(DataBindingComponent bindingComponent, View root)
    {
        // Five slots: the root layout in 0, the email field in 1, the name field in 2, the submit
        // button in 3 and the spinner in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PersonalInfoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Three local field slots, one for each registration made in executeBindings and
        // setVariable.
        super(bindingComponent, root, 3
            , (AppCompatEditText) bindings[2]
            , (MaterialButton) bindings[3]
            , (AutoCompleteTextView) bindings[4]
            , (AppCompatEditText) bindings[1]
        );
        this.nameEditText.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailEditText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
                // Sets only the invalidate bit 0x8, which matches both masks 0xd and 0xe.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        // Maps each registration slot back to its dirty bit: slot 0 to 0x1, slot 1 to 0x2 and slot
        // 2 to 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFullName(((LiveData<String>) object), fieldId);
            case 1 :
                return onChangeViewModelEmail(((LiveData<String>) object), fieldId);
            case 2 :
                return onChangeViewModel(((PersonalInfoFragmentVM) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFullName(LiveData<String> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(LiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalInfoFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            PersonalInfoFragmentVM ViewModel = (PersonalInfoFragmentVM) variable;
            // With slot 2 registered, a whole-object change of the view model reaches
            // onChangeViewModel and sets 0x4.
            updateRegistration(2, ViewModel);
            this.viewModel = ViewModel;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so changes arriving during this pass schedule
        // a new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelFullNameValue = null;
        String viewModelEmailValue1 = null;
        boolean viewModelEmailValue1IsNotEmpty = false;
        PersonalInfoFragmentVM viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // For example, an email update sets only 0x2. Since 0x2 & 0xd is 0, the name field is
            // left alone and only the email half runs.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<String> viewModelFullName = null;
                if (viewModel != null) {
                    viewModelFullName = viewModel.fullName;
                }
                // Registers slot 0 on the current fullName LiveData, or on null when there is no
                // view model.
                updateLiveDataRegistration(0, viewModelFullName);

                if (viewModelFullName != null) {
                    viewModelFullNameValue = viewModelFullName.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                updateLiveDataRegistration(1, viewModelEmail);

                if (viewModelEmail != null) {
                    viewModelEmailValue1 = viewModelEmail.getValue();
                }

                // null and "" both count as empty, so the button stays disabled until the email
                // has text.
                viewModelEmailValue1IsNotEmpty = !TextUtils.isEmpty(viewModelEmailValue1);
                if (viewModelEmailValue1IsNotEmpty) {
                        // These bits record the branch in the local copy; the field is unaffected.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, viewModelFullNameValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The button state and the email text always update together, under mask 0xe.
            this.submitButton.setEnabled(viewModelEmailValue1IsNotEmpty);
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailValue1);
        }
    }
}
