package ua.com.wl.presentation.screens.establishments

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.taistra.R
import ua.com.wl.core.extensions.secondsToMillis
import ua.com.wl.core.extensions.throttleClicks
import ua.com.wl.extensions.getFragmentResultLiveData
import ua.com.wl.utils.RequestWithRationalePermissionsLambda

private const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
private const val LOCATION_REQUEST = 1

/**
 * The city filter of an establishments tab: [filter] opens it at the tab's city ([cityId], -1 or
 * null for all cities), and the city it returns ("city_id") goes to [onCity].
 */
internal fun Fragment.setUpCitiesFilter(filter: View, cityId: () -> Int?, onCity: (Int) -> Unit) {
    filter.throttleClicks(1.secondsToMillis(), lifecycleScope = lifecycleScope) {
        findNavController().navigate(R.id.citiesFilterFragment, bundleOf("city_id" to (cityId() ?: -1)))
    }
    getFragmentResultLiveData<Int>("city_id")?.observe(this, onCity)
}

/**
 * Hands the device's last known location to [onLocation] when the location permission is given;
 * otherwise asks for it, after its rationale when one should be shown. The tab's
 * onRequestPermissionsResult calls this again once the permission is given.
 */
@SuppressLint("MissingPermission")
internal fun Fragment.requestLocation(onLocation: (Location) -> Unit) {
    val context = requireContext()
    if (ContextCompat.checkSelfPermission(context, LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
        val locationManager = context.getSystemService(LocationManager::class.java) ?: return
        locationManager.getProviders(true).firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }?.let(onLocation)
        return
    }
    val request = RequestWithRationalePermissionsLambda(this, arrayOf(LOCATION_PERMISSION), LOCATION_REQUEST)
    if (shouldShowRequestPermissionRationale(LOCATION_PERMISSION)) {
        AlertDialog.Builder(context)
            .setMessage(R.string.establishments_location_rationale)
            .setPositiveButton(android.R.string.ok) { _, _ -> request() }
            .show()
    } else {
        request()
    }
}

/** Whether a permission result gives the location permission. */
internal fun isLocationGiven(grantResults: IntArray) = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
