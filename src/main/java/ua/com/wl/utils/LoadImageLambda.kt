/*
 * Glide-style callback that puts each loaded drawable into the held ImageView and never uses the
 * transition argument.
 */
package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.transition.Transition

class LoadImageLambda(private val view: ImageView) : Function2<Drawable, Transition<in Drawable>?, Unit> {

    override operator fun invoke(res: Drawable, transition: Transition<in Drawable>?) {
        view.setImageDrawable(res)
    }
}
