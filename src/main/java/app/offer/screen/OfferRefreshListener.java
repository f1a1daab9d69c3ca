/*
 * Turns a swipe-to-refresh gesture into a Refresh event by setting the view model's state flow. A
 * null view model or flow makes the gesture do nothing. A state flow skips values equal to its
 * current one, so another swipe while Refresh is still current is not emitted again.
 */
package app.offer.screen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.offer.OfferEvent;

import ua.com.wl.presentation.screens.offer.OfferFragment;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM;

public final class OfferRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OfferFragment fragment;

    @Override
    public final void onRefresh() {
        OfferFragmentVM offerFragmentVM = this.fragment.getViewModel();
        if (offerFragmentVM != null) {
            MutableStateFlow<OfferEvent> stateFlow = offerFragmentVM.getStateFlow();
            if (stateFlow != null) {
                stateFlow.setValue(OfferEvent.Refresh.INSTANCE);
            }
        }
    }

    public OfferRefreshListener(OfferFragment offerFragment) {
        this.fragment = offerFragment;
    }
}
