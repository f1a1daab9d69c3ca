package app.offer.screen;

import androidx.appcompat.widget.AppCompatImageView;

import d.e.c.w.l.d_2;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.select.Elements;

import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import app.data.util.BarcodeUtils;
import app.ui.databinding.OfferFragmentBinding;
import app.mobile.client.util.ImageLoader;

import ua.com.wl.presentation.screens.offer.OfferFragment;
import ua.com.wl.presentation.screens.offer.OfferFragment$observeViewModel$1$1$1;
import ua.com.wl.presentation.screens.offer.OfferFragment$observeViewModel$1$3;
import ua.com.wl.utils.ScaleType;

/**
 * Observes the offer and fills in the image, description and promotions on the fragment.
 */
public final class OfferDetailsObserver<T> implements Observer {
    public final OfferFragment fragment;

    @Override
    public void d(Object o) {
        AppCompatImageView appCompatImageView;
        OfferEntity offerEntity = (OfferEntity) o;
        // A null offer is ignored, and the current views keep their content.
        if (offerEntity != null) {
            OfferFragmentBinding offerFragmentBinding = (OfferFragmentBinding) this.fragment.binding;
            // The image is skipped when there is no binding or no imageView, but the description
            // and promotions are still handled.
            if (!(offerFragmentBinding == null || (appCompatImageView = offerFragmentBinding.imageView) == null)) {
                ImageLoader.loadImage(appCompatImageView, offerEntity.imageUrl, null, null, null, ScaleType.CENTER_CROP, null, new OfferFragment$observeViewModel$1$1$1(appCompatImageView), 68);
            }
            Elements parseHtml = BarcodeUtils.parseHtml(offerEntity.description);
            // A null parse result leaves the previous description in place.
            if (parseHtml != null) {
                this.fragment.descriptionView.setDescription(parseHtml);
            }
            boolean hasPromotions = offerEntity.hasPromotions();
            if (hasPromotions) {
                // Order is kept: the first promotion, then the second. Either one may be missing.
                ArrayList arrayList = new ArrayList();
                if (offerEntity.hasFirstPromotion()) {
                    OfferPromotions promotions = offerEntity.promotions;
                    Intrinsics.c(promotions);
                    Promotion firstPromotion = promotions.first;
                    Intrinsics.c(firstPromotion);
                    arrayList.add(firstPromotion);
                }
                if (offerEntity.hasSecondPromotion()) {
                    OfferPromotions promotions = offerEntity.promotions;
                    Intrinsics.c(promotions);
                    Promotion secondPromotion = promotions.second;
                    Intrinsics.c(secondPromotion);
                    arrayList.add(secondPromotion);
                }
                // hasPromotions() can be true while neither slot is filled, so an empty list skips
                // the call.
                if (!arrayList.isEmpty()) {
                    d_2.K2(i.q.j_2.b(this.fragment), null, null, new OfferFragment$observeViewModel$1$3(this, arrayList, null), 3, null);
                }
            }
        }
    }

    public OfferDetailsObserver(OfferFragment offerFragment) {
        this.fragment = offerFragment;
    }
}
