/*
 * Binds a shop-selector list screen to a ShopSelectorFragmentVM: the view model's filter flow,
 * turned into LiveData, yields a LoadState that sets the error stub, empty-search stub, progress
 * bar, recycler content state and refresh indicator. setVariable stores the view model and drops
 * the cached LiveData, onFieldChange sets dirty bits when the LiveData or the view model reports a
 * change, and executeBindings takes and clears those bits under the lock before updating views.
 * Bit 1 is the filter LiveData, 2 the view model and 4 a full refresh, which also sets up the
 * recycler.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

import common.core.utils.lifecycle.extensions.FragmentExtensionsKt;

import ua.com.wl.core.state.LoadState;
import app.view.binding.LoadingBindings;
import app.view.binding.RecyclerViewBindings;
import app.ui.presentation.views.recycler.utils.decoration.CornerStyle;
import app.ui.presentation.views.recycler.utils.layout.DefaultLayoutManagerFactory;

import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM;

@SuppressWarnings("unchecked")
public class FragmentShopSelectorBinding extends ShopSelectorFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final ProgressBar progressBar;
    public final FrameLayout stubFrame;
    public final ErrorListStubBinding errorListStub;
    public final EmptySearchStubBinding emptySearchStub;
    public long mDirtyFlags;
    /**
     * The view model's filter state as LiveData, made once per view model: a new one on every pass
     * would start without a value and rebind again as soon as it got one.
     */
    private LiveData filterData;
    
    static {
        // Six binding slots; the view at slot 1 includes the error-list layout at slot 4 and the
        // empty-search layout at slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"layout_stub_error_list", "layout_stub_empty_search"}, new int[]{4, 5}, new int[]{R.layout.layout_stub_error_list, R.layout.layout_stub_empty_search});
    }
    
    public FragmentShopSelectorBinding(final DataBindingComponent bindingComponent, final View root) {
        // No views are located by id alone, so no id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, null));
    }

    // Receives the views already mapped from the layout
    private FragmentShopSelectorBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mBindings) {
        // The 2 is the number of observable slots: 0 the filter LiveData, 1 the view model.
        super(bindingComponent, root, 2, (RecyclerView) mBindings[3], (SwipeRefreshLayout) mBindings[0]);
        mDirtyFlags = -1;
        stubFrame = (FrameLayout) mBindings[1];
        stubFrame.setTag(null);
        errorListStub = (ErrorListStubBinding) mBindings[4];
        setContainedBinding(errorListStub);
        emptySearchStub = (EmptySearchStubBinding) mBindings[5];
        setContainedBinding(emptySearchStub);
        progressBar = (ProgressBar) mBindings[2];
        progressBar.setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 4 and schedules the first pass.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ShopSelectorFragmentVM viewModel = this.viewModel;
        LoadState loadState = null;
        int emptySearchStubVisibleGONE = View.GONE;
        // 7 is filter (1), view model (2) or full refresh (4); any of these means the state-driven
        // views are recomputed.
        long stateDirty = flags & 7L;
        boolean loadStateIsEmpty;
        int errorListStubVisibleGONE;
        if (stateDirty != 0L) {
            LiveData viewModelFilterFlow;
            if (viewModel != null) {
                if (filterData == null) {
                    // asLiveData collects the view model's filter flow in the coroutine context
                    // taken from the view model, and only while the LiveData has an active
                    // observer.
                    filterData = FlowLiveDataConversions.asLiveData(viewModel.getFilterFlow(), FragmentExtensionsKt.getCoroutineContext(viewModel));
                }
                viewModelFilterFlow = filterData;
            } else {
                viewModelFilterFlow = null;
            }
            // Moves the observer on slot 0 to this LiveData so each new LoadState calls
            // onFieldChange and sets bit 1.
            updateLiveDataRegistration(0, viewModelFilterFlow);
            if (viewModelFilterFlow != null) {
                loadState = (LoadState) viewModelFilterFlow.getValue();
            }
            boolean loadStateIsError;
            // Before the first LoadState arrives both flags are false, so the error stub is GONE
            // and the empty-search stub stays GONE.
            if (loadState != null) {
                loadStateIsEmpty = loadState.isEmpty;
                loadStateIsError = loadState.isError;
            } else {
                loadStateIsEmpty = false;
                loadStateIsError = false;
            }
            if (stateDirty != 0L) {
                if (loadStateIsEmpty) {
                    // 0x10 records an empty state; isSearch is read below only when it is set.
                    flags |= 0x10L;
                } else {
                    flags |= 8L;
                }
            }
            if ((flags & 7L) != 0L) {
                flags |= loadStateIsError ? 64L : 32L;
            }
            if (!loadStateIsError) {
                errorListStubVisibleGONE = View.GONE;
            } else {
                errorListStubVisibleGONE = View.VISIBLE;
            }
        } else {
            loadStateIsEmpty = false;
            // Not written to any view, since the stub updates run only under the same 7 mask.
            errorListStubVisibleGONE = 0;
        }
        boolean loadStateIsSearch;
        if ((0x10L & flags) != 0L && loadState != null) {
            loadStateIsSearch = loadState.isSearch;
        } else {
            loadStateIsSearch = false;
        }
        long searchDirty = flags & 7L;
        if (searchDirty != 0L) {
            // The empty-search stub shows only for an empty state that is also a search; for
            // example isEmpty true with isSearch false leaves it GONE.
            if (!loadStateIsEmpty) {
                loadStateIsSearch = false;
            }
            if (searchDirty != 0L) {
                flags |= loadStateIsSearch ? 256L : 128L;
            }
            if (loadStateIsSearch) {
                emptySearchStubVisibleGONE = View.VISIBLE;
            }
        } else {
            emptySearchStubVisibleGONE = 0;
        }
        if ((7L & flags) != 0L) {
            errorListStub.setVisibility(errorListStubVisibleGONE);
            errorListStub.setState(loadState);
            emptySearchStub.setVisibility(emptySearchStubVisibleGONE);
            // These helpers receive the LoadState as is, including null before the first value
            // arrives.
            LoadingBindings.bindProgressVisibility(progressBar, loadState);
            LoadingBindings.setContentState(recyclerView, loadState);
            LoadingBindings.stopRefreshWhenNotLoading(refreshLayout, loadState);
        }
        // Bit 4 is set only by invalidateAll, so this recycler setup runs on the first pass and
        // after a full refresh.
        if ((flags & 4L) != 0L) {
            RecyclerViewBindings.setLayoutManagerFromFactory(recyclerView, new DefaultLayoutManagerFactory());
            // The corner decoration takes three dimensions read from resources: 16dp, 4dp and
            // 16dp.
            RecyclerViewBindings.setItemDecoration(recyclerView, new CornerStyle(recyclerView.getResources().getDimension(R.dimen.unit_dp_16), recyclerView.getResources().getDimension(R.dimen.unit_dp_4), recyclerView.getResources().getDimension(R.dimen.unit_dp_16)));
            RecyclerViewBindings.setItemAnimationsEnabled(recyclerView, false);
        }
        // Both included stubs run their own pending work in this pass, whatever bits were set
        // here.
        executeBindingsOn(errorListStub);
        executeBindingsOn(emptySearchStub);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or either included stub has its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorListStub.hasPendingBindings()) {
            return true;
        }
        if (emptySearchStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside the 7 mask, so the next pass recomputes every view and redoes the
            // recycler setup.
            mDirtyFlags = 4;
        }
        errorListStub.invalidateAll();
        emptySearchStub.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int nonObservableFieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                LiveData filterData = (LiveData) o;
                if (nonObservableFieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                ShopSelectorFragmentVM viewModel = (ShopSelectorFragmentVM) o;
                if (nonObservableFieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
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
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passes the owner on so both included stubs observe their LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorListStub.setLifecycleOwner(lifecycleOwner);
        emptySearchStub.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object o) {
        boolean handled = true;
        // Slot 1 registration makes view-model changes set bit 2.
        if (BR.viewModel == variableId) {
            ShopSelectorFragmentVM viewModel = (ShopSelectorFragmentVM) o;
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            // Dropping the cached LiveData makes the next pass build one from the new view model's
            // flow.
            filterData = null;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
