/*
 * Fills the offer screen from each emitted OfferEntity. It loads the image, sets the parsed HTML
 * description, and collects up to two promotions to show in a coroutine on the fragment's
 * lifecycle scope. The fragment is held from construction and read on each emission for its
 * binding and description view. A null entity is ignored, and after that each step checks its own
 * inputs, so a missing binding skips only the image.
 */
package app.offer.screen;

import androidx.appcompat.widget.AppCompatImageView;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;

import org.jsoup.select.Elements;

import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotions;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity;
import app.data.util.DialogUtils;
import app.ui.databinding.OfferFragmentBinding;
import app.mobile.client.util.ImageLoader;

import ua.com.wl.presentation.screens.offer.OfferFragment;
import ua.com.wl.utils.LoadImageLambda;
import ua.com.wl.presentation.screens.offer.ShowOfferPromotions;
import ua.com.wl.utils.ScaleType;

public final class OfferDetailsObserver<T> implements Observer {
    public final OfferFragment fragment;

    @Override
    public void onChanged(Object o) {
        AppCompatImageView imageView;
        OfferEntity offerEntity = (OfferEntity) o;
        if (offerEntity != null) {
            OfferFragmentBinding binding = this.fragment.getBinding();
            // The assignment inside the condition captures the image view, so the load runs only
            // when both the binding and the view exist.
            if (!(binding == null || (imageView = binding.imageView) == null)) {
                ImageLoader.loadImage(imageView, offerEntity.imageUrl, ScaleType.CENTER_CROP, new LoadImageLambda(imageView));
            }
            Elements description = DialogUtils.parseHtml(offerEntity.description);
            // A null parse result leaves the current description unchanged.
            if (description != null) {
                this.fragment.descriptionView.setDescription(description);
            }
            // The first and second slots are checked separately, so the list holds zero, one or
            // two promotions, always with first before second.
            if (offerEntity.hasPromotions()) {
                ArrayList promotionList = new ArrayList();
                if (offerEntity.hasFirstPromotion()) {
                    OfferPromotions promotions = offerEntity.promotions;
                    // If a has-check reports a promotion whose container or slot is null,
                    // checkNotNull throws instead of adding null to the list.
                    Intrinsics.checkNotNull(promotions);
                    Promotion firstPromotion = promotions.first;
                    Intrinsics.checkNotNull(firstPromotion);
                    promotionList.add(firstPromotion);
                }
                if (offerEntity.hasSecondPromotion()) {
                    OfferPromotions promotions = offerEntity.promotions;
                    Intrinsics.checkNotNull(promotions);
                    Promotion secondPromotion = promotions.second;
                    Intrinsics.checkNotNull(secondPromotion);
                    promotionList.add(secondPromotion);
                }
                // The coroutine starts only for a non-empty list and runs on the lifecycle scope,
                // so it is cancelled when the fragment's lifecycle is destroyed.
                if (!promotionList.isEmpty()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOfferPromotions(this, promotionList));
                }
            }
        }
    }

    public OfferDetailsObserver(OfferFragment offerFragment) {
        this.fragment = offerFragment;
    }
}
