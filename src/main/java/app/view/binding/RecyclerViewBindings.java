/*
 * Static bindings that configure a RecyclerView from layout attributes: change animations, fixed
 * size, nested scrolling, and a decoration and layout manager built by factories. The factory
 * methods hand the RecyclerView itself to the factory and install whatever it creates.
 */
package app.view.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.client.view.binding.recycler.factories.decoration.ItemDecorationFactory;
import app.mobile.client.view.binding.recycler.factories.layout.LayoutManagerFactory;

public final class RecyclerViewBindings {
  public static final void setItemAnimationsEnabled(RecyclerView recyclerView,
                                                    boolean enabled) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
    // With a SimpleItemAnimator only change animations are switched. Any other animator, or none,
    // leads to the animator being removed outright, whatever the enabled flag says.
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(enabled);
    } else {
      recyclerView.setItemAnimator(null);
    }
  }

  public static final void setFixedSize(RecyclerView recyclerView,
                                        boolean hasFixedSize) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    // Tells the list that its size does not depend on the adapter contents, letting it skip a full
    // relayout when items change.
    recyclerView.setHasFixedSize(hasFixedSize);
  }

  public static final void setItemDecoration(RecyclerView recyclerView, ItemDecorationFactory factory) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    Intrinsics.checkNotNullParameter(factory, "factory");
    // Adds rather than replaces, so binding this more than once on the same list stacks
    // decorations.
    recyclerView.addItemDecoration(factory.create(recyclerView));
  }

  public static final void setLayoutManagerFromFactory(RecyclerView recyclerView,
                                                       LayoutManagerFactory layoutManagerFactory) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    Intrinsics.checkNotNullParameter(layoutManagerFactory, "factory");
    // Replaces any earlier layout manager with the one the factory builds for this list.
    recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
  }

  /**
   * A list inside a scrolling parent lets the parent scroll when this is false.
   */
  public static final void setNestedScrollingEnabled(RecyclerView recyclerView, boolean enabled) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    recyclerView.setNestedScrollingEnabled(enabled);
  }
}
