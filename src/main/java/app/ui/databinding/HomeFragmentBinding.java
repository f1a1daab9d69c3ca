/*
 * Exposes the home screen's views to code as final fields of a data binding: cards, lists, "more"
 * labels, the rank text, the progress wheel, the shop row, the swipe-refresh container and an
 * included empty-page stub binding, plus a mutable view-model variable. A concrete subclass finds
 * the views, passes them to the constructor and then drives them from the view model;
 * HomeFragmentBindingImpl is that subclass here. Callers reach the views through these fields
 * instead of looking them up again.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
   /**
    * Written by the concrete subclass's setVariable when a view model is bound, and null until
    * then; each bind pass reads it afresh.
    */
   public HomeFragmentVM viewModel;
   public final MaterialCardView balanceCard;
   public final LinearLayoutCompat cashBackPromosCard;
   public final MaterialTextView cashBackPromosMoreTextView;
   public final RecyclerView cashBackPromosRv;
   public final MaterialCardView consumerCard;
   public final LinearLayoutCompat consumerContainer;
   public final LinearLayoutCompat couponsCard;
   public final MaterialTextView couponsMoreTextView;
   public final RecyclerView couponsRv;
   public final LinearLayoutCompat discountPromosCard;
   public final MaterialTextView discountPromosMoreTextView;
   public final RecyclerView discountPromosRv;
   public final LinearLayoutCompat newsFeedCard;
   public final MaterialTextView newsFeedMoreTextView;
   public final RecyclerView newsFeedRv;
   public final LinearLayoutCompat noveltyOffersCard;
   public final MaterialTextView noveltyOffersMoreTextView;
   public final RecyclerView noveltyOffersRv;
   public final MaterialTextView rankValueView;
   public final ProgressWheel progressWheel;
   public final RelativeLayout shopsLayout;
   /**
    * This is the binding of the included empty-page layout, not a plain view. The subclass handles
    * its lifecycle owner, invalidation and pending state together with its own.
    */
   public final EmptyPageStubBinding emptyPageStub;
   public final SwipeRefreshLayout swipeRefresh;

   /**
    * Arguments are positional and many share a type: six LinearLayoutCompat containers, five
    * RecyclerViews and many MaterialTextViews. A caller that swaps two of them still compiles and
    * wires the wrong view to a field.
    */
   public HomeFragmentBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      MaterialCardView balanceCard,
      LinearLayoutCompat cashBackPromosCard,
      MaterialTextView cashBackPromosMoreTextView,
      RecyclerView cashBackPromosRv,
      MaterialTextView cashBackPromosTextView,
      MaterialCardView consumerCard,
      LinearLayoutCompat consumerContainer,
      LinearLayoutCompat couponsCard,
      MaterialTextView couponsMoreTextView,
      RecyclerView couponsRv,
      MaterialTextView couponsTextView,
      LinearLayoutCompat discountPromosCard,
      MaterialTextView discountPromosMoreTextView,
      RecyclerView discountPromosRv,
      MaterialTextView discountPromosTextView,
      LinearLayoutCompat newsFeedCard,
      MaterialTextView newsFeedMoreTextView,
      RecyclerView newsFeedRv,
      MaterialTextView newsFeedTextView,
      LinearLayoutCompat noveltyOffersCard,
      MaterialTextView noveltyOffersMoreTextView,
      RecyclerView noveltyOffersRv,
      MaterialTextView noveltyOffersTextView,
      MaterialTextView rankValueView,
      MaterialTextView rankTitleTextView,
      ProgressWheel progressWheel,
      NestedScrollView scrollView,
      AppCompatImageView shopsImageView,
      RelativeLayout shopsLayout,
      EmptyPageStubBinding emptyPageStub,
      SwipeRefreshLayout swipeRefresh
   ) {
      // Java requires the parent constructor to run first; each final field below is then set
      // exactly once.
      super(bindingComponent, root, localFieldCount);
      this.balanceCard = balanceCard;
      this.cashBackPromosCard = cashBackPromosCard;
      this.cashBackPromosMoreTextView = cashBackPromosMoreTextView;
      this.cashBackPromosRv = cashBackPromosRv;
      this.consumerCard = consumerCard;
      this.consumerContainer = consumerContainer;
      this.couponsCard = couponsCard;
      this.couponsMoreTextView = couponsMoreTextView;
      this.couponsRv = couponsRv;
      this.discountPromosCard = discountPromosCard;
      this.discountPromosMoreTextView = discountPromosMoreTextView;
      this.discountPromosRv = discountPromosRv;
      this.newsFeedCard = newsFeedCard;
      this.newsFeedMoreTextView = newsFeedMoreTextView;
      this.newsFeedRv = newsFeedRv;
      this.noveltyOffersCard = noveltyOffersCard;
      this.noveltyOffersMoreTextView = noveltyOffersMoreTextView;
      this.noveltyOffersRv = noveltyOffersRv;
      this.rankValueView = rankValueView;
      this.progressWheel = progressWheel;
      this.shopsLayout = shopsLayout;
      this.emptyPageStub = emptyPageStub;
      this.swipeRefresh = swipeRefresh;
   }
}
