/*
 * Static text bindings that draw a string underlined or struck through across its full length, or
 * show a default when the text is null or empty.
 */
package app.view.binding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextSpanBindings {
  public static final void setUnderlinedText(AppCompatTextView view, String text) {
    Intrinsics.checkNotNullParameter(view, "view");
    // A null text returns early and leaves the previous text in place, while an empty string is
    // still set.
    if (text == null) {
      return;
    }
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    view.setText(spannableString);
  }

  public static final void setStrikethroughText(AppCompatTextView view, String text) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Returns early on null, the same way the underline binding does.
    if (text == null) {
      return;
    }
    SpannableString str = new SpannableString(text);
    str.setSpan(new StrikethroughSpan(), 0, str.length(), 0);
    view.setText(str);
  }

  public static final void setTextOrDefault(AppCompatTextView view,
                                            String text,
                                            String defaultText) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Throws when no default is given, because the default is the fallback for null or empty text.
    Intrinsics.checkNotNullParameter(defaultText, "default");
    // An empty string shows the default, while " " is shown as is because its length is 1.
    view.setText((text == null || text.length() == 0) ? defaultText : text);
  }
}
