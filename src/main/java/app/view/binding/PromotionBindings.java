/*
 * Static bindings that colour promotion views by promotion type, for three models: offer
 * promotions, order promotions and promotion list items. Each method switches on the type enum's
 * ordinal, giving ordinals 1, 3 and 5 the cash-back colour and 0, 2 and 4 the discount colour.
 * Text falls back to the secondary caption colour, and the background to none, when the type is
 * null or has any other ordinal. Because the mapping is by position, reordering or inserting enum
 * constants changes the colours without any compile error.
 */
package app.view.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import io.uployal.taistra.R;

import kotlin.jvm.internal.Intrinsics;

import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

import lib.core.platform.ui.extensions.FragmentExtensionsKt;

import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem;
import app.mobile.client.data.source.db.entities.embedded.orders.details.promotion.OrderPromotion;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion;

public final class PromotionBindings {
  /**
   * Reads the type from the offer Promotion's field; a null promotion or type gives the secondary
   * caption colour.
   */
  public static final void bindPromotionTextTint(AppCompatTextView view, Promotion promotion) {
    Intrinsics.checkNotNullParameter(view, "view");
    PromotionType type = promotion != null ? promotion.type : null;
    int color;
    if (type != null) {
      // Colour by enum position: even ordinals are discounts, odd ones cash back.
      switch (type.ordinal()) {
        case 1:
        case 3:
        case 5:
          color = FragmentExtensionsKt.getColor(view.getContext(),
              R.color.colorPromotionCashBack);
          break;
        case 0:
        case 2:
        case 4:
          color = FragmentExtensionsKt.getColor(view.getContext(),
              R.color.colorPromotionDiscount);
          break;
        // Ordinals 6 and above also get the secondary caption colour.
        default: {
          color = FragmentExtensionsKt.getColor(view.getContext(), R.color.colorTextCaptionSecondary);
        }
      }
    } else {
      color = FragmentExtensionsKt.getColor(view.getContext(), R.color.colorTextCaptionSecondary);
    }
    view.setTextColor(color);
  }

  /**
   * Applies the same ordinal mapping as the offer tint, but the type comes from the order
   * promotion's type() accessor.
   */
  public static final void bindPromotionTypeTint(AppCompatTextView view, OrderPromotion promotion) {
    Intrinsics.checkNotNullParameter(view, "view");
    PromotionType type = promotion != null ? promotion.type() : null;
    int color;
    if (type != null) {
      switch (type.ordinal()) {
        case 1:
        case 3:
        case 5:
          color = FragmentExtensionsKt.getColor(view.getContext(),
              R.color.colorPromotionCashBack);
          break;
        case 0:
        case 2:
        case 4:
          color = FragmentExtensionsKt.getColor(view.getContext(),
              R.color.colorPromotionDiscount);
          break;
        default: {
          color = FragmentExtensionsKt.getColor(view.getContext(), R.color.colorTextCaptionSecondary);
        }
      }
    } else {
      color = FragmentExtensionsKt.getColor(view.getContext(), R.color.colorTextCaptionSecondary);
    }
    view.setTextColor(color);
  }

  /**
   * Sets the background rather than the text colour, from the list item's PromotionTypeEnum; the
   * same colour resources are fetched through getDrawable.
   */
  public static final void bindPromotionBackground(View view, PromotionItem promotion) {
    Intrinsics.checkNotNullParameter(view, "view");
    PromotionTypeEnum type = promotion != null ? promotion.promotionType() : null;
    Drawable background = null;
    if (type != null) {
      switch (type.ordinal()) {
        case 1:
        case 3:
        case 5: {
          background = FragmentExtensionsKt.getDrawable(view.getContext(),
              R.color.colorPromotionCashBack);
          break;
        }
        case 0:
        case 2:
        case 4:
          background = FragmentExtensionsKt.getDrawable(view.getContext(), R.color.colorPromotionDiscount);
          break;
        default: {
          background = null;
          break;
        }
      }
    }
    // A null promotion, a null type or any other ordinal sets the background to null, clearing
    // whatever background the view had.
    view.setBackground(background);
  }

  /**
   * Text counterpart of the background binding: it applies the same ordinal mapping to the list
   * item's PromotionTypeEnum.
   */
  public static final void bindPromotionEnumTextTint(AppCompatTextView view, PromotionItem promotion) {
    Intrinsics.checkNotNullParameter(view, "view");
    PromotionTypeEnum type = promotion != null ? promotion.promotionType() : null;
    int color;
    if (type != null) {
      switch (type.ordinal()) {
        case 1:
        case 3:
        case 5:
          color = FragmentExtensionsKt.getColor(view.getContext(),
              R.color.colorPromotionCashBack);
          break;
        case 0:
        case 2:
        case 4:
          color = FragmentExtensionsKt.getColor(view.getContext(),
              R.color.colorPromotionDiscount);
          break;
        default: {
          color = FragmentExtensionsKt.getColor(view.getContext(), R.color.colorTextCaptionSecondary);
        }
      }
    } else {
      color = FragmentExtensionsKt.getColor(view.getContext(), R.color.colorTextCaptionSecondary);
    }
    view.setTextColor(color);
  }
}
