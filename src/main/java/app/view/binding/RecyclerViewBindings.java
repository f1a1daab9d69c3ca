package app.view.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.client.view.binding.recycler.factories.decoration.ItemDecorationFactory;
import app.mobile.client.view.binding.recycler.factories.layout.LayoutManagerFactory;

public final class RecyclerViewBindings {
  /**
   * With a SimpleItemAnimator, only change animations are toggled. Any other animator is removed
   * entirely, whatever the value of enabled.
   */
  public static final void setItemAnimationsEnabled(RecyclerView recyclerView,
                                                    boolean enabled) {
    Intrinsics.e(recyclerView, "recyclerView");
    RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(enabled);
    } else {
      recyclerView.setItemAnimator(null);
    }
  }

  public static final void setFixedSize(RecyclerView recyclerView,
                                        boolean hasFixedSize) {
    Intrinsics.e(recyclerView, "recyclerView");
    recyclerView.setHasFixedSize(hasFixedSize);
  }

  /**
   * Each call adds another decoration. Binding twice to the same view stacks them.
   */
  public static final void setItemDecoration(RecyclerView recyclerView, ItemDecorationFactory factory) {
    Intrinsics.e(recyclerView, "recyclerView");
    Intrinsics.e(factory, "factory");
    recyclerView.addItemDecoration(factory.create(recyclerView));
  }

  /**
   * The factory receives the view, so the layout manager can be built from its context.
   */
  public static final void setLayoutManagerFromFactory(RecyclerView recyclerView,
                                                       LayoutManagerFactory layoutManagerFactory) {
    Intrinsics.e(recyclerView, "recyclerView");
    Intrinsics.e(layoutManagerFactory, "factory");
    recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
  }
}
