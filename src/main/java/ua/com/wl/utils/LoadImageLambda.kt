package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.transition.Transition as d_2

class LoadImageLambda(private val view: ImageView) : Function2<Drawable, d_2<in Drawable>?, Unit> {

    /**
     * The transition argument is ignored, so the drawable appears at once.
     */
    override operator fun invoke(res: Drawable, transition: d_2<in Drawable>?) {
        view.setImageDrawable(res)
    }
}
