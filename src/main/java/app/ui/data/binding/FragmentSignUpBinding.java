/*
 * Finds six views of the sign-up layout once, in the public constructor, and keeps them in final
 * typed fields for the screen to use. The public constructor hands the ids to views, and the
 * private one casts the returned slots 1 to 6, leaving slot 0 unread.
 */
package app.ui.data.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.R;

public class FragmentSignUpBinding extends PlainBinding
{

    public final RadioGroup citiesRadioGroup;
    public final AppCompatEditText phoneEditText;
    public final AppCompatEditText nameEditText;
    public final MaterialTextView messageTextView;
    public final ProgressBar progressBar;
    public final MaterialButton signButton;

    public FragmentSignUpBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, views(bindingComponent, root
            , R.id.cities_radio_group, R.id.phone_edit_text, R.id.name_edit_text
            , R.id.message_text_view, R.id.progress_bar, R.id.sign_button));
    }

    private FragmentSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        // Casts follow the id order above; phoneEditText and nameEditText share a type, so a swap
        // between them goes unnoticed, while moving the radio group's id throws
        // ClassCastException.
        this.citiesRadioGroup = (RadioGroup) views[1];
        this.phoneEditText = (AppCompatEditText) views[2];
        this.nameEditText = (AppCompatEditText) views[3];
        this.messageTextView = (MaterialTextView) views[4];
        this.progressBar = (ProgressBar) views[5];
        this.signButton = (MaterialButton) views[6];
    }
}
