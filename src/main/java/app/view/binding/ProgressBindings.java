/*
 * Static bindings that render a ProgressPair of current and maximum counts. Visibility follows
 * whether a maximum exists, a progress bar takes the pair as progress and max, and a text view
 * shows "current/max". The bar and the text treat a missing pair or maximum as 0.
 */
package app.view.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.client.data.source.api.responses.common.wrappers.progress.ProgressPair;

public final class ProgressBindings {
  public static final void bindValueVisibility(View view,
                                               ProgressPair<Long, Long> progressPair) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Hidden when the pair or its maximum is null, so the value shows only when a maximum is
    // known.
    view.setVisibility((progressPair != null ? progressPair.second() : null) == null
        ? View.GONE
        : View.VISIBLE);
  }

  public static final void bindProgress(ProgressBar view,
                                        ProgressPair<Long, Long> progressPair) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Both longs are cast to int, so counts beyond the int range wrap around; a null pair gives 0
    // of 0, and a null maximum gives a max of 0.
    Pair<Integer, Integer> progresses = (progressPair == null)
        ? new Pair<Integer, Integer>(0, 0)
        : new Pair<Integer, Integer>(
        ((int) progressPair.first().longValue()),
        (progressPair.second() == null ? 0 : (int) progressPair.second().longValue()));
    int currentProgress = progresses.component1();
    int full = progresses.component2();
    // Max is set before progress, so the progress value is clamped against the new maximum rather
    // than the old one.
    view.setMax(full);
    view.setProgress(currentProgress);
  }

  public static final void bindProgressText(AppCompatTextView view,
                                            ProgressPair<Long, Long> progressPair) {
    Intrinsics.checkNotNullParameter(view, "view");
    // For example, 3 of 10 reads "3/10". A missing pair reads "0/0", a missing maximum "3/0".
    view.setText((progressPair == null
        ? "0/0"
        : progressPair.first().longValue() +
        "/" +
        (progressPair.second() == null ? 0L : progressPair.second().longValue())));
  }
}
