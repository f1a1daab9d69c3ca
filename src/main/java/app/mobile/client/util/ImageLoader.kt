package app.mobile.client.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import ua.com.wl.utils.ScaleType

/** Loads images from URLs into views with Glide. */
object ImageLoader {

    /** Loads [url] into [view]; the returned request can be cleared when the view is reused. */
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, url: String?, scaleType: ScaleType? = null): Request? =
        request(view, url, scaleType).into(view).request

    /** Loads [url] at the size of [view] and hands the drawable to [onReady]. */
    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String?,
        scaleType: ScaleType?,
        onReady: (Drawable, Transition<in Drawable>?) -> Unit
    ) {
        request(view, url, scaleType).into(object : CustomViewTarget<ImageView, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) =
                onReady(resource, transition)

            override fun onLoadFailed(errorDrawable: Drawable?) = Unit

            override fun onResourceCleared(placeholder: Drawable?) = Unit
        })
    }

    private fun request(view: ImageView, url: String?, scaleType: ScaleType?): RequestBuilder<Drawable> {
        val request = Glide.with(view).load(url)
        return when (scaleType) {
            ScaleType.CENTER_CROP -> request.centerCrop()
            null -> request
        }
    }
}
