package app.ui.generated.callback;

import android.view.View;

/**
 * Forwards a click to the binding that owns it, tagged with the id of the view's expression.
 */
public final class OfferClickHandler implements View.OnClickListener {
    final OfferClickListener mListener;
    final int mSourceId;

    public OfferClickHandler(OfferClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface OfferClickListener {
        void onClick(int sourceId, View view);
    }
}
