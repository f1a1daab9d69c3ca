/*
 * Binds the home screen to its view model by keeping a bit mask of what changed and recomputing
 * only the affected views. Each observed source owns a registration slot and a dirty bit: a change
 * arrives through onFieldChange, the matching handler sets the bit, and a requested rebind later
 * calls executeBindings. That pass snapshots and clears the mask under the object's lock, reads
 * the current shop, load state, rank and wallet from the view model, then writes each view group
 * whose mask matched. The two included stub bindings share this binding's lifecycle owner,
 * invalidation and pending checks, and run at the end of every pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.data.db.entities.consumer.rank.CardData;
import ua.com.wl.dlp.data.db.entities.consumer.balance.CashBackState;
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;
import ua.com.wl.core.state.LoadState;
import common.core.utils.lifecycle.extensions.FragmentExtensionsKt;
import app.view.binding.LoadingBindings;
import app.view.binding.RecyclerViewBindings;
import app.view.custom.progress.ProgressBinder;
import app.ui.presentation.views.recycler.utils.decoration.CornerStyle;
import app.view.list.layout.GridLayoutStyle;
import app.view.list.layout.HorizontalLayoutStyle;
import io.uployal.taistra.BR;
import io.uployal.taistra.R;
import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {
   /**
    * Sized for the 39 binding slots; the static block below records that slot 8 holds two included
    * layouts, which land in slots 16 and 17.
    */
   public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(39);
   /**
    * Maps view ids to binding slots 18 to 38 for views found by id rather than by a binding tag.
    */
   public static final SparseIntArray viewsWithIds;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 64 before any
    * pass. After that only bits 0 to 6 are ever stored here; higher bits are set only on the local
    * copy inside executeBindings.
    */
   public long dirtyFlags = -1L;
   /**
    * The view model's state as LiveData, made once per view model: a new one on every pass would
    * start without a value and rebind again as soon as it got one.
    */
   private LiveData stateLiveData;
   public final LinearLayoutCompat mboundView0;
   public final MaterialTextView mboundView1;
   public final ConstraintLayout mboundView11;
   public final MaterialTextView mboundView2;
   public final MaterialTextView mboundView3;
   public final FrameLayout mboundView4;
   /**
    * Error stub included from slot 16; its visibility and state come from the load-state group in
    * executeBindings.
    */
   public final ErrorListStubBinding mboundView81;
   public final ProgressBar mboundView5;

   static {
      // Slot 8, the FrameLayout kept as mboundView4, contains the error-list and empty-page
      // layouts; the two arrays give their binding slots and layout resources in the same order.
      includes.setIncludes(8, new String[]{"layout_stub_error_list", "layout_stub_empty_page"}, new int[]{16, 17}, new int[]{R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page});
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.scroll_view, 18);
      viewsWithIds.put(R.id.consumer_layout, 19);
      viewsWithIds.put(R.id.rank_title_text_view, 20);
      viewsWithIds.put(R.id.balance_layout, 21);
      viewsWithIds.put(R.id.shops_layout, 22);
      viewsWithIds.put(R.id.shops_image_view, 23);
      viewsWithIds.put(R.id.news_feed_layout, 24);
      viewsWithIds.put(R.id.news_feed_text_view, 25);
      viewsWithIds.put(R.id.news_feed_more_text_view, 26);
      viewsWithIds.put(R.id.novelty_offers_layout, 27);
      viewsWithIds.put(R.id.novelty_offers_text_view, 28);
      viewsWithIds.put(R.id.novelty_offers_more_text_view, 29);
      viewsWithIds.put(R.id.cash_back_promos_layout, 30);
      viewsWithIds.put(R.id.cash_back_promos_text_view, 31);
      viewsWithIds.put(R.id.cash_back_promos_more_text_view, 32);
      viewsWithIds.put(R.id.discount_promos_layout, 33);
      viewsWithIds.put(R.id.discount_promos_text_view, 34);
      viewsWithIds.put(R.id.discount_promos_more_text_view, 35);
      viewsWithIds.put(R.id.coupons_layout, 36);
      viewsWithIds.put(R.id.coupons_text_view, 37);
      viewsWithIds.put(R.id.coupons_more_text_view, 38);
   }

   public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree once and fills a 39-entry array indexed by binding
      // slot, using the include and id tables above; the private constructor then casts each entry
      // to its view type.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includes, viewsWithIds));
   }

   private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 6 is the number of observed slots, 0 to 5, used by the registration calls and
      // onFieldChange. Slot 0 is the root SwipeRefreshLayout, and entries from 18 upward are the
      // views found by id.
      super(bindingComponent, root, 6, (MaterialCardView)bindings[21], (LinearLayoutCompat)bindings[30], (MaterialTextView)bindings[32], (RecyclerView)bindings[13], (MaterialTextView)bindings[31], (MaterialCardView)bindings[19], (LinearLayoutCompat)bindings[10], (LinearLayoutCompat)bindings[36], (MaterialTextView)bindings[38], (RecyclerView)bindings[15], (MaterialTextView)bindings[37], (LinearLayoutCompat)bindings[33], (MaterialTextView)bindings[35], (RecyclerView)bindings[14], (MaterialTextView)bindings[34], (LinearLayoutCompat)bindings[24], (MaterialTextView)bindings[26], (RecyclerView)bindings[11], (MaterialTextView)bindings[25], (LinearLayoutCompat)bindings[27], (MaterialTextView)bindings[29], (RecyclerView)bindings[12], (MaterialTextView)bindings[28], (MaterialTextView)bindings[5], (MaterialTextView)bindings[20], (ProgressWheel)bindings[4], (NestedScrollView)bindings[18], (AppCompatImageView)bindings[23], (RelativeLayout)bindings[22], (EmptyPageStubBinding)bindings[17], (SwipeRefreshLayout)bindings[0]);
      // Views found by binding tag have that tag cleared once they are mapped; views found by id
      // are not touched here.
      this.cashBackPromosRv.setTag(null);
      this.consumerContainer.setTag(null);
      this.couponsRv.setTag(null);
      this.discountPromosRv.setTag(null);
      this.mboundView0 = (LinearLayoutCompat)bindings[1];
      this.mboundView0.setTag(null);
      this.mboundView1 = (MaterialTextView)bindings[2];
      this.mboundView1.setTag(null);
      this.mboundView11 = (ConstraintLayout)bindings[3];
      this.mboundView11.setTag(null);
      this.mboundView2 = (MaterialTextView)bindings[6];
      this.mboundView2.setTag(null);
      this.mboundView3 = (MaterialTextView)bindings[7];
      this.mboundView3.setTag(null);
      this.mboundView4 = (FrameLayout)bindings[8];
      this.mboundView4.setTag(null);
      this.mboundView81 = (ErrorListStubBinding)bindings[16];
      // setContainedBinding makes the stub treat this binding as its container; the null check
      // skips that step when mapping produced no binding for the include.
      if (this.mboundView81 != null) {
         setContainedBinding(this.mboundView81);
      }

      this.mboundView5 = (ProgressBar)bindings[9];
      this.mboundView5.setTag(null);
      this.newsFeedRv.setTag(null);
      this.noveltyOffersRv.setTag(null);
      this.rankValueView.setTag(null);
      this.progressWheel.setTag(null);
      if (this.emptyPageStub != null) {
         setContainedBinding(this.emptyPageStub);
      }

      this.swipeRefresh.setTag(null);
      // Tagging the root with this binding lets data binding's lookup helpers return this instance
      // from the root view.
      root.setTag(R.id.dataBinding, this);
      // Marks and schedules the first full pass, which includes the one-time RecyclerView setup.
      this.invalidateAll();
   }

   /**
    * Marks the current-shop group dirty. Field id 0 means the whole LiveData value changed; any
    * other id returns false, so no rebind is requested for it.
    */
   private boolean onChangeViewModelCurrentShop(LiveData<ShopInfo> currentShop, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same rule as the shop handler, applied to the load-state LiveData built from the view model's
    * flow.
    */
   private boolean onChangeStateData(LiveData<LoadState> stateData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 2 is in none of the masks in executeBindings, so this change only leads to a pass that
    * reruns the two included bindings at its end.
    */
   private boolean onChangeEmptyPageStub(EmptyPageStubBinding emptyPageStub, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 3 selects the rank group: both container visibilities, the rank name and the progress
    * wheel.
    */
   private boolean onChangeViewModelRank(LiveData<CardData> rank, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 4 selects the wallet group, which sets the label and balance texts.
    */
   private boolean onChangeViewModelWallet(LiveData<CashBackState> wallet, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 5 is in every data group's mask, so a view-model change recomputes shop, state, rank and
    * wallet together; only the one-time list setup ignores it.
    */
   private boolean onChangeViewModel(HomeFragmentVM viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 32L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Snapshots and clears the mask first, so a change arriving mid-pass sets a fresh bit and
    * causes another pass instead of being lost.
    */
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Read once, so the whole pass works on a single view-model reference.
      HomeFragmentVM vm = this.viewModel;
      // Defaults for groups that did not change. Each value is read below only under the same mask
      // that assigns it, so a default never reaches a view; progress also stays 0 when the rank is
      // null.
      float progress = 0.0F;
      String shopName;
      String rankName;
      int noRankVisibility;
      String progressText;
      int errorVisibility;
      int rankVisibility;
      String walletLabel;
      String balanceText;
      LoadState state;
      // Dirty bits 0-5: current shop, load state, empty-page stub, rank, wallet, view model; bit 6 forces the first bind.
      if ((0x7bL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x61L) != 0L) {
            LiveData<ShopInfo> currentShop;
            if (vm != null) {
               currentShop = vm.getCurrentShop();
            } else {
               currentShop = null;
            }
            // Registering slot 0 with this LiveData moves observation to it. With no view model or
            // no LiveData the slot has no source and the shop name becomes null.
            this.updateLiveDataRegistration(0, currentShop);
            ShopInfo shop;
            if (currentShop != null) {
               shop = currentShop.getValue();
            } else {
               shop = null;
            }
            if (shop != null) {
               shopName = shop.name;
            } else {
               shopName = null;
            }
         } else {
            shopName = null;
         }
         // 0x62 covers bits 1, 5 and 6: a new state value, a new view model or the first bind.
         long stateFlags = dirtyFlags & 0x62L;
         if (stateFlags != 0L) {
            LiveData stateData;
            if (vm != null) {
               if (this.stateLiveData == null) {
                  this.stateLiveData = FlowLiveDataConversions.asLiveData(vm.getViewState(), FragmentExtensionsKt.getCoroutineContext(vm));
               }
               stateData = this.stateLiveData;
            } else {
               stateData = null;
            }
            // State data is observed under slot 1.
            this.updateLiveDataRegistration(1, stateData);
            if (stateData != null) {
               state = (LoadState)stateData.getValue();
            } else {
               state = null;
            }
            boolean isError;
            if (state != null) {
               isError = state.isError;
            } else {
               isError = false;
            }
            if (stateFlags != 0L) {
               dirtyFlags |= isError ? 256L : 128L;
            }
            // The error stub is GONE unless the state reports an error, and a null state
            // counts as no error.
            if (!isError) {
               errorVisibility = View.GONE;
            } else {
               errorVisibility = View.VISIBLE;
            }
         } else {
            state = null;
            errorVisibility = 0;
         }
         // 0x68 covers bits 3, 5 and 6. Example: with no rank value, noRankVisibility is VISIBLE,
         // rankVisibility is GONE, rankName is null and progress is 0, which is still formatted
         // into progressText.
         long rankFlags = dirtyFlags & 0x68L;
         if (rankFlags != 0L) {
            LiveData<CardData> rankData;
            if (vm != null) {
               rankData = vm.getRank();
            } else {
               rankData = null;
            }
            this.updateLiveDataRegistration(3, rankData);
            CardData rank;
            if (rankData != null) {
               rank = rankData.getValue();
            } else {
               rank = null;
            }
            boolean noRank = rank == null;
            boolean hasRank = rank != null;
            if (rankFlags != 0L) {
               dirtyFlags |= noRank ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
               dirtyFlags |= hasRank ? 4096L : 2048L;
            }
            if (rank != null) {
               rankName = rank.rankName;
               progress = rank.getProgress();
            } else {
               rankName = null;
            }
            noRankVisibility = noRank ? View.VISIBLE : View.GONE;
            rankVisibility = hasRank ? View.VISIBLE : View.GONE;
            // The format string comes from the wheel's resources and receives the progress boxed
            // as a Float.
            progressText = this.progressWheel.getResources().getString(R.string.format_double_non_decimals, Float.valueOf(progress));
         } else {
            progressText = null;
            rankName = null;
            noRankVisibility = 0;
            rankVisibility = 0;
         }
         // 0x70 covers bits 4, 5 and 6.
         if ((dirtyFlags & 0x70L) != 0L) {
            LiveData<CashBackState> walletData;
            if (vm != null) {
               walletData = vm.getBalance();
            } else {
               walletData = null;
            }
            this.updateLiveDataRegistration(4, walletData);
            CashBackState wallet;
            if (walletData != null) {
               wallet = walletData.getValue();
            } else {
               wallet = null;
            }
            Long balance;
            if (wallet != null) {
               balance = wallet.balance;
               walletLabel = wallet.label;
            } else {
               walletLabel = null;
               balance = null;
            }
            // A missing wallet or balance shows as "0"; a balance of 1500 shows as "1500".
            balanceText = Long.toString(balance == null ? 0L : balance.longValue());
         } else {
            walletLabel = null;
            balanceText = null;
         }
      } else {
         balanceText = null;
         shopName = null;
         progressText = null;
         rankName = null;
         noRankVisibility = 0;
         state = null;
         walletLabel = null;
         errorVisibility = 0;
         progress = 0.0F;
         rankVisibility = 0;
      }
      // Layout managers, item decorations and nested scrolling depend on no observed value, so
      // they are applied only on a full invalidation (bit 6), not when the view model changes.
      // Four lists get a horizontal style and noveltyOffersRv a grid style, all with the same
      // dimension-based corner decoration.
      if ((dirtyFlags & 0x40L) != 0L) {
         RecyclerViewBindings.setLayoutManagerFromFactory(this.cashBackPromosRv, new HorizontalLayoutStyle(0.85));
         RecyclerViewBindings.setItemDecoration(this.cashBackPromosRv, new CornerStyle(this.cashBackPromosRv.getResources().getDimension(R.dimen.unit_dp_0), this.cashBackPromosRv.getResources().getDimension(R.dimen.unit_dp_0), this.cashBackPromosRv.getResources().getDimension(R.dimen.unit_dp_4)));
         RecyclerViewBindings.setNestedScrollingEnabled(this.cashBackPromosRv, false);
         RecyclerViewBindings.setLayoutManagerFromFactory(this.couponsRv, new HorizontalLayoutStyle(0.9));
         RecyclerViewBindings.setItemDecoration(this.couponsRv, new CornerStyle(this.couponsRv.getResources().getDimension(R.dimen.unit_dp_0), this.couponsRv.getResources().getDimension(R.dimen.unit_dp_0), this.couponsRv.getResources().getDimension(R.dimen.unit_dp_4)));
         RecyclerViewBindings.setNestedScrollingEnabled(this.couponsRv, false);
         RecyclerViewBindings.setLayoutManagerFromFactory(this.discountPromosRv, new HorizontalLayoutStyle(0.85));
         RecyclerViewBindings.setItemDecoration(this.discountPromosRv, new CornerStyle(this.discountPromosRv.getResources().getDimension(R.dimen.unit_dp_0), this.discountPromosRv.getResources().getDimension(R.dimen.unit_dp_0), this.discountPromosRv.getResources().getDimension(R.dimen.unit_dp_4)));
         RecyclerViewBindings.setNestedScrollingEnabled(this.discountPromosRv, false);
         RecyclerViewBindings.setLayoutManagerFromFactory(this.newsFeedRv, new HorizontalLayoutStyle(0.85));
         RecyclerViewBindings.setItemDecoration(this.newsFeedRv, new CornerStyle(this.newsFeedRv.getResources().getDimension(R.dimen.unit_dp_0), this.newsFeedRv.getResources().getDimension(R.dimen.unit_dp_0), this.newsFeedRv.getResources().getDimension(R.dimen.unit_dp_4)));
         RecyclerViewBindings.setNestedScrollingEnabled(this.newsFeedRv, false);
         RecyclerViewBindings.setLayoutManagerFromFactory(this.noveltyOffersRv, new GridLayoutStyle(2));
         RecyclerViewBindings.setItemDecoration(this.noveltyOffersRv, new CornerStyle(this.noveltyOffersRv.getResources().getDimension(R.dimen.unit_dp_0), this.noveltyOffersRv.getResources().getDimension(R.dimen.unit_dp_0), this.noveltyOffersRv.getResources().getDimension(R.dimen.unit_dp_4)));
         RecyclerViewBindings.setNestedScrollingEnabled(this.noveltyOffersRv, false);
      }
      // Each of these calls receives the state read above, which is null before the flow emits or
      // when no view model is bound.
      if ((0x62L & dirtyFlags) != 0L) {
         LoadingBindings.setContentState(this.consumerContainer, state);
         this.mboundView81.setVisibility(errorVisibility);
         this.mboundView81.setState(state);
         LoadingBindings.bindProgressVisibility(this.mboundView5, state);
         LoadingBindings.stopRefreshWhenNotLoading(this.swipeRefresh, state);
      }
      // Exactly one of the two rank containers is visible: mboundView0 when there is no rank,
      // mboundView11 when there is one.
      if ((0x68L & dirtyFlags) != 0L) {
         this.mboundView0.setVisibility(noRankVisibility);
         this.mboundView11.setVisibility(rankVisibility);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankValueView, rankName);
         this.progressWheel.setProgressValue(progress);
         ProgressBinder.setText(this.progressWheel, progressText);
      }
      if ((dirtyFlags & 0x70L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, walletLabel);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, balanceText);
      }
      if ((dirtyFlags & 0x61L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shopName);
      }
      // Included bindings run on every pass whatever the mask held, so their own pending changes
      // are applied here as well.
      executeBindingsOn(this.mboundView81);
      executeBindingsOn(this.emptyPageStub);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.mboundView81.hasPendingBindings()? true : (
         this.emptyPageStub.hasPendingBindings()? true : false
      );
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 64L;
      }

      this.mboundView81.invalidateAll();
      this.emptyPageStub.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean handled = true;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId != 5) {
                        return false;
                     } else {
                        return !this.onChangeViewModel((HomeFragmentVM)object, fieldId)?false:handled;
                     }
                  } else {
                     return !this.onChangeViewModelWallet((LiveData)object, fieldId)?false:handled;
                  }
               } else {
                  return !this.onChangeViewModelRank((LiveData)object, fieldId)?false:handled;
               }
            } else {
               return !this.onChangeEmptyPageStub((EmptyPageStubBinding)object, fieldId)?false:handled;
            }
         } else {
            return !this.onChangeStateData((LiveData)object, fieldId)?false:handled;
         }
      } else {
         return !this.onChangeViewModelCurrentShop((LiveData)object, fieldId)?false:handled;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.mboundView81.setLifecycleOwner(lifecycleOwner);
      this.emptyPageStub.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only the view model variable is accepted, and any other id returns false.
      if (BR.viewModel != variableId) {
         return false;
      } else {
         HomeFragmentVM vm = (HomeFragmentVM)variable;
         // Slot 5 observes the view model itself and replaces any earlier registration.
         this.updateRegistration(5, vm);
         this.viewModel = vm;
         // Dropping the cached LiveData makes the next state pass build one from the new view
         // model's flow instead of the old one's.
         this.stateLiveData = null;
         synchronized (this) {
            this.dirtyFlags |= 32L;
         }

         // Tells this binding's property listeners that viewModel changed, then schedules the
         // pass.
         this.notifyPropertyChanged(BR.viewModel);
         this.requestRebind();
         return true;
      }
   }
}
