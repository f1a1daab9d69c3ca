/*
 * Looks up six views of the feedback layout once, in the public constructor, and keeps them in
 * final typed fields for the screen to read. The public constructor hands the ids to views; the
 * private one casts the returned slots 1 to 6 and leaves slot 0 unread.
 */
package app.ui.data.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.R;

/**
 * The feedback form: email, name and message fields, the outcome text, the progress and Send.
 */
public class FragmentFeedbackBinding extends PlainBinding
{

    public final AppCompatEditText emailEditText;
    public final AppCompatEditText nameEditText;
    public final AppCompatEditText messageEditText;
    public final MaterialTextView resultTextView;
    public final ProgressBar progressBar;
    public final MaterialButton sendButton;

    public FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, views(bindingComponent, root, R.id.feedback_email_edit_text, R.id.feedback_name_edit_text,
            R.id.feedback_message_edit_text, R.id.feedback_result_text_view, R.id.feedback_progress_bar, R.id.feedback_send_button));
    }

    private FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        // The casts read slots in the order the ids are passed above, so the two lists must change
        // together; a type mismatch throws ClassCastException here.
        this.emailEditText = (AppCompatEditText) views[1];
        this.nameEditText = (AppCompatEditText) views[2];
        this.messageEditText = (AppCompatEditText) views[3];
        this.resultTextView = (MaterialTextView) views[4];
        this.progressBar = (ProgressBar) views[5];
        this.sendButton = (MaterialButton) views[6];
    }
}
