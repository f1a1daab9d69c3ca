/*
 * Static bindings that render an order's bonus and change figures into text views. Each method
 * pulls one figure out of the OrderBonuses entity and picks a sign prefix and a primary or
 * secondary caption colour depending on whether the figure is positive. It then fills a string
 * resource with that text and colours the whole result with one span. The accrued change differs:
 * it is inserted as given, with no colour. A missing entity or field reads as zero everywhere
 * except the delta, which then leaves the view unchanged.
 */
package app.view.binding;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;

import io.uployal.taistra.R;

import kotlin.Pair;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import lib.core.platform.ui.extensions.FragmentExtensionsKt;

import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses;

public final class BonusTextBindings {
  public static final void bindBonusesValue(AppCompatTextView view,
                                            OrderBonuses orderBonuses) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Defaults to 0 when the entity or its bonuses field is null, so the view shows "0" in the
    // secondary colour.
    long bonuses = 0L;
    if (orderBonuses != null && orderBonuses.bonuses != null) {
      bonuses = orderBonuses.bonuses.longValue();
    }
    Pair<String, Integer> pair;
    // Positive totals get an explicit "+ " prefix and the primary colour. Zero and negatives go
    // through String.valueOf, so a negative keeps its own minus sign: 25 reads "+ 25" in the
    // primary colour, and -5 reads "-5" in the secondary one.
    if (bonuses > 0L) {
      String strBonuses = "+ " + bonuses;
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      pair = new Pair<String,
          Integer>(strBonuses,
          FragmentExtensionsKt.getColor(context, R.color.colorTextCaptionPrimary));
    } else {
      String strBonuses = String.valueOf(bonuses);
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      pair = new Pair<String,
          Integer>(strBonuses,
          FragmentExtensionsKt.getColor(context, R.color.colorTextCaptionSecondary));
    }
    String strBonuses = pair.component1();
    int color = pair.component2();
    // The chosen string is substituted into the bonuses format resource, and the span covers the
    // full formatted result, so any fixed words in the resource take the same colour as the
    // number.
    String orderBonusFormat = view.getContext().getString(R.string.format_string_bonuses,
        strBonuses);
    SpannableString span = new SpannableString(orderBonusFormat);
    span.setSpan(new ForegroundColorSpan(color), 0, span.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    view.setText(span);
  }

    public static final void bindBonusesDelta(AppCompatTextView view,
                                          OrderBonuses orderBonuses) {
        Intrinsics.checkNotNullParameter(view, "view");
        Integer bonusesDelta = null;
        if (orderBonuses != null && orderBonuses.discountInfo != null) {
            bonusesDelta = orderBonuses.discountInfo.bonusesDelta;
        }
        // A null delta, from a missing entity, discount info or field, skips everything and leaves
        // the view's current text as it was. A delta of 0 still renders, as "0" in the secondary
        // colour.
        if (bonusesDelta != null) {
            Pair<String, Integer> pair;
            if (bonusesDelta > 0) {
                String strBonuses = "+ " + bonusesDelta;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                pair = new Pair<String,
                        Integer>(strBonuses,
                        FragmentExtensionsKt.getColor(context, R.color.colorTextCaptionPrimary));
            } else {
                String strBonuses = String.valueOf(bonusesDelta);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                pair = new Pair<String,
                        Integer>(strBonuses,
                        FragmentExtensionsKt.getColor(context, R.color.colorTextCaptionSecondary));
            }
            String strBonuses = pair.component1();
            int color = pair.component2();
            String orderBonusFormat = view.getContext().getString(R.string.format_string_bonuses,
                    strBonuses);
            SpannableString span = new SpannableString(orderBonusFormat);
            span.setSpan(new ForegroundColorSpan(color), 0, span.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(span);
        }
    }

    public static final void bindAccruedChange(AppCompatTextView view,
                                          OrderBonuses orderBonuses) {
        Intrinsics.checkNotNullParameter(view, "view");
        String accruedChange = null;
        if (orderBonuses != null && orderBonuses.discountInfo != null) {
            accruedChange = orderBonuses.discountInfo.accruedChange;
        }
        // A missing change is shown as "0". A present string is inserted exactly as given, without
        // parsing or colouring, even when it is empty.
        String text = accruedChange != null ? accruedChange : "0";
        String orderBonusFormat = view.getContext().getString(R.string.order_tip_accrued_change_in_money,
                text);
        view.setText(orderBonusFormat);
    }

    public static final void bindCurrencyChange(AppCompatTextView view,
                                          OrderBonuses orderBonuses) {
        Intrinsics.checkNotNullParameter(view, "view");
        String currencyChange = null;
        if (orderBonuses != null && orderBonuses.discountInfo != null) {
            currencyChange = orderBonuses.discountInfo.currencyChange;
        }
        // Starts at 0, so a null, a blank-after-trim or an unparsable string all end as 0.0
        // through the empty catch. Trimming lets values with surrounding spaces parse.
        float currencyValue = 0;
        try {
            currencyValue = currencyChange != null ? Float.parseFloat(StringsKt.trim(currencyChange).toString()) : 0.0f;
        }
        catch (Exception e) {}
        Pair<String, Integer> pair;
        // Positive amounts are prefixed with "- ", and the float's own toString supplies the
        // digits, so 12.5 reads "- 12.5" and a missing value reads "0.0".
        if (currencyValue > 0) {
            String strBonuses = "- " + currencyValue;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            pair = new Pair<String,
                    Integer>(strBonuses,
                    FragmentExtensionsKt.getColor(context, R.color.colorTextCaptionPrimary));
        } else {
            String strBonuses = String.valueOf(currencyValue);
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            pair = new Pair<String,
                    Integer>(strBonuses,
                    FragmentExtensionsKt.getColor(context, R.color.colorTextCaptionSecondary));
        }
        String strBonuses = pair.component1();
        int color = pair.component2();
        // Formats with the currency resource rather than the bonuses one used by the other
        // figures.
        String orderBonusFormat = view.getContext().getString(R.string.format_string_currency,
                strBonuses);
        SpannableString span = new SpannableString(orderBonusFormat);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

    public static final void bindCashbackChange(AppCompatTextView view,
                                          OrderBonuses orderBonuses) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Defaults to 0 when the entity, its discount info or the cashback field is null.
        long cashback = 0L;
        if (orderBonuses != null && orderBonuses.discountInfo != null && orderBonuses.discountInfo.cashbackChange != null) {
            cashback = orderBonuses.discountInfo.cashbackChange.longValue();
        }
        Pair<String, Integer> pair;
        // Like the currency change, a positive cashback gets a "- " prefix, so 40 reads "- 40".
        // Unlike it, the result goes into the bonuses format resource.
        if (cashback > 0L) {
            String strBonuses = "- " + cashback;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            pair = new Pair<String,
                    Integer>(strBonuses,
                    FragmentExtensionsKt.getColor(context, R.color.colorTextCaptionPrimary));
        } else {
            String strBonuses = String.valueOf(cashback);
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            pair = new Pair<String,
                    Integer>(strBonuses,
                    FragmentExtensionsKt.getColor(context, R.color.colorTextCaptionSecondary));
        }
        String strBonuses = pair.component1();
        int color = pair.component2();
        String orderBonusFormat = view.getContext().getString(R.string.format_string_bonuses,
                strBonuses);
        SpannableString span = new SpannableString(orderBonusFormat);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }
}
