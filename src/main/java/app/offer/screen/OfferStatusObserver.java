/*
 * Drives the offer screen's dialogs from OfferState emissions that carry a bonuses-collect stage.
 * In progress replaces any dialog with a wait dialog, and a successful result only closes the
 * dialog. A failed result closes it and opens an error dialog with a message built from the stored
 * error. Other states, and a BonusesCollect whose stage is null, are ignored.
 */
package app.offer.screen;

import androidx.lifecycle.Observer;

import io.uployal.taistra.R;

import app.data.util.DialogUtils;
import app.ui.presentation.state.OfferState;

import ua.com.wl.presentation.screens.offer.OfferFragment;

public final class OfferStatusObserver<T> implements Observer {
    public final OfferFragment fragment;

    @Override
    public void onChanged(Object o) {
        BonusesCollectState bonusesCollectState;
        OfferState offerState = (OfferState) o;
        if ((offerState instanceof OfferState.BonusesCollect) && (bonusesCollectState = ((OfferState.BonusesCollect) offerState).state) != null) {
            if (bonusesCollectState instanceof BonusesCollectState.BonusesCollectInProgress) {
                // hideDialog is called before fragment.dialog is overwritten in every branch that
                // opens a new dialog.
                this.fragment.hideDialog();
                this.fragment.dialog = DialogUtils.createProgressDialog(this.fragment.requireContext(), null, this.fragment.getString(R.string.alert_wait), false, false);
            } else if (bonusesCollectState instanceof BonusesCollectState.BonusesCollectResult) {
                if (((BonusesCollectState.BonusesCollectResult) bonusesCollectState).isSuccess) {
                    this.fragment.hideDialog();
                    return;
                }
                // The error may be null, for example from the mask constructor with bit 1 clear,
                // and it is passed to getErrorMessage as is.
                String errorMessage = DialogUtils.getErrorMessage(this.fragment.requireContext(), ((BonusesCollectState.BonusesCollectResult) bonusesCollectState).error);
                this.fragment.hideDialog();
                this.fragment.dialog = DialogUtils.createErrorDialog(this.fragment.requireContext(), this.fragment.getString(R.string.alert_error), errorMessage, false, false, this.fragment.getString(R.string.action_close));
            }
        }
    }

    public OfferStatusObserver(OfferFragment offerFragment) {
        this.fragment = offerFragment;
    }
}
