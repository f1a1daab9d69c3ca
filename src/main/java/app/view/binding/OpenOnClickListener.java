/*
 * A click listener that hands its stored text to BarcodeUtils.open, using the context of the view
 * it was built with rather than the clicked view.
 */
package app.view.binding;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.client.data.common.utils.BarcodeUtils;

public final class OpenOnClickListener implements View.OnClickListener {
  public final View view;
  public final String text;

  public OpenOnClickListener(View view, String text) {
    this.view = view;
    this.text = text;
  }

  @Override
  public final void onClick(View view) {
    Context context = this.view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "view.context");
    BarcodeUtils.open(context, text);
  }
}
