package app.offer.screen;

import android.content.Context;

import androidx.lifecycle.Observer;

import io.uployal.taistra.R;

import app.data.util.DialogUtils;
import app.ui.presentation.state.OfferState;

import ua.com.wl.presentation.screens.offer.OfferFragment;

/**
 * Shows a progress dialog or an error dialog from the bonus-collect state. All other states are
 * ignored.
 */
public final class OfferStatusObserver<T> implements Observer {
    public final OfferFragment fragment;

    @Override
    public void onChanged(Object o) {
        BonusesCollectState bonusesCollectState;
        OfferState offerState = (OfferState) o;
        if ((offerState instanceof OfferState.BonusesCollect) && (bonusesCollectState = ((OfferState.BonusesCollect) offerState).state) != null) {
            if (bonusesCollectState instanceof BonusesCollectState.BonusesCollectInProgress) {
                // The old dialog is hidden before fragment.dialog is replaced, so it is never left
                // without a reference.
                this.fragment.hideDialog();
                OfferFragment offerFragment = this.fragment;
                // requireContext() throws if the fragment is detached when a state arrives.
                Context requireContext = offerFragment.requireContext();
                offerFragment.dialog = DialogUtils.createProgressDialog(requireContext, null, this.fragment.getString(R.string.alert_wait), false, false);
            } else if (bonusesCollectState instanceof BonusesCollectState.BonusesCollectResult) {
                // On success, the dialog is only closed and no new one is shown.
                if (((BonusesCollectState.BonusesCollectResult) bonusesCollectState).isSuccess) {
                    this.fragment.hideDialog();
                    return;
                }
                OfferFragment offerFragment2 = this.fragment;
                Context requireContext2 = offerFragment2.requireContext();
                // The message is built before the progress dialog is hidden, then the error dialog
                // takes its place.
                String errorMessage = DialogUtils.getErrorMessage(requireContext2, ((BonusesCollectState.BonusesCollectResult) bonusesCollectState).error);
                this.fragment.hideDialog();
                OfferFragment offerFragment3 = this.fragment;
                Context requireContext3 = offerFragment3.requireContext();
                offerFragment3.dialog = DialogUtils.createErrorDialog(requireContext3, this.fragment.getString(R.string.alert_error), errorMessage, false, false, this.fragment.getString(R.string.action_close));
            }
        }
    }

    public OfferStatusObserver(OfferFragment offerFragment) {
        this.fragment = offerFragment;
    }
}
