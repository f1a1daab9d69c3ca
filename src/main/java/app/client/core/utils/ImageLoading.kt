/*
 * A top-level load that forwards to ImageLoader.load and returns its Glide Request or null.
 */
package app.client.core.utils

import android.widget.ImageView
import app.mobile.client.util.ImageLoader
import com.bumptech.glide.request.Request
import ua.com.wl.utils.ScaleType

fun load(imageView: ImageView, url: String?, scaleType: ScaleType? = null): Request? =
    ImageLoader.load(imageView, url, scaleType)
