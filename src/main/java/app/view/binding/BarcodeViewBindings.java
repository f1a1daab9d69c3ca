/*
 * Static view-binding helpers for image views: one defers drawing a barcode until the view has a
 * laid-out size, and the other hands an image address to the image loader. The barcode path
 * registers a one-shot global layout listener, reads the view's width and height, and only then
 * asks BarcodeUtils for a bitmap of exactly that size.
 */
package app.view.binding;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.client.data.common.utils.BarcodeUtils;
import app.mobile.client.util.ImageLoader;

import ua.com.wl.data.properties.Configurator;

public final class BarcodeViewBindings {
  public static final void loadBarcodeWhenLaidOut(AppCompatImageView view, int borderDp,
                                                  int borderVerticalDp,
                                                  Configurator.BarcodeFormat barcodeFormat, String text) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(barcodeFormat, "barcodeFormat");
    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
    Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "view.viewTreeObserver");
    // A dead observer cannot take listeners, so in that case nothing is registered and no barcode
    // is ever drawn for this call.
    if (viewTreeObserver.isAlive()) {
      view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // The listener removes itself first, so the barcode is built only on the first layout
          // pass and later relayouts do not redraw it.
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          int width = view.getWidth();
          int height = view.getHeight();
          // A zero width or height skips the call, so the view keeps whatever image it had, and
          // because the listener is already removed it is not retried.
          if (width > 0 && height > 0) {
            view.setImageBitmap(BarcodeUtils.create(width, height, borderDp, borderVerticalDp,
                barcodeFormat, text));
          }
        }
      });
    }
  }

  public static final void bindImageUrl(AppCompatImageView view, String url) {
    Intrinsics.checkNotNullParameter(view, "view");
    ImageLoader.load(view, url);
  }
}
