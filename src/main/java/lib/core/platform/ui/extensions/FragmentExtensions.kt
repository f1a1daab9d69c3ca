package lib.core.platform.ui.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun View.show() {
    visibility = View.VISIBLE
}
