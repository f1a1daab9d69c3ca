/*
 * Static bindings for shop location: one shows the distance between the device and a shop, and the
 * other starts navigation to a point in Google Maps when a view is tapped. Coordinates arrive as
 * strings in a GeoPoint. The distance path parses them into an Android Location and lets
 * Location.distanceTo compute metres, while the navigation path passes them through as text.
 */
package app.view.binding;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import io.uployal.taistra.R;

import kotlin.jvm.internal.Intrinsics;

import lib.core.platform.ui.extensions.FragmentExtensionsKt;

import app.core.common.data.local.db.entities.embedded.shop.GeoPoint;
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo;

public final class LocationBindings {
  public static final void bindDistance(AppCompatTextView view,
                                        ShopInfo shop,
                                        Location location) {
    Intrinsics.checkNotNullParameter(view, "view");
    // A shop point is built only when both coordinate strings are non-null and parse as doubles;
    // otherwise it stays null and the distance becomes -1.
    GeoPoint geoPoint = shop != null ? shop.geoPoint : null;
    Location shopPoint = null;
    if (geoPoint != null) {
      String sLat = geoPoint.latitude;
      if (sLat != null) {
        try {
          double lat = Double.parseDouble(sLat);
          String sLng = geoPoint.longitude;
          if (sLng != null) {
            double lng = Double.parseDouble(sLng);
            // The provider name only labels the Location; distanceTo uses just the latitude and
            // longitude.
            shopPoint = new Location("gps");
            shopPoint.setLatitude(lat);
            shopPoint.setLongitude(lng);
          }
        } catch (Exception ignored) {
          // an unparsable coordinate leaves the shop position unknown
        }
      }
    }
    // -1 marks an unknown distance, chosen whenever the shop position or the device location is
    // missing.
    float distanceMetres = (shopPoint != null && location != null)
        ? location.distanceTo(shopPoint)
        : -1f;
    String strDist = "";
    // An unknown distance shows a route hint instead of a number. Under 1000 metres the value is
    // formatted as metres, and above 1000 it is divided by 1000, so 2350 becomes 2.35 kilometres.
    // At exactly 1000 no branch matches, and the method returns without changing the text.
    if (distanceMetres == -1f) {
      FragmentExtensionsKt.show(view);
      strDist = view.getContext().getString(R.string.shop_tip_route);
    } else if (distanceMetres < 1000) {
      FragmentExtensionsKt.show(view);
      strDist = view.getContext().getString(R.string.format_double_meters, distanceMetres);
    } else if (distanceMetres > 1000) {
      FragmentExtensionsKt.show(view);
      strDist = view.getContext().getString(R.string.format_double_kilometers, distanceMetres / 1000);
    } else {
      return;
    }
    view.setText(strDist);
  }

  public static final void setNavigateOnClick(View view, GeoPoint geoPoint) {
    Intrinsics.checkNotNullParameter(view, "view");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clickedView) {
        String sLat = geoPoint != null ? geoPoint.latitude : null;
        String sLng = geoPoint != null ? geoPoint.longitude : null;
        // Taps do nothing when either coordinate is null or empty.
        if ((sLat == null || sLat.length() == 0) || (sLng == null || sLng.length() == 0)) {
          return;
        }

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sLat, "lat");
        Intrinsics.checkNotNullParameter(sLng, "lng");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The coordinate strings are joined unparsed into the navigation URI, for example
        // "google.navigation:q=50.45,30.52", and the intent is limited to the Google Maps package.
        intent.setData(Uri.parse("google.navigation:q=" + sLat + "," + sLng));
        intent.setPackage("com.google.android.apps.maps");
        // The activity is started only when that package can handle the intent, and a failure to
        // start is swallowed, so on a device without the app a tap does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
          try {
            context.startActivity(intent);
          } catch (Exception ignored) {
          }
        }
      }
    });
  }
}
