/*
 * Holds the offer screen's navigation arguments, an offer id and a shop id, and rebuilds them from
 * a Bundle. offer_id is required, while shop_id falls back to 0 when it is absent. Equality,
 * hashing and the text form all cover both fields.
 */
package app.offer.screen;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class OfferFragmentArgs implements NavArgs {
    public final int offerId;
    public final int shopId;

    public static final OfferFragmentArgs fromBundle(Bundle bundle) {
        int shopId = 0;
        // Without offer_id the method throws IllegalArgumentException, and shop_id is read only
        // after offer_id has been found.
        if (bundle.containsKey("offer_id")) {
            int offerId = bundle.getInt("offer_id");
            if (bundle.containsKey("shop_id")) {
                shopId = bundle.getInt("shop_id");
            }
            return new OfferFragmentArgs(offerId, shopId);
        }
        throw new IllegalArgumentException("Required argument \"offer_id\" is missing and does not have an android:defaultValue");
    }

    public OfferFragmentArgs(int offerId, int shopId) {
        this.offerId = offerId;
        this.shopId = shopId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OfferFragmentArgs)) {
                return false;
            }
            OfferFragmentArgs offerFragmentArgs = (OfferFragmentArgs) obj;
            if (!(this.offerId == offerFragmentArgs.offerId && this.shopId == offerFragmentArgs.shopId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, offerId 2 and shopId 5 give 2·31+5 = 67, and large ids wrap around in int
        // arithmetic.
        return (this.offerId * 31) + this.shopId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OfferFragmentArgs(offerId=");
        sb.append(this.offerId);
        sb.append(", shopId=");
        return sb.append(this.shopId).append(")").toString();
    }
}
