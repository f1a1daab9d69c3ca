/*
 * Binds an offer screen's views to an OfferFragmentVM. A UI-state LiveData drives the loading bar,
 * error stub, scroll content and swipe-refresh, and an offer LiveData fills titles, prices,
 * promotions and the visibility of each section. setVariable stores the view model and marks it
 * dirty, LiveData changes reach onFieldChange, which sets dirty bits, and executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Bit
 * 1 is the UI state, 2 the offer, 4 the view model and 8 a full refresh, which also runs the
 * one-time recycler setup. A click on the included error stub sends a retry event to the view
 * model.
 */
package app.ui.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import app.ui.generated.callback.OfferClickHandler;
import app.offer.OfferEvent;
import app.ui.presentation.state.OfferState;
import app.ui.presentation.views.binding.ProgressBarBindings;
import app.view.binding.RecyclerViewBindings;
import app.view.binding.SwipeRefreshBindings;
import app.view.binding.TextSpanBindings;
import app.ui.presentation.views.recycler.utils.decoration.CornerStyle;
import app.ui.presentation.views.recycler.utils.layout.DefaultLayoutManagerFactory;

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsOffer;
import ua.com.wl.presentation.views.custom.overlap_layout.OverlapLayout;

/**
 * Implements the click-listener callback so the OfferClickHandler built in the constructor can
 * route error-stub clicks back into onClick with its source id.
 */
@SuppressWarnings("unchecked")
public class FragmentOfferBinding extends OfferFragmentBinding implements OfferClickHandler.OfferClickListener {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final RelativeLayout headerLayout;
    public final MaterialTextView titleText;
    public final LinearLayoutCompat bottomLayout;
    public final ProgressBar progressBar;
    public final MaterialTextView overallText;
    public final MaterialTextView discountText;
    public final MaterialTextView cashBackText;
    public final LinearLayoutCompat infoLayout;
    public final MaterialTextView priceText;
    public final FrameLayout stubFrame;
    /**
     * Nested binding for the included error page; this class forwards its pending-work check,
     * invalidation, lifecycle owner and rebind pass.
     */
    public final ErrorPageStubBinding errorPageStub;
    /**
     * Built once in the constructor and attached to the error stub only in the setup pass under
     * bit 8.
     */
    public final View.OnClickListener clickListener;
    public final LinearLayoutCompat priceLayout;
    /**
     * Read and written only inside synchronized blocks on this binding.
     */
    public long mDirtyFlags;

    static {
        // Sized for 23 binding slots; the error-page layout included inside the view at slot 1
        // gets slot 21.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(1, new String[]{"layout_stub_error_page"}, new int[]{21}, new int[]{R.layout.layout_stub_error_page});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The thumbnail image is located by its id rather than a binding tag and lands in slot 22.
        VIEWS_WITH_IDS.put(R.id.thumb_image_view, 22);
    }

    public FragmentOfferBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 23-entry array by binding tag and
        // by the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views already mapped from the layout
    private FragmentOfferBinding(DataBindingComponent bindingComponent, View root, Object[] mBindings) {
        // The 3 is the number of observable slots: 0 the UI-state LiveData, 1 the offer LiveData,
        // 2 the view model. The array indices follow the layout's binding tags, so a layout change
        // that renumbers them must be matched here.
        super(bindingComponent, root, 3, (MaterialTextView) mBindings[10], (OverlapLayout) mBindings[17], (RecyclerView) mBindings[15], (MaterialTextView) mBindings[13], (MaterialTextView) mBindings[7], (MaterialTextView) mBindings[12], (RecyclerView) mBindings[20], (NestedScrollView) mBindings[3], (MaterialTextView) mBindings[14], (SwipeRefreshLayout) mBindings[0], (AppCompatImageView) mBindings[22]);
        // invalidateAll at the end of the constructor replaces this with bit 8 before any pass
        // runs.
        mDirtyFlags = -1;
        // Clearing the tags that mapBindings read leaves each view's tag free for other uses.
        ribbonText.setTag(null);
        overlapLayout.setTag(null);
        offersRecycler.setTag(null);
        shopNameText.setTag(null);
        stubFrame = (FrameLayout) mBindings[1];
        stubFrame.setTag(null);
        errorPageStub = (ErrorPageStubBinding) mBindings[21];
        // Registers the included error page as a child binding of this one.
        setContainedBinding(errorPageStub);
        priceLayout = (LinearLayoutCompat) mBindings[11];
        priceLayout.setTag(null);
        headerLayout = (RelativeLayout) mBindings[16];
        headerLayout.setTag(null);
        titleText = (MaterialTextView) mBindings[18];
        titleText.setTag(null);
        bottomLayout = (LinearLayoutCompat) mBindings[19];
        bottomLayout.setTag(null);
        progressBar = (ProgressBar) mBindings[2];
        progressBar.setTag(null);
        overallText = (MaterialTextView) mBindings[4];
        overallText.setTag(null);
        discountText = (MaterialTextView) mBindings[5];
        discountText.setTag(null);
        cashBackText = (MaterialTextView) mBindings[6];
        cashBackText.setTag(null);
        infoLayout = (LinearLayoutCompat) mBindings[8];
        infoLayout.setTag(null);
        priceText = (MaterialTextView) mBindings[9];
        priceText.setTag(null);
        addressText.setTag(null);
        secondaryText.setTag(null);
        imagesRecycler.setTag(null);
        scrollView.setTag(null);
        descriptionText.setTag(null);
        swipeRefresh.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onClick, which does not branch on it.
        clickListener = new OfferClickHandler(this, 1);
        // Schedules the first pass, which sets every view and runs the one-time setup.
        invalidateAll();
    }

    // Click on the error page stub
    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local; with no view model set the click does nothing.
        OfferFragmentVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getStateFlow().setValue(OfferEvent.Retry.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OfferFragmentVM viewModel = this.viewModel;
        boolean inStock;
        int infoVisibility;
        int shopNameVisibility;
        OfferState uiState;
        int scrollVisibility;
        String title;
        String priceString;
        String description;
        boolean detailsEmpty;
        boolean hasShopName;
        String shopName;
        boolean refreshing;
        int progressVisibility;
        String address;
        boolean hasPromo;
        boolean hasDetails;
        int priceTextVisibility;
        boolean hasDescription;
        int errorVisibility;
        int offersVisibility;
        boolean hasSubtitle;
        String totalPriceString;
        int headerVisibility;
        LiveData<OfferEntity> offerData;
        int subtitleVisibility;
        OfferEntity offer;
        String subtitle;
        // 0xf covers all four input bits; when none is set every value keeps its default below and
        // only the included stub is rebound.
        if ((0xfL & flags) != 0L) {
            // 0xd is UI state (1), view model (4) or full refresh (8): any of these means the
            // UI-state values must be recomputed.
            long uiStateDirty = flags & 0xdL;
            if (uiStateDirty != 0L) {
                LiveData<? extends OfferState<?>> uiStateData;
                if (viewModel != null) {
                    uiStateData = viewModel.getUiState();
                } else {
                    uiStateData = null;
                }
                // Moves the observer on slot 0 to this LiveData so each new UI state calls
                // onFieldChange and sets bit 1.
                updateLiveDataRegistration(0, uiStateData);
                if (uiStateData != null) {
                    uiState = uiStateData.getValue();
                } else {
                    uiState = null;
                }
                boolean hasContent;
                boolean isLoading;
                boolean isEmpty;
                if (uiState != null) {
                    refreshing = uiState.isRefreshing;
                    hasContent = uiState.hasContent;
                    isLoading = uiState.isLoading;
                    isEmpty = uiState.isEmpty;
                } else {
                    // A missing state gives all false, so error stub, progress bar and scroll
                    // content all end up GONE and refreshing stops.
                    refreshing = false;
                    hasContent = false;
                    isLoading = false;
                    isEmpty = false;
                }
                if (uiStateDirty != 0L) {
                    // Branch choices are also recorded as higher bits of the local flags; they
                    // live only for this pass since mDirtyFlags was already cleared.
                    flags |= hasContent ? 8388608L : 4194304L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= isLoading ? 134217728L : 67108864L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= isEmpty ? 2048L : 1024L;
                }
                // The error stub stands for a state with nothing to show, the content for one that
                // has something.
                if (isEmpty) {
                    errorVisibility = View.VISIBLE;
                } else {
                    errorVisibility = View.GONE;
                }
                if (isLoading) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.GONE;
                }
                if (!hasContent) {
                    scrollVisibility = View.GONE;
                } else {
                    scrollVisibility = View.VISIBLE;
                }
            } else {
                // These values are never written to views: the views that take them are updated
                // only under the same 0xd check.
                uiState = null;
                refreshing = false;
                errorVisibility = 0;
                progressVisibility = 0;
                scrollVisibility = 0;
            }
            // 0xe is offer (2), view model (4) or full refresh (8): any of these means the
            // offer-derived values must be recomputed.
            long offerDirty = flags & 0xeL;
            if (offerDirty != 0L) {
                if (viewModel != null) {
                    offerData = viewModel.getOffer();
                } else {
                    offerData = null;
                }
                // Moves the observer on slot 1 to the offer LiveData so each new offer sets bit 2.
                updateLiveDataRegistration(1, offerData);
                if (offerData != null) {
                    offer = offerData.getValue();
                } else {
                    offer = null;
                }
                String details;
                String price;
                int limited;
                String totalPrice;
                Boolean promo;
                if (offer != null) {
                    shopName = offer.shopName;
                    inStock = offer.getIsInStock();
                    details = offer.details;
                    title = offer.title;
                    promo = offer.promo;
                    Boolean isLimited = offer.limited;
                    // limited is 1 only for limited TRUE and expired FALSE; a null in either field
                    // counts as not limited. For example limited TRUE with expired null gives 0
                    // and hides the header.
                    if (isLimited != null ? isLimited.booleanValue() : false) {
                        Boolean isExpired = offer.expired;
                        if (isExpired != null ? !isExpired.booleanValue() : false) {
                            limited = 1;
                        } else {
                            limited = 0;
                        }
                    } else {
                        limited = 0;
                    }
                    price = offer.price();
                    description = offer.description;
                    hasPromo = offer.hasPromo();
                    address = offer.address;
                    subtitle = offer.subtitle;
                    totalPrice = offer.totalPrice();
                } else {
                    subtitle = null;
                    inStock = false;
                    shopName = null;
                    details = null;
                    title = null;
                    promo = null;
                    price = null;
                    limited = 0;
                    hasPromo = false;
                    description = null;
                    address = null;
                    totalPrice = null;
                }
                if (offerDirty != 0L) {
                    flags |= inStock ? 512L : 256L;
                }
                // Bits 0x8000 and 0x4000 split promo offers by stock; 0x4000 later makes the
                // bottom bar depend on hasLimit().
                if (hasPromo) {
                    if (inStock) {
                        flags |= 0x8000L;
                    } else {
                        flags |= 0x4000L;
                    }
                }
                if ((flags & 0xeL) != 0L) {
                    flags |= limited != 0 ? 524288L : 262144L;
                }
                if ((flags & 0xeL) != 0L) {
                    // 0x20 marks a promo offer; without it the bottom-bar step forces showBottom
                    // to false.
                    if (hasPromo) {
                        flags |= 0x20L;
                    } else {
                        flags |= 0x10L;
                    }
                }
                boolean shopNameEmpty = TextUtils.isEmpty(shopName);
                // The struck-through total price appears only for offers in stock.
                priceTextVisibility = inStock ? View.VISIBLE : View.GONE;
                detailsEmpty = TextUtils.isEmpty(details);
                // A null promo unboxes to false, so noPromo is true and the info row shows.
                boolean promoSet = ViewDataBinding.safeUnbox(promo);
                // One value drives both overlapLayout and headerLayout.
                headerVisibility = limited != 0 ? View.VISIBLE : View.GONE;
                // Both amounts go through the same currency format string: the ribbon gets price()
                // and priceText, struck through, gets totalPrice().
                priceString = this.ribbonText.getResources().getString(R.string.format_string_currency, price);
                boolean descriptionEmpty = TextUtils.isEmpty(description);
                boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
                totalPriceString = priceText.getResources().getString(R.string.format_string_currency, totalPrice);
                hasShopName = !shopNameEmpty;
                hasDetails = !detailsEmpty;
                boolean noPromo = !promoSet;
                hasDescription = !descriptionEmpty;
                hasSubtitle = !subtitleEmpty;
                if ((flags & 0xeL) != 0L) {
                    flags |= hasShopName ? 131072L : 65536L;
                }
                if ((flags & 0xeL) != 0L) {
                    flags |= hasDetails ? 536870912L : 268435456L;
                }
                if ((flags & 0xeL) != 0L) {
                    flags |= noPromo ? 128L : 64L;
                }
                if ((flags & 0xeL) != 0L) {
                    flags |= hasDescription ? 34359738368L : 17179869184L;
                }
                if ((flags & 0xeL) != 0L) {
                    long withSubtitleFlag;
                    long subtitleVisibilityFlag;
                    if (hasSubtitle) {
                        withSubtitleFlag = flags | 0x80000000L;
                        subtitleVisibilityFlag = 549755813888L;
                    } else {
                        withSubtitleFlag = flags | 0x40000000L;
                        subtitleVisibilityFlag = 274877906944L;
                    }
                    flags = withSubtitleFlag | subtitleVisibilityFlag;
                }
                // The offers list shows only when the details text is non-empty.
                offersVisibility = hasDetails ? View.VISIBLE : View.GONE;
                infoVisibility = noPromo ? View.VISIBLE : View.GONE;
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
                shopNameVisibility = hasShopName ? View.VISIBLE : View.GONE;
            } else {
                // Offer inputs unchanged: these values are never written, as the views using them
                // update only under 0xe.
                subtitle = null;
                shopName = null;
                priceTextVisibility = 0;
                subtitleVisibility = 0;
                headerVisibility = 0;
                offersVisibility = 0;
                priceString = null;
                totalPriceString = null;
                infoVisibility = 0;
                shopNameVisibility = 0;
                offerData = null;
                offer = null;
                hasSubtitle = false;
                hasDescription = false;
                hasShopName = false;
                detailsEmpty = false;
                hasPromo = false;
                hasDetails = false;
                inStock = false;
                description = null;
                address = null;
                title = null;
            }
        } else {
            // No input bit set: none of the view updates below runs, so these defaults stay
            // unused.
            subtitle = null;
            shopName = null;
            priceTextVisibility = 0;
            subtitleVisibility = 0;
            headerVisibility = 0;
            offersVisibility = 0;
            address = null;
            priceString = null;
            totalPriceString = null;
            title = null;
            infoVisibility = 0;
            shopNameVisibility = 0;
            offerData = null;
            offer = null;
            hasSubtitle = false;
            hasDescription = false;
            hasShopName = false;
            detailsEmpty = false;
            hasPromo = false;
            refreshing = false;
            hasDetails = false;
            inStock = false;
            scrollVisibility = 0;
            progressVisibility = 0;
            errorVisibility = 0;
            uiState = null;
            description = null;
        }
        // From here hasShopName, detailsEmpty, hasDescription and hasDetails are reused as running
        // combinations that decide the description and price-layout visibility.
        long textsDirty = flags & 0xeL;
        int descriptionVisibility;
        if (textsDirty != 0L) {
            if (hasSubtitle) {
                // After this, hasShopName means a shop name or a subtitle is present.
                hasShopName = true;
            }
            if (!hasDescription) {
                // detailsEmpty stays true only when details are empty and description is not, and
                // descriptionText shows exactly then. For example details "" with description "x"
                // gives VISIBLE, while both empty gives GONE.
                detailsEmpty = false;
            }
            if (textsDirty != 0L) {
                flags |= hasShopName ? 8192L : 4096L;
            }
            if ((flags & 0xeL) != 0L) {
                flags |= detailsEmpty ? 2097152L : 1048576L;
            }
            descriptionVisibility = detailsEmpty ? View.VISIBLE : View.GONE;
        } else {
            hasShopName = false;
            descriptionVisibility = 0;
        }
        boolean showBottom;
        // Bit 0x4000 marks an offer with a promo that is out of stock: its limit decides.
        if ((flags & 0x4000L) != 0L) {
            if (viewModel != null) {
                // Fetches the offer LiveData and its value again and keeps slot 1 registered, then
                // asks the offer whether it has a limit.
                offerData = viewModel.getOffer();
            }
            updateLiveDataRegistration(1, offerData);
            if (offerData != null) {
                offer = offerData.getValue();
            }
            if (offer != null) {
                showBottom = offer.hasLimit();
            } else {
                showBottom = false;
            }
        } else {
            showBottom = false;
        }
        // Without 0x20 showBottom is reset; with it, in-stock promos always show the bar and
        // out-of-stock ones keep the hasLimit() result. Net effect: the bar shows when hasPromo
        // and either inStock or hasLimit().
        if ((flags & 0x20L) != 0L) {
            if (inStock) {
                showBottom = true;
            }
        } else {
            showBottom = false;
        }
        long bottomDirty = flags & 0xeL;
        int bottomVisibility;
        if (bottomDirty != 0L) {
            // The bottom bar needs a promo. For example, hasPromo=false with inStock=true still
            // gives bottomVisibility GONE.
            if (!hasPromo) {
                showBottom = false;
            }
            if (bottomDirty != 0L) {
                flags |= showBottom ? 8589934592L : 4294967296L;
            }
            if (!showBottom) {
                bottomVisibility = View.GONE;
            } else {
                bottomVisibility = View.VISIBLE;
            }
        } else {
            bottomVisibility = 0;
        }
        long descriptionDirty = flags & 0xeL;
        if (descriptionDirty != 0L) {
            // hasDescription now also covers shop name and subtitle.
            if (hasShopName) {
                hasDescription = true;
            }
            if (descriptionDirty != 0L) {
                flags |= hasDescription ? 33554432L : 16777216L;
            }
        } else {
            hasDescription = false;
        }
        long priceLayoutDirty = flags & 0xeL;
        int priceLayoutVisibility;
        if (priceLayoutDirty != 0L) {
            // hasDetails becomes true if details, description, shop name or subtitle is non-empty,
            // so the price layout hides only when all four are empty.
            if (hasDescription) {
                hasDetails = true;
            }
            if (priceLayoutDirty != 0L) {
                flags |= hasDetails ? 137438953472L : 68719476736L;
            }
            priceLayoutVisibility = hasDetails ? View.VISIBLE : View.GONE;
        } else {
            priceLayoutVisibility = 0;
        }
        // Every offer-driven view is written together whenever any of bits 2, 4 or 8 was set.
        if ((flags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.ribbonText, priceString);
            overlapLayout.setVisibility(headerVisibility);
            offersRecycler.setVisibility(offersVisibility);
            TextViewBindingAdapter.setText(shopNameText, shopName);
            shopNameText.setVisibility(shopNameVisibility);
            priceLayout.setVisibility(priceLayoutVisibility);
            headerLayout.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(titleText, title);
            bottomLayout.setVisibility(bottomVisibility);
            // The same offer, possibly null, goes to all three promotion texts with a different
            // promotion type; only the overall text gets TRUE as the last argument.
            AttrsOffer.bindPromotion(overallText, offer, PromotionOverallType.UNDEFINED, Boolean.TRUE);
            AttrsOffer.bindPromotion(discountText, offer, PromotionOverallType.DISCOUNT, Boolean.FALSE);
            AttrsOffer.bindPromotion(cashBackText, offer, PromotionOverallType.CASH_BACK, Boolean.FALSE);
            infoLayout.setVisibility(infoVisibility);
            priceText.setVisibility(priceTextVisibility);
            TextSpanBindings.setStrikethroughText(priceText, totalPriceString);
            TextViewBindingAdapter.setText(addressText, address);
            TextViewBindingAdapter.setText(secondaryText, subtitle);
            secondaryText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(descriptionText, description);
            descriptionText.setVisibility(descriptionVisibility);
        }
        // Bit 8 is set only by invalidateAll, so this setup runs on the first pass and after a
        // full refresh, not on data changes.
        if ((flags & 8L) != 0L) {
            RecyclerViewBindings.setFixedSize(offersRecycler, true);
            RecyclerViewBindings.setLayoutManagerFromFactory(offersRecycler, new DefaultLayoutManagerFactory());
            RecyclerViewBindings.setItemAnimationsEnabled(offersRecycler, false);
            errorPageStub.setClickListener(clickListener);
            RecyclerViewBindings.setFixedSize(imagesRecycler, true);
            RecyclerViewBindings.setLayoutManagerFromFactory(imagesRecycler, new DefaultLayoutManagerFactory());
            // The corner decoration takes three dimensions read from resources: 0dp, 4dp and 0dp.
            RecyclerViewBindings.setItemDecoration(imagesRecycler, new CornerStyle(imagesRecycler.getResources().getDimension(R.dimen.unit_dp_0), imagesRecycler.getResources().getDimension(R.dimen.unit_dp_4), imagesRecycler.getResources().getDimension(R.dimen.unit_dp_0)));
            RecyclerViewBindings.setItemAnimationsEnabled(imagesRecycler, false);
        }
        if ((flags & 0xdL) != 0L) {
            // The error stub receives the whole state, which is null until the view model and its
            // LiveData provide one.
            errorPageStub.setState(uiState);
            errorPageStub.setVisibility(errorVisibility);
            ProgressBarBindings.setVisibility(progressBar, progressVisibility);
            scrollView.setVisibility(scrollVisibility);
            SwipeRefreshBindings.setRefreshing(swipeRefresh, refreshing);
        }
        // Runs the included error page's own pending work within this pass, whatever bits were set
        // here.
        executeBindingsOn(errorPageStub);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorPageStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8 alone; 8 lies inside both 0xd and 0xe, so the next pass
            // recomputes every view and reruns the setup.
            mDirtyFlags = 8;
        }
        // Invalidates the included error page as well so it fully rebinds in the same pass.
        errorPageStub.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int nonObservableFieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                LiveData uiStateData = (LiveData) o;
                if (nonObservableFieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData offerData = (LiveData) o;
                if (nonObservableFieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                OfferFragmentVM viewModel = (OfferFragmentVM) o;
                if (nonObservableFieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included error page observes its LiveData with the same
        // lifecycle.
        errorPageStub.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        boolean handled;
        // viewModel is the only variable accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            OfferFragmentVM viewModel = (OfferFragmentVM) o;
            // Observes the view model itself in slot 2 so its own change notifications set bit 4
            // through onFieldChange.
            updateRegistration(2, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(BR.viewModel);
            // Schedules executeBindings, which reads the new view model's LiveData under bit 4.
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
