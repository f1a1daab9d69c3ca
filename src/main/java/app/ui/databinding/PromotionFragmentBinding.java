/*
 * Exposes a promotion screen's views to code as final fields of a data binding. The fields cover a
 * title and subtitle, two lists with a "more" label, a container, a swipe-refresh layout, a back
 * image, a frame and an empty-state text, plus a mutable view-model variable that a concrete
 * subclass binds.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM;

public abstract class PromotionFragmentBinding extends ViewDataBinding {
   public final LinearLayoutCompat container;
   public final AppCompatImageView backImage;
   public final MaterialTextView emptyText;
   public final FrameLayout frameContainer;
   public final RecyclerView firstList;
   public final MaterialTextView moreTextView;
   public final RecyclerView secondList;
   public final SwipeRefreshLayout swipeRefresh;
   public final MaterialTextView subtitleView;
   public final MaterialTextView titleView;
   /**
    * Assigned by a concrete subclass when the view model is bound, and null before that.
    */
   public PromotionFragmentVM viewModel;

   /**
    * The arguments follow a different order from the field declarations. firstList and secondList
    * share a type, as do the four text views, so swapping two of them compiles but binds the wrong
    * view.
    */
   public PromotionFragmentBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      MaterialTextView titleView,
      MaterialTextView subtitleView,
      RecyclerView firstList,
      MaterialTextView moreTextView,
      RecyclerView secondList,
      LinearLayoutCompat container,
      SwipeRefreshLayout swipeRefresh,
      AppCompatImageView backImage,
      FrameLayout frameContainer,
      MaterialTextView emptyText
   ) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.firstList = firstList;
      this.moreTextView = moreTextView;
      this.secondList = secondList;
      this.container = container;
      this.swipeRefresh = swipeRefresh;
      this.backImage = backImage;
      this.frameContainer = frameContainer;
      this.emptyText = emptyText;
   }
}
