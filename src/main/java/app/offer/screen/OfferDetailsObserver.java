package app.offer.screen;

import androidx.appcompat.widget.AppCompatImageView;

import d.e.c.w.l.d_2;

import i.q.y;

import java.util.ArrayList;

import l.s.b.p_2;

import org.jsoup.select.Elements;

import app.data.model.common.offer.promo.OfferPromotions;
import app.data.model.common.offer.promo.Promotion;
import app.data.model.offer.OfferEntity;
import app.data.util.BarcodeUtils;
import app.ui.databinding.OfferFragmentBinding;
import app.utils.ImageLoader;

import ua.com.wl.presentation.screens.offer.OfferFragment;
import ua.com.wl.presentation.screens.offer.OfferFragment$observeViewModel$1$1$1;
import ua.com.wl.presentation.screens.offer.OfferFragment$observeViewModel$1$3;
import ua.com.wl.utils.ScaleType;

/**
 * Observes the offer and fills in the image, description and promotions on the fragment.
 */
public final class OfferDetailsObserver<T> implements y {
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
                    p_2.c(promotions);
                    Promotion firstPromotion = promotions.first;
                    p_2.c(firstPromotion);
                    arrayList.add(firstPromotion);
                }
                if (offerEntity.hasSecondPromotion()) {
                    OfferPromotions promotions = offerEntity.promotions;
                    p_2.c(promotions);
                    Promotion secondPromotion = promotions.second;
                    p_2.c(secondPromotion);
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
