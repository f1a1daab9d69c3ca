/*
 * Finds five views of the sign-in layout once, in the public constructor, and keeps them in final
 * typed fields for the screen to use. The public constructor hands the ids to views, and the
 * private one casts the returned slots 1 to 5, leaving slot 0 unread.
 */
package app.ui.data.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.R;

public class FragmentSignInBinding extends PlainBinding
{

    public final MaterialTextView phoneTextView;
    public final AppCompatEditText codeEditText;
    public final MaterialTextView messageTextView;
    public final ProgressBar progressBar;
    public final MaterialButton signButton;

    public FragmentSignInBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, views(bindingComponent, root
            , R.id.phone_text_view, R.id.code_edit_text, R.id.message_text_view, R.id.progress_bar
            , R.id.sign_button));
    }

    private FragmentSignInBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        // Casts follow the id order above; messageTextView and phoneTextView share a type, so
        // swapping their ids compiles and runs but fills the wrong fields.
        this.phoneTextView = (MaterialTextView) views[1];
        this.codeEditText = (AppCompatEditText) views[2];
        this.messageTextView = (MaterialTextView) views[3];
        this.progressBar = (ProgressBar) views[4];
        this.signButton = (MaterialButton) views[5];
    }
}
