/*
 * Static bindings that map a LoadState onto the visibility of a content-or-empty view, a content
 * container, a progress bar and a swipe-refresh indicator. They read only the state's concrete
 * type and its hasItems and loading flags, so one state object can drive all four views together.
 */
package app.view.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import ua.com.wl.core.state.LoadState;

public final class LoadingBindings {
  public static final void bindVisibility(View view, LoadState state) {
    Intrinsics.checkNotNullParameter(view, "view");
    // An EmptyState shows the view only when it has no items, and a LoadStateDone shows it only
    // once loading is false. Any other state, including null, hides it.
    view.setVisibility((state instanceof LoadState.EmptyState
        ? !((LoadState.EmptyState) state).hasItems
        : ((state instanceof LoadState.LoadStateDone) && !((LoadState.LoadStateDone) state).loading
    ))
        ? View.VISIBLE
        : View.GONE);
  }

  public static final void setContentState(View view, LoadState state) {
    Intrinsics.checkNotNullParameter(view, "view");
    // The error stub takes the content's place; any other state, or none, shows the content.
    view.setVisibility(state instanceof LoadState.ErrorState ? View.GONE : View.VISIBLE);
  }

  public static final void bindProgressVisibility(ProgressBar view, LoadState state) {
    Intrinsics.checkNotNullParameter(view, "view");
    // A null or non-done state becomes null here, which hides the bar; only a done state that is
    // still loading shows it.
    LoadState.LoadStateDone stateDone = (LoadState.LoadStateDone) (
        (state instanceof LoadState.LoadStateDone)
            ? state
            : null);
    view.setVisibility((stateDone != null ? stateDone.loading : false) ? View.VISIBLE : View.GONE);
  }

  public static final void stopRefreshWhenNotLoading(SwipeRefreshLayout view, LoadState state) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Any state but a LoadStateDone that is still loading stops the refresh indicator.
    if (!(state instanceof LoadState.LoadStateDone) || !((LoadState.LoadStateDone) state).loading) {
      // The stop is posted to the view's message queue, so it runs after the current binding call
      // returns rather than inside it.
      view.post(new Runnable() {
        @Override
        public final void run() {
          view.setRefreshing(false);
        }
      });
    }
  }
}
