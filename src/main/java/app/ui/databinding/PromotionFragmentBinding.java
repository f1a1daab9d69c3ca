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

/**
 * Binding for the promotion screen. The constructor takes views in a different order from the
 * field declarations, so match arguments by parameter name, not field position.
 */
public abstract class PromotionFragmentBinding extends ViewDataBinding {
   public final LinearLayoutCompat container;
   public final AppCompatImageView backImage;
   public final MaterialTextView emptyText;
   public final FrameLayout frameContainer;
   public final RecyclerView firstList;
   public final MaterialTextView moreTextView;
   public final RecyclerView secondList;
   /**
    * Holds the SwipeRefreshLayout passed to the constructor.
    */
   public final SwipeRefreshLayout subscribe;
   public final MaterialTextView subtitleView;
   public final MaterialTextView titleView;
   /**
    * The constructor does not assign this, so it stays null until a view model is bound.
    */
   public PromotionFragmentVM viewModel;

   public PromotionFragmentBinding(
      Object obj,
      View view,
      int i,
      MaterialTextView materialTextView,
      MaterialTextView materialTextView2,
      RecyclerView recyclerView,
      MaterialTextView materialTextView3,
      RecyclerView recyclerView2,
      LinearLayoutCompat linearLayoutCompat,
      SwipeRefreshLayout swipeRefreshLayout,
      AppCompatImageView appCompatImageView,
      FrameLayout frameLayout,
      MaterialTextView materialTextView4
   ) {
      super(obj, view, i);
      this.titleView = materialTextView;
      this.subtitleView = materialTextView2;
      this.firstList = recyclerView;
      this.moreTextView = materialTextView3;
      this.secondList = recyclerView2;
      this.container = linearLayoutCompat;
      this.subscribe = swipeRefreshLayout;
      this.backImage = appCompatImageView;
      this.frameContainer = frameLayout;
      this.emptyText = materialTextView4;
   }
}
