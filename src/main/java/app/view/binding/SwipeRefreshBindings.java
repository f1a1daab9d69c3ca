/*
 * Sets a swipe-refresh layout's spinner state through a posted runnable, so the change is applied
 * later from the view's message queue instead of during the binding call.
 */
package app.view.binding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshBindings {
  public static final void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
    Intrinsics.checkNotNullParameter(layout, "layout");
    layout.post(new Runnable() {
      @Override
      public final void run() {
        layout.setRefreshing(refreshing);
      }
    });
  }
}
