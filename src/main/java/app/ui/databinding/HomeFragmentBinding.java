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

/**
 * Base binding for the home screen. It exposes the views that other code reaches by name, and
 * HomeFragmentBindingImpl fills them from the inflated layout.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
   /**
    * This is neither final nor set by the constructor, so it stays null until a view model arrives
    * through setVariable.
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
   public final EmptyPageStubBinding emptyPageStub;
   public final SwipeRefreshLayout swipeRefresh;

   /**
    * Arguments are positional and many share a type, so passing them out of order swaps views
    * without any compile error. Only some arguments are stored; the other text views, the scroll
    * view and the image view are not kept.
    */
   public HomeFragmentBinding(
      Object obj,
      View view,
      int i,
      MaterialCardView materialCardView,
      LinearLayoutCompat linearLayoutCompat,
      MaterialTextView materialTextView,
      RecyclerView recyclerView,
      MaterialTextView materialTextView2,
      MaterialCardView materialCardView2,
      LinearLayoutCompat linearLayoutCompat2,
      LinearLayoutCompat linearLayoutCompat3,
      MaterialTextView materialTextView3,
      RecyclerView recyclerView2,
      MaterialTextView materialTextView4,
      LinearLayoutCompat linearLayoutCompat4,
      MaterialTextView materialTextView5,
      RecyclerView recyclerView3,
      MaterialTextView materialTextView6,
      LinearLayoutCompat linearLayoutCompat5,
      MaterialTextView materialTextView7,
      RecyclerView recyclerView4,
      MaterialTextView materialTextView8,
      LinearLayoutCompat linearLayoutCompat6,
      MaterialTextView materialTextView9,
      RecyclerView recyclerView5,
      MaterialTextView materialTextView10,
      MaterialTextView materialTextView11,
      MaterialTextView materialTextView12,
      ProgressWheel progressWheel,
      NestedScrollView nestedScrollView,
      AppCompatImageView appCompatImageView,
      RelativeLayout relativeLayout,
      EmptyPageStubBinding emptyPageStubBinding,
      SwipeRefreshLayout swipeRefreshLayout
   ) {
      super(obj, view, i);
      this.balanceCard = materialCardView;
      this.cashBackPromosCard = linearLayoutCompat;
      this.cashBackPromosMoreTextView = materialTextView;
      this.cashBackPromosRv = recyclerView;
      this.consumerCard = materialCardView2;
      this.consumerContainer = linearLayoutCompat2;
      this.couponsCard = linearLayoutCompat3;
      this.couponsMoreTextView = materialTextView3;
      this.couponsRv = recyclerView2;
      this.discountPromosCard = linearLayoutCompat4;
      this.discountPromosMoreTextView = materialTextView5;
      this.discountPromosRv = recyclerView3;
      this.newsFeedCard = linearLayoutCompat5;
      this.newsFeedMoreTextView = materialTextView7;
      this.newsFeedRv = recyclerView4;
      this.noveltyOffersCard = linearLayoutCompat6;
      this.noveltyOffersMoreTextView = materialTextView9;
      this.noveltyOffersRv = recyclerView5;
      // The rank value comes from the eleventh text view argument, not the twelfth.
      this.rankValueView = materialTextView11;
      this.progressWheel = progressWheel;
      this.shopsLayout = relativeLayout;
      // The empty-page stub is a nested binding, not a view. The subclass marks this binding as
      // its container.
      this.emptyPageStub = emptyPageStubBinding;
      this.swipeRefresh = swipeRefreshLayout;
   }
}
